/*
 * Routes selection events from the ARM protect dialog's controls according to the control id given
 * at construction. Id 3 switches the sector table, id 1 marks the chosen sectors as protected on a
 * device, id 0 reloads the sector table, and all other ids go to the base listener. verifyUI
 * checks that a flash device is selected and shows a message when none is.
 */
package com.elnerix.flashprogrammer.arm.editor.listeners;

import com.elnerix.flashprogrammer.arm.config.ArmFlashDevice;
import com.elnerix.flashprogrammer.arm.editor.ArmProtectDialog;
import com.elnerix.flashprogrammer.config.FlashDevice;
import com.elnerix.flashprogrammer.config.FlashProgrammerMessages;
import com.elnerix.flashprogrammer.editor.ProtectDialog;
import com.elnerix.flashprogrammer.editor.listeners.ProtectListeners;

import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;

/**
 * The Class ArmProtectListeners.
 */
public class ArmProtectListeners extends ProtectListeners {

	public ArmProtectListeners(ProtectDialog protectDialog, int id) {
		super(protectDialog, id);
	}

	public ArmProtectListeners(ProtectDialog protectDialog,
			TableViewer flashTableViewer, TableViewer sectorTableViewer,
			int id) {
		super(protectDialog, flashTableViewer, sectorTableViewer, id);
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		// control 3: default button toggles the sector table
		if (fControlID == 3) {
			Button button = null;
			if (e.getSource() instanceof Button) {
				button = (Button) e.getSource();
				button.forceFocus();
			}
			// Documents that control 3 is expected to be a button whose checked state drives the
			// table.
			assert (button != null);

			// The sector table is usable only while the button is unchecked.
			fProtectDialog.getSectorTableViewer().getTable()
					.setEnabled(button.getSelection() != true);
			// Outside edit mode the unprotect option is switched off on every click, whether the
			// button is being checked or unchecked.
			if((fProtectDialog.isEditingDialog()) != true ) {
				fProtectDialog.setUnProtectEnabled(false);
			}
			
		} else if (fControlID == 1) {
			// control 1: mark the selected sectors as protected
			List<FlashDevice> selectedDevices = ((ArmProtectDialog)fProtectDialog).getSelectFlashDevices();
		        // With no selected device the handler returns without marking anything or
		        // refreshing.
		        if(selectedDevices == null || selectedDevices.size() == 0) return;
			// Only the first selected device is marked; with three devices selected, the other two
			// stay unchanged. The cast assumes it is an ARM device, and the sector table's
			// selected row indices are passed unchanged.
			FlashDevice flashDevice = selectedDevices.get(0);
			
			((ArmFlashDevice)flashDevice).markProtectedSectors(fSectorTableViewer.getTable()
					.getSelectionIndices());

			fProtectDialog.getSectorTableViewer().refresh();
                        
		} else if (fControlID == 0) {
			// control 0: sector type changed, reload the sector table
			assert (fFlashTableViewer != null);
			assert (fSectorTableViewer != null);
			assert (fProtectDialog instanceof ArmProtectDialog);

			// New input comes first so the unprotected names and the refresh act on the current
			// device's sectors.
			fSectorTableViewer.setInput(fProtectDialog.getSectorsForSelectedDevices());
			((ArmProtectDialog)fProtectDialog).setSectorNamesToUnProtected();
			fProtectDialog.getSectorTableViewer().refresh();
			
		}
		else {
			// Ids other than 3, 1 and 0 fall through to the base listener.
			super.widgetSelected(e);
		}

	}
	
	/**
	 * Returns 0 when a flash device is selected, or shows an informational message and returns 4.
	 */
	protected int verifyUI() {
		int ret = 0;

		if (!fProtectDialog.isFlashSelected()) {

			MessageDialog
					.openInformation(
							fProtectDialog.getShell(),
							FlashProgrammerMessages.FP_Alert_Dialog_Title,
							FlashProgrammerMessages.FP_Error_Dialog_No_Flash_Selected);
			// 4: no flash device selected
			return 4;
		}
		return ret;
	}


}
