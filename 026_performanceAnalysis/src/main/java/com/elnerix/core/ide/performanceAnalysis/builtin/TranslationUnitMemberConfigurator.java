package com.elnerix.core.ide.performanceAnalysis.builtin;

import org.eclipse.core.resources.IResource;

/**
 * The members of C/C++ source files shown below them in the project tree.
 */
public class TranslationUnitMemberConfigurator extends PreferenceConfigurator {

	public TranslationUnitMemberConfigurator() {
		super("org.eclipse.cdt.ui", "org.eclipse.cdt.ui.editor.CUChildren", "true", "false"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
	}

	public String getTitle(IResource resource) {
		return Messages.TranslationUnitMemberConfigurator_Title;
	}

	public String getDescription(IResource resource) {
		return Messages.TranslationUnitMemberConfigurator_Description;
	}
}
