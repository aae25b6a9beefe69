/*
 * Form page for ARM flash programmer tasks, added by ArmFlashProgrammerActionEditor. It reuses the
 * generic FlashPage layout, then disables the diagnostics and secure/unsecure actions, and it
 * supplies ArmFlashPageListeners so that the page's event handling uses the ARM variants.
 */
package com.elnerix.flashprogrammer.arm.editor;

import com.elnerix.flashprogrammer.arm.config.ArmFPMessages;
import com.elnerix.flashprogrammer.arm.editor.listeners.ArmFlashPageListeners;
import com.elnerix.flashprogrammer.editor.FlashPage;
import com.elnerix.flashprogrammer.editor.listeners.FlashPageListeners;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

public class ArmFlashPage 
	extends FlashPage
{
	public static final String ARM_PAGE_ID = "com.elnerix.flashprogrammer.arm.ArmFlashProgrammerActionEditor";

	public ArmFlashPage(FormEditor editor) {
		super(editor, ARM_PAGE_ID);
	}

	public String getTaskName(){
		// Localized ARM task name from the ArmFPMessages bundle, which is a different string from
		// the task type.
		return ArmFPMessages.FP_arm_task_name;
	}

	/**
	 * The actions are disabled only after the generic controls are built by the base call.
	 */
	@Override
	protected void createControls(ScrolledForm form, FormToolkit toolkit, Composite parent)
	{
		//implement generic behaviour
		super.createControls( form, toolkit, parent );
		
		//disable support that is not present in ARM platforms
		fDiagnosticsAction.setEnabled( false );
		fSecureUnsecureAction.setEnabled( false );
	}


	@Override
	public FlashPageListeners createListener( 
			FlashPage	flashPage, 
			Shell		shell, 
			TableViewer fViewer, 
			int			listenerType )
	{
		// All four arguments are passed unchanged to the ARM listener constructor.
		return new ArmFlashPageListeners( flashPage, shell, fViewer, listenerType );
	}


}
