package com.elnerix.flashprogrammer.hc08.editor.listeners;

import com.elnerix.flashprogrammer.config.FlashProgrammerMessages;
import com.elnerix.flashprogrammer.editor.EraseBlankCheckDialog;
import com.elnerix.flashprogrammer.editor.listeners.EraseBlankCheckListeners;
import com.elnerix.flashprogrammer.hc08.editor.HC08EraseBlankCheckDialog;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;

/**
 * HC08 variant of the erase/blank-check listeners. Control IDs 5 and 0 are handled here, and every
 * other ID goes to the superclass handler.
 */
public class HC08EraseBlankCheckListeners extends EraseBlankCheckListeners
{
	/**
	 * The constructor
	 * @param eraseBlank - the reference to Erase-Blank dialog
	 * @param id - The ID of the control to which the listeners need to be attached
	 */
	public HC08EraseBlankCheckListeners(EraseBlankCheckDialog eraseBlank, int id)
	{
		super(eraseBlank, id);
	}

	/**
	 * The constructor
	 * @param eraseBlank - the reference to Erase-Blank dialog
	 * @param flashViewer - Flash table viewer
	 * @param sectorViewer - Sector table viewer
	 * @param id - The ID of the control to which the listeners need to be attached
	 */
	public HC08EraseBlankCheckListeners(EraseBlankCheckDialog eraseBlank,
			TableViewer flashViewer, TableViewer sectorViewer, int id)
	{
		// The ID 0 branch asserts that both viewers are non-null and sets input on the sector
		// viewer, so listeners for that ID take them from this constructor.
		super(eraseBlank, flashViewer, sectorViewer, id);
	}

	/**
	 * Handles the selection events of the dialog controls.
	 * @param lsnerEvt - SelectionEvent, which is a mandatory parameter 
	 * @see com.elnerix.flashprogrammer.editor.listeners.EraseBlankCheckListeners#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	 @Override
	 public void widgetSelected(SelectionEvent lsnerEvt)
	 {
		 if(this.fControlID == 5)
		 {
				Button	verifySelected = null;
				if (lsnerEvt.getSource() instanceof Button)
				{
					verifySelected = (Button) lsnerEvt.getSource();
					verifySelected.forceFocus();
				}
				
				assert(verifySelected != null);
				
				// Both tables follow the button: they are disabled while it is selected and
				// enabled again when it is cleared.
				this.fEraseBlankcheckDialog.getFlashTableViewer().getTable().setEnabled(!verifySelected.getSelection());
				this.fEraseBlankcheckDialog.getSectorTableViewer().getTable().setEnabled(!verifySelected.getSelection());
		 }
		 else if(this.fControlID == 0)
		 {
			 assert(this.fFlashTableViewer != null);
			 assert(this.fSectorTableViewer != null);
			 // The cast below depends on this check. With assertions off, any other dialog type
			 // fails there with a ClassCastException.
			 assert(this.fEraseBlankcheckDialog instanceof HC08EraseBlankCheckDialog);
			 
			 // The new input is set first and the HC08 default names second. The refresh after
			 // both is what makes the table show them.
			 this.fSectorTableViewer.setInput(this.fEraseBlankcheckDialog.getSectorsForSelectedDevices());
			 
			 ((HC08EraseBlankCheckDialog)this.fEraseBlankcheckDialog).setDefaultSectorNames(); //HC08 Specific
			 
			 this.fEraseBlankcheckDialog.getSectorTableViewer().refresh();
		 }
		 else
			 super.widgetSelected(lsnerEvt);
	 }
	 
	 /**
	  * The method used to verify the added UI is valid or not.
	  * @return - 0 if success, 4 if no flash is selected
	  * 
	  * @see com.elnerix.flashprogrammer.editor.listeners.EraseBlankCheckListeners#verifyUI()
	  */
	 protected int verifyUI()
	 {
		// A result of 0 means the UI is valid. A result of 4 means no flash is selected, and the
		// user has already been told by the information box.
		if (! this.fEraseBlankcheckDialog.isFlashSelected())
		{
			MessageDialog.openInformation(this.fEraseBlankcheckDialog.getShell(),
						FlashProgrammerMessages.FP_Alert_Dialog_Title, FlashProgrammerMessages.FP_Error_Dialog_No_Flash_Selected);
			
			return 4;
		}
		
		return 0;
	 }
}
