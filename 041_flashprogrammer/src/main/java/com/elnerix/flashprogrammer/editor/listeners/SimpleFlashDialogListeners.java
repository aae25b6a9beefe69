/*
 * Passes selection and text-change events from the simple flash dialog's controls back to that
 * dialog. Each instance serves one control, fixed by the id given to the constructor, and both
 * handlers switch on that id. Most cases end by calling the dialog's validate().
 */
package com.elnerix.flashprogrammer.editor.listeners;

import com.elnerix.flashprogrammer.config.FlashProgrammerMessages;
import com.elnerix.flashprogrammer.editor.SimpleFlashDialog;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.FileDialog;

public class SimpleFlashDialogListeners extends SelectionAdapter implements
		ModifyListener {
	public static final int COMBO_SELECT_RUN_CONFIGURATION = 0;
	public static final int BUTTON_CLOSE = 1;
	public static final int BUTTON_PROGRAM = 2;
	public static final int BUTTON_ERASE = 3;
	public static final int BUTTON_BROWSE_FOR_FL_CONFIG = 4;
    public static final int COMBO_SELECT_FLASH_CONFIGURATION = 5;
    public static final int EDIT_OFFSET = 6;
    /**
     * The control id, one of the constants above. An id that a handler's switch does not list
     * makes that handler do nothing.
     */
    protected int fDeviceID;
    
    protected SimpleFlashDialog fDialog;

	public SimpleFlashDialogListeners(SimpleFlashDialog dialog, int id) {
		super();
        
		fDeviceID = id;
		fDialog = dialog;
	}
    
	public void widgetSelected(SelectionEvent e) {

		switch (fDeviceID)
        {
        case COMBO_SELECT_RUN_CONFIGURATION:
            fDialog.populateFlashConfigurations();
            fDialog.validate();
            break;
        case BUTTON_CLOSE:
            fDialog.closeDialog();
            break;
        // validate() runs before each execute call, so the dialog state is re-checked just before
        // the operation starts.
        case BUTTON_PROGRAM:
            fDialog.validate();
            fDialog.executeProgram();
            break;
        case BUTTON_ERASE:
            fDialog.validate();
            fDialog.executeErase();
            break;
        case BUTTON_BROWSE_FOR_FL_CONFIG:
        	FileDialog openDialog = new FileDialog(fDialog.getShell(), SWT.OPEN);
    		String[] filterNames =  new String[] { FlashProgrammerMessages.FP_FileFilter_FlashConfig,
    				FlashProgrammerMessages.FP_FileFilter_AllFiles };
    		// Extensions pair by index with filterNames: the first is for flash configuration XML
    		// files, the second for all files.
    		String[] filterExtensions = new String[] { "*.xml", "*.*" };
            openDialog.setFilterNames(filterNames);
            openDialog.setFilterExtensions(filterExtensions);
            
            String path = openDialog.open();
            // open() returns null when the user cancels, so nothing is added. A chosen path is
            // added, its controls are enabled, and then the dialog is re-checked.
            if(path != null)
            {
            	fDialog.addFlashConfiguration(path);
            	fDialog.setEnabledFlashConfigAndActions(true);
            	fDialog.validate();
            }
            break;            
        case COMBO_SELECT_FLASH_CONFIGURATION:
        	fDialog.validate();
        	break;
        }
	}

	public void modifyText(ModifyEvent e) {
        // Only EDIT_OFFSET acts on text edits, re-checking the dialog on every change.
        switch(fDeviceID)
        {
        case EDIT_OFFSET:
        	fDialog.validate();
        	break;
        }
	}
}
