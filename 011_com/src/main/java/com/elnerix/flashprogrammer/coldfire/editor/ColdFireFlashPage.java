/*
 * Editor form page for the ColdFire flash programmer that registers with its editor under
 * COLDFIRE_PAGE_ID and reports a fixed ColdFire task name through getTaskName. Everything else
 * comes from FlashPage.
 */
package com.elnerix.flashprogrammer.coldfire.editor;

import com.elnerix.flashprogrammer.editor.FlashPage;

import org.eclipse.ui.forms.editor.FormEditor;

public class ColdFireFlashPage extends FlashPage {

	public static final String COLDFIRE_PAGE_ID = "com.elnerix.flashprogrammer.coldfire.ColdFireFlashProgrammerActionEditor"; //$NON-NLS-1$
	private static final String COLDFIRE_TASK_NAME = "ColdFire V234 Flash Programmer Task";

	public ColdFireFlashPage(FormEditor editor) {
		super(editor, COLDFIRE_PAGE_ID);
	}

	/**
	 *	{@inheritDoc}
	 */
	@Override
	public String getTaskName() {
 		return COLDFIRE_TASK_NAME;
	}
}
