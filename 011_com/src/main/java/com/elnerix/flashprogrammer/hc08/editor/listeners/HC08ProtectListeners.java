/*
 * Reacts to selections in the HC08 protect dialog by dispatching on the control ID given at
 * construction. One ID toggles the sector table and the unprotect setting from a button. Another
 * marks sectors protected on the first selected flash device, and a third reloads the sector table
 * for the selected devices with all names reset to unprotected. Any other ID falls back to the
 * superclass handler. verifyUI returns 4 and shows a message when no flash is selected, and 0
 * otherwise.
 */
package com.elnerix.flashprogrammer.hc08.editor.listeners;

import com.elnerix.flashprogrammer.config.FlashDevice;
import com.elnerix.flashprogrammer.config.FlashProgrammerMessages;
import com.elnerix.flashprogrammer.editor.ProtectDialog;
import com.elnerix.flashprogrammer.editor.listeners.ProtectListeners;
import com.elnerix.flashprogrammer.hc08.config.HC08FlashDevice;
import com.elnerix.flashprogrammer.hc08.editor.HC08ProtectDialog;

import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;

/**
 * Class for the listeners of the HC08 Protect dialog
 *
 */

public class HC08ProtectListeners extends ProtectListeners
{

	/**
	 * @param protectDialog
	 * @param id
	 */
	public HC08ProtectListeners(ProtectDialog protectDialog, int id)
	{
		super(protectDialog, id);
	}
	
	/**
	 * Used for controls that need both table viewers; the ID 0 branch asserts that both are
	 * non-null.
	 */
	public HC08ProtectListeners(ProtectDialog protectDialog, 
								TableViewer flashTableViewer,
								TableViewer sectorTableViewer,int id)
	{
		super(protectDialog, flashTableViewer, sectorTableViewer, id);
	}
	

	/**
	 * Handles the selection events of the dialog controls.
	 * @param lsnerEvt - SelectionEvent, which is a mandatory parameter 
	 * @see com.elnerix.flashprogrammer.editor.listeners.ProtectListeners#widgetSelected(org.eclipse.swt.events.SelectionEvent)
	 */
	@Override
	public void widgetSelected(SelectionEvent lsnerEvt)
	{
		
		// For ID 3, checking the button disables the sector table and, outside editing mode, also
		// turns unprotect on; unchecking it reverses both.
		if(this.fControlID == 3)
		{
			Button	selected = null;
			if (lsnerEvt.getSource() instanceof Button)
			{
				selected = (Button) lsnerEvt.getSource();
				selected.forceFocus();
			}
			
			// The lines below read the button's selection state, so they rely on the event source
			// having been a Button.
			assert(selected != null);

			this.fProtectDialog.getSectorTableViewer().getTable().setEnabled(!selected.getSelection());
			// In editing mode the unprotect setting is left unchanged.
			if(!this.fProtectDialog.isEditingDialog())
				this.fProtectDialog.setUnProtectEnabled(selected.getSelection());
		}
		else if(this.fControlID == 1)
		{
			//Get the selected flash object
			List<FlashDevice> devices = ((HC08ProtectDialog)this.fProtectDialog).getSelectFlashDevices();
			//Only the first selected flash is handled
			if(devices == null || devices.size() == 0)
				return;
			//Mark the sectors of the selected row as protected
			FlashDevice flash = devices.get(0);
			((HC08FlashDevice)flash).markProtectedSectors(this.fSectorTableViewer.getTable().getSelectionIndex());
			
			// Redraws the sector rows so the newly marked sectors show at once.
			this.fProtectDialog.getSectorTableViewer().refresh();			
		}
		else if(this.fControlID == 0)
		{
			assert(this.fFlashTableViewer != null);
			assert(this.fSectorTableViewer != null);
			assert(this.fProtectDialog instanceof HC08ProtectDialog);
			
			// Input is loaded first so the name reset below acts on the sectors of the current
			// device selection, and the refresh afterwards redraws the renamed rows.
			this.fSectorTableViewer.setInput(this.fProtectDialog.getSectorsForSelectedDevices());
			
			((HC08ProtectDialog)this.fProtectDialog).setSectorNamesToUnProtected();
			
			this.fProtectDialog.getSectorTableViewer().refresh();
		}
	   else
            super.widgetSelected(lsnerEvt);	 
	}
	
	 /* (non-Javadoc)
	 * @see com.elnerix.flashprogrammer.editor.listeners.ProtectListeners#verifyUI()
	 */
	protected int verifyUI()
	{
		if (! this.fProtectDialog.isFlashSelected())
		{
			MessageDialog.openInformation(this.fProtectDialog.getShell(),
					FlashProgrammerMessages.FP_Alert_Dialog_Title, FlashProgrammerMessages.FP_Error_Dialog_No_Flash_Selected);

			// 4 means no flash is selected, while 0 below means the dialog passed the check.
			return 4;
		}
		
		return 0;
	 }    
	
}
