package com.elnerix.flashprogrammer.s12z.editor.listeners;

import com.elnerix.flashprogrammer.config.FlashProgrammerMessages;
import com.elnerix.flashprogrammer.editor.EraseBlankCheckDialog;
import com.elnerix.flashprogrammer.editor.listeners.EraseBlankCheckListeners;
import com.elnerix.flashprogrammer.s12z.editor.S12ZEraseBlankCheckDialog;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;

/**
 * 
 * This class defines the button listener and selection listers for the sector table(s12z specific)  in the erase page in the PC GUI. 
 * Selecting the Erase all option disables the flash and sector tables.
 *
 */
public class S12ZEraseBlankCheckListeners extends EraseBlankCheckListeners 
{
	
	public S12ZEraseBlankCheckListeners(EraseBlankCheckDialog parent,
			int ctrlID) 
	{
		super(parent, ctrlID);
	}

	public S12ZEraseBlankCheckListeners(EraseBlankCheckDialog parent,
			TableViewer flashViewer, TableViewer sectorViewer, int ctrlID) 
	{
		super(parent, flashViewer, sectorViewer, ctrlID);
	}

	/*
	 *  Listener for Erase All button.
	 */
	public void widgetSelected(SelectionEvent e) 
	{
				
		// Checking erase-all disables both the flash and sector tables, and clearing it enables
		// them again.
		if (fControlID == 5)//fControlID == FlashPageListeners.BUTTON_ERASE_ALL.
		{
			Button btn = null;
			if (e.getSource() instanceof Button) {
				btn = (Button) e.getSource();
				btn.forceFocus();
			}			
			// The event source must be a Button, since btn is dereferenced below.
			assert(btn!=null);
			
			if(! btn.getSelection())
			{
				
				fEraseBlankcheckDialog.getFlashTableViewer().getTable().setEnabled(true);
				fEraseBlankcheckDialog.getSectorTableViewer().getTable().setEnabled(true);
			}
			else
			{
				fEraseBlankcheckDialog.getFlashTableViewer().getTable().setEnabled(false);
				fEraseBlankcheckDialog.getSectorTableViewer().getTable().setEnabled(false);
			}
		}
		else if(fControlID == 0)
		{
			// Control ID 0 reloads the sector table from the currently selected flash devices.
			assert(fFlashTableViewer != null);
			assert(fSectorTableViewer != null);
			// The cast below requires the S12Z dialog.
			assert(fEraseBlankcheckDialog instanceof S12ZEraseBlankCheckDialog);
			
			fSectorTableViewer.setInput(fEraseBlankcheckDialog.getSectorsForSelectedDevices());
			// Rename the sectors of the selected flash to SA0, SA1, ...
			((S12ZEraseBlankCheckDialog)fEraseBlankcheckDialog).setDefaultSectorNames();
			// The refresh is needed because setInput ran before the names changed.
			fEraseBlankcheckDialog.getSectorTableViewer().refresh();			
		}
		else
		{
			// All other control IDs keep the base behaviour.
			super.widgetSelected(e);
		}			
	}
	
	/**
	 * Function to verify the UI for this page. At least one flash has to be selected.
	 * @return 0 if valid, 4 if no flash is selected
	 */
	protected int verifyUI()
	{
		// Returns 4 and shows an information dialog when no flash is selected, otherwise 0. Only
		// flash selection is checked here.
		int result = 0;
		
		if(! fEraseBlankcheckDialog.isFlashSelected())
		{
			result = 4;
			MessageDialog.openInformation(fEraseBlankcheckDialog.getShell(), FlashProgrammerMessages.FP_Alert_Dialog_Title, FlashProgrammerMessages.FP_Error_Dialog_No_Flash_Selected);
			return result;
		}

		return result;
	}
	
}
