/*
 * Flash page for the DSC editor: it builds the inherited page under its own page ID, reports a
 * fixed task name, and disables four actions once the inherited controls are created.
 */
package com.elnerix.flashprogrammer.dsc.editor;

import com.elnerix.flashprogrammer.editor.FlashPage;

import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

/**
 * The 'Flash' page.
 */
public class DSCFlashPage extends FlashPage {

	/**
	 * The ID of the DSC Flash Page.
	 */
	public static final String DSC_PAGE_ID = "com.elnerix.flashprogrammer.dsc.DSCFlashProgrammerActionEditor"; //$NON-NLS-1$

	private static final String DSC_TASK_NAME = "DSC Flash Programmer Task";

	/**
	 * Default constructor.
	 * 
	 * @param editor
	 *            parent editor
	 */
	public DSCFlashPage(FormEditor editor) {
		super(editor, DSC_PAGE_ID);
	}	
	
	@Override
	public String getTaskName() {
		return DSC_TASK_NAME;
	}
	
	@Override
	protected void createControls(ScrolledForm form, FormToolkit toolkit, Composite container) {
		super.createControls(form, toolkit, container);
		
		// These calls follow super.createControls so that the checksum, diagnostics,
		// protect/unprotect and secure/unsecure actions stay unavailable on this page.
		this.fChecksumAction.setEnabled(false);
		this.fDiagnosticsAction.setEnabled(false);
		this.fProtectUnprotectAction.setEnabled(false);
		this.fSecureUnsecureAction.setEnabled(false);
			
		
	}
	
}
