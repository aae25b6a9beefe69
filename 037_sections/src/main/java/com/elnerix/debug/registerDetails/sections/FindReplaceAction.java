package com.elnerix.debug.registerDetails.sections;

import java.util.ResourceBundle;

import org.eclipse.jface.text.TextViewer;

/**
 * Find/Replace in the text of a register details section.
 */
class FindReplaceAction extends org.eclipse.ui.texteditor.FindReplaceAction {

	FindReplaceAction(TextViewer viewer) {
		super(ResourceBundle.getBundle("org.eclipse.ui.texteditor.ConstructedEditorMessages"), "Editor.FindReplace.", //$NON-NLS-1$ //$NON-NLS-2$
				viewer.getControl().getShell(), viewer.getFindReplaceTarget());
	}
}
