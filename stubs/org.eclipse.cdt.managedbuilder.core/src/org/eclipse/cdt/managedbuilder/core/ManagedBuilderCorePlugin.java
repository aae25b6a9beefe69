/* Stand-in for Eclipse CDT (org.eclipse.cdt.managedbuilder.core): only the members this project calls. */
package org.eclipse.cdt.managedbuilder.core;

import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.Platform;

public class ManagedBuilderCorePlugin {
	public static final String PLUGIN_ID = "org.eclipse.cdt.managedbuilder.core"; //$NON-NLS-1$
	public static final String MANAGED_MAKE_PROJECT_ID = PLUGIN_ID + ".managedMake"; //$NON-NLS-1$
	public static final String BUILDER_ID = PLUGIN_ID + ".genmakebuilder"; //$NON-NLS-1$

	public static String getUniqueIdentifier() {
		return PLUGIN_ID;
	}

	/** The builders of the project's configurations. */
	public static IBuilder[] createBuilders(IProject project, Map<String, String> args) {
		return ManagedBuildManager.getBuilders(project);
	}

	public static void log(CoreException e) {
		Platform.getLog(ManagedBuilderCorePlugin.class).log(e.getStatus());
	}
}
