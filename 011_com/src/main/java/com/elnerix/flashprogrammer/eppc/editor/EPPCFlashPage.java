package com.elnerix.flashprogrammer.eppc.editor;

import com.elnerix.flashprogrammer.editor.FlashPage;
import com.elnerix.flashprogrammer.editor.listeners.FlashPageListeners;
import com.elnerix.flashprogrammer.eppc.EPPCFPMessages;
import com.elnerix.flashprogrammer.eppc.editor.listeners.EPPCFlashPageListeners;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.forms.editor.FormEditor;

/** This is the flash page used for creating the editor that is needed for defining the flash task
 * 
 *
 */
public class EPPCFlashPage extends FlashPage {

	/**
	 * Stores the id of the page
	 */
	public static final String EPPC_PAGE_ID = "com.elnerix.flashprogrammer.eppc.EPPCFlashProgrammerActionEditor";
	
	/**
	 * Read once from the message bundle when this class loads.
	 */
	private static final String EPPC_TASK_NAME = EPPCFPMessages.EPPCFlashPage_Task_Name;

	/**
	 * Default constructor
	 * 
	 * @param editor the form editor
	 */
	public EPPCFlashPage(FormEditor editor) {
		// The id equals EPPCFlashTaskProvider.PAGE_ID, which ties the task to this page.
		super(editor, EPPC_PAGE_ID);
		// Assigned after super, so it replaces any size the base constructor set.
		fUISize = FlashPage.UISize.BITS64;
	}

	public String getTaskName() {
		return EPPC_TASK_NAME;
	}
	
	public FlashPageListeners createListener(FlashPage page, Shell sh, TableViewer viewer, int constantEditFlash)
	{
		// Supplies EPPC listeners so the page opens the EPPC secure dialog.
		return new EPPCFlashPageListeners(page, sh, viewer, constantEditFlash);
	}
}
