/*
 * Reports and toggles the editors' hyperlinksEnabled preference in the workspace scope, writing
 * "true" to turn it on and "false" to turn it off.
 */
package com.elnerix.core.ide.performanceAnalysis.builtin;

import org.eclipse.core.resources.IResource;

/**
 * Hyperlink detection in the text editors.
 */
public class HyperLinkConfigurator extends PreferenceConfigurator {

	public HyperLinkConfigurator() {
		super("org.eclipse.ui.editors", "hyperlinksEnabled", "true", "false"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	public String getTitle(IResource resource) {
		return Messages.HyperLinkConfigurator_Title;
	}

	public String getDescription(IResource resource) {
		return Messages.HyperLinkConfigurator_Description;
	}
}
