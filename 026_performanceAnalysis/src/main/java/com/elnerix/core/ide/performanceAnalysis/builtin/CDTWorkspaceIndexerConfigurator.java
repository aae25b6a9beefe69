package com.elnerix.core.ide.performanceAnalysis.builtin;

import org.eclipse.core.resources.IResource;

/**
 * The C/C++ source indexer of the workspace; turned off, it uses the null indexer.
 */
public class CDTWorkspaceIndexerConfigurator extends PreferenceConfigurator {

	public CDTWorkspaceIndexerConfigurator() {
		super("org.eclipse.cdt.core", "indexer/indexerId", "org.eclipse.cdt.core.fastIndexer", "org.eclipse.cdt.core.nullIndexer"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	public String getTitle(IResource resource) {
		return Messages.CDTWorkspaceIndexerConfigurator_Title;
	}

	public String getDescription(IResource resource) {
		return Messages.CDTWorkspaceIndexerConfigurator_Description;
	}
}
