package com.elnerix.flashprogrammer.hc08.editor;

import com.elnerix.flashprogrammer.config.ActionItem;
import com.elnerix.flashprogrammer.config.FlashSector;
import com.elnerix.flashprogrammer.editor.EraseBlankCheckDialog;
import com.elnerix.flashprogrammer.editor.FlashPage;
import com.elnerix.flashprogrammer.editor.listeners.EraseBlankCheckListeners;
import com.elnerix.flashprogrammer.hc08.config.HC08FlashProgrammerMessages;
import com.elnerix.flashprogrammer.hc08.editor.listeners.HC08EraseBlankCheckListeners;

import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Shell;

/**
 * Erase/blank-check dialog for HC08 that relabels the chip erase button, names sectors by position
 * and uses HC08 listeners.
 */
public class HC08EraseBlankCheckDialog extends EraseBlankCheckDialog {
        
    /**
     * Constructor
     * @param parentShell Parent shell to the dialog
     * @param style Dialog style
     * @param flashPage HC08FlashPage
     */
    public HC08EraseBlankCheckDialog(Shell parentShell, int style,
            FlashPage flashPage) {
        super(parentShell, style, flashPage);
    }

    /**
     * Constructor
     * 
     * @param parentShell
     *            Parent shell to the dialog
     * @param style
     *            Dialog style
     */
    public HC08EraseBlankCheckDialog(Shell parentShell, int style) {
        super(parentShell, style);
    }

    /**
     * Constructor
     * 
     * @param parentShell
     *            Parent shell to the dialog
     */
    public HC08EraseBlankCheckDialog(Shell parentShell) {
        super(parentShell);
    }

    
    /*
     * (non-Javadoc)
     * 
     * @see
     * com.elnerix.flashprogrammer.editor.EraseBlankCheckDialog#createSectorTable
     * (org.eclipse.swt.widgets.Shell)
     */
    @Override
    protected void createSectorTable(Shell shell) {
        // The base must create the button and both viewers first, because the steps below use
        // them.
        super.createSectorTable(shell);
        //Update name of the Chip erase button
        fButtonChipErase.setText(HC08FlashProgrammerMessages.FP_Erase_Blank_Page_Checkbox_Erase_All);
                
        //Set the sectors names to SAxx
        setDefaultSectorNames();     
        // Names were changed in the sector objects, so the viewer has to refresh to show them.
        fSectorTableViewer.refresh();
    }
                
	
	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.elnerix.flashprogrammer.editor.EraseBlankCheckDialog#createEraseBlankCheckListeners
	 * (com.elnerix.flashprogrammer.editor.EraseBlankCheckDialog, int)
	 */
	protected EraseBlankCheckListeners createEraseBlankCheckListeners(EraseBlankCheckDialog eraseBlank,
			int id) {
		return new HC08EraseBlankCheckListeners(eraseBlank, id);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.elnerix.flashprogrammer.editor.EraseBlankCheckDialog#createEraseBlankCheckListeners
	 * (com.elnerix.flashprogrammer.editor.EraseBlankCheckDialog,
	 * org.eclipse.jface.viewers.TableViewer,
	 * org.eclipse.jface.viewers.TableViewer, int)
	 */
	protected EraseBlankCheckListeners createEraseBlankCheckListeners(EraseBlankCheckDialog eraseBlank,
			TableViewer flashViewer, TableViewer sectorViewer,
			int id) {
		return new HC08EraseBlankCheckListeners(eraseBlank, flashViewer, sectorViewer, id);
	}
    	
	
 
    /**
     * Take the options from the action item, and fill in the dialog
     * 
     * @param action
     *            Action Item to use for creating the dialog
     */
    @Override
    public void populateInterface(ActionItem action) {
        super.populateInterface(action);
        // While chip erase is checked, the device table is disabled. It is not re-enabled here
        // when the box is unchecked.
        if (fButtonChipErase.getSelection()) {
            fFlashTableViewer.getTable().setEnabled( false );
        } 
       
        //Set the sector names to SAxx
        setDefaultSectorNames();     
        fSectorTableViewer.refresh();
    }    
    
    /**
     * Change all the sector names to SAxx
     */
    public void setDefaultSectorNames(){
    	// Names every sector by its position in the viewer input: three sectors become SA0, SA1
    	// and SA2. The names are written into the FlashSector objects themselves.
    	Object sectorObject = fSectorTableViewer.getInput();     
        // If the viewer has no input yet, there is nothing to rename.
        if ( sectorObject == null ) return;
        
        List sectorList = (List) sectorObject;               
    	for(int i = 0; i < sectorList.size(); i++) {
    		FlashSector sector = (FlashSector)sectorList.get(i);
    		sector.setSectorName( "SA" + Integer.toString(i) );
        }
    }

}
