/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.core;

import org.eclipse.cdt.managedbuilder.core.IBuilder;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Plugin;

public class ManagedBuilderCorePlugin extends Plugin {
	public static final String PLUGIN_ID = "org.eclipse.cdt.managedbuilder.core"; //$NON-NLS-1$
	public static final String MANAGED_MAKE_PROJECT_ID = PLUGIN_ID + ".managedMake"; //$NON-NLS-1$
	public static final String BUILDER_ID = PLUGIN_ID + ".genmakebuilder"; //$NON-NLS-1$

	private static ManagedBuilderCorePlugin plugin;

	public ManagedBuilderCorePlugin() {
		plugin = this;
	}

	public static ManagedBuilderCorePlugin getDefault() {
		return plugin;
	}

	public static String getUniqueIdentifier() {
		return PLUGIN_ID;
	}

	/** The builders of the project's configurations (all of them when cfg is null). */
	public static IBuilder[] createBuilders(IProject project, java.util.Map<String, String> args) throws CoreException {
		return ManagedBuildManager.getBuilders(project);
	}
}
