package com.elnerix.core.ide.performanceAnalysis.builtin;

import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ProjectScope;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;

/**
 * The C/C++ source indexer of a project; turned off, the project uses the null indexer.
 */
public class CDTProjectIndexerConfigurator extends PreferenceConfigurator {

	public CDTProjectIndexerConfigurator() {
		super("org.eclipse.cdt.core", "indexer/indexerId", "org.eclipse.cdt.core.fastIndexer", "org.eclipse.cdt.core.nullIndexer"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	/**
	 * Only for a resource in a project: the project's own setting.
	 */
	public boolean isEnabled(IResource resource) {
		return resource != null && resource.getProject() != null;
	}

	IEclipsePreferences getNode(IResource resource) {
		return new ProjectScope(resource.getProject()).getNode("org.eclipse.cdt.core"); //$NON-NLS-1$
	}

	/**
	 * A project that sets no indexer has the workspace's.
	 */
	String getInherited(IResource resource) {
		return InstanceScope.INSTANCE.getNode("org.eclipse.cdt.core").get("indexer/indexerId", super.getInherited(resource)); //$NON-NLS-1$ //$NON-NLS-2$
	}

	public String getTitle(IResource resource) {
		return Messages.CDTProjectIndexerConfigurator_Title;
	}

	public String getDescription(IResource resource) {
		return Messages.CDTProjectIndexerConfigurator_Description;
	}
}
