package com.elnerix.core.ide.performanceAnalysis.builtin;

import org.eclipse.core.resources.IResource;

/**
 * The automatic refresh of the workspace, and of the editors open on it, when files change outside the IDE.
 */
public class RefreshEditorStateConfigurator extends PreferenceConfigurator {

	public RefreshEditorStateConfigurator() {
		super("org.eclipse.core.resources", "refresh.enabled", "true", "false"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	public String getTitle(IResource resource) {
		return Messages.RefreshEditorStateConfigurator_Title;
	}

	public String getDescription(IResource resource) {
		return Messages.RefreshEditorStateConfigurator_Description;
	}
}
