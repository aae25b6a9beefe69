package com.elnerix.flashprogrammer.s12z.editor;

import com.elnerix.flashprogrammer.editor.FlashPage;
import com.elnerix.flashprogrammer.editor.listeners.FlashPageListeners;
import com.elnerix.flashprogrammer.s12z.config.S12ZFPMessages;
import com.elnerix.flashprogrammer.s12z.editor.listeners.S12ZFlashPageListeners;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

/**
 * Flash page for the S12Z task. 
 */
public class S12ZFlashPage extends FlashPage 
{
	/*
	 * S12Z Flash Page ID.
	 */
	public static final String S12Z_PAGE_ID   = "com.elnerix.flashprogrammer.s12z.S12ZFlashProgrammerActionEditor";
	
	/*
	 * @param editor Form editor object.
	 */
	public S12ZFlashPage(FormEditor editor) 
	{
		// Registers the page under S12Z_PAGE_ID, which is a separate string from
		// S12ZFlashTaskProvider.PAGE_ID.
		super(editor, S12Z_PAGE_ID);
	}
	
	/*
	 * Defines the task name. 
	 */
	@Override
	public String getTaskName() 
	{
		return S12ZFPMessages.FP_s12z_task_name;
	}
	
	/*
	 * (non-Javadoc)
	 * @see com.elnerix.flashprogrammer.editor.FlashPage#createControls(org.eclipse.ui.forms.widgets.ScrolledForm, org.eclipse.ui.forms.widgets.FormToolkit, org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected void createControls(ScrolledForm form, FormToolkit toolkit,
			Composite composite)
	{
		super.createControls(form, toolkit, composite);
		// The protect/unprotect, diagnostics and secure/unsecure actions are disabled for S12Z.
		// They are switched off after the base call has built the controls.
		fProtectUnprotectAction.setEnabled(false);
		fDiagnosticsAction.setEnabled(false);
		fSecureUnsecureAction.setEnabled(false);
	}
	
	/*
	 * @param page Flash page that calls this function
	 * @param sh shell for the Flash Page
	 * @param tv Table viewer object to the Flash Device list
	 * @param buttonPressed Control ID for the Flash GUI
	 */
	public FlashPageListeners createListener(FlashPage page, Shell sh,
			TableViewer tv, int buttonPressed)
	{
		// S12Z listeners make the page open the S12Z erase and add-device dialogs.
		return new S12ZFlashPageListeners(page, sh, tv, buttonPressed);
	}
}
