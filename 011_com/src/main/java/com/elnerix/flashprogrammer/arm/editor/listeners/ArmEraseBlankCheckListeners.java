/*
 * Routes selection events from the ARM erase and blank-check dialog's controls according to the
 * control id given at construction. Id 5 switches the flash and sector tables on or off, id 0
 * reloads the sector table, and every other id is handed to the base listener. verifyUI reports
 * whether a flash device is selected, showing a message when none is.
 */
package com.elnerix.flashprogrammer.arm.editor.listeners;

import com.elnerix.flashprogrammer.arm.editor.ArmEraseBlankCheckDialog;
import com.elnerix.flashprogrammer.config.FlashProgrammerMessages;
import com.elnerix.flashprogrammer.editor.EraseBlankCheckDialog;
import com.elnerix.flashprogrammer.editor.listeners.EraseBlankCheckListeners;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.widgets.Button;

/**
 * The Class ArmEraseBlankCheckListeners.
 */
public class ArmEraseBlankCheckListeners extends EraseBlankCheckListeners {

	public ArmEraseBlankCheckListeners(EraseBlankCheckDialog eraseblank, int id) {
		super(eraseblank, id);
	}

	public ArmEraseBlankCheckListeners(EraseBlankCheckDialog eraseBlank,
			TableViewer flashTableViewer, TableViewer sectorTableViewer, int id) {
		super(eraseBlank, flashTableViewer, sectorTableViewer, id);
	}

	@Override
	public void widgetSelected(SelectionEvent e) {
		// control 5: default button toggles the flash and sector tables
		if (fControlID == 5) {
			Button button = null;
			if (e.getSource() instanceof Button) {
				button = (Button) e.getSource();
				button.forceFocus();
			}
			// Documents that control 5 is expected to be a button; the selection test below reads
			// its checked state.
			assert (button != null);

			// Both tables are enabled only while the button is unchecked, so checking it locks the
			// flash and sector choices together.
			fEraseBlankcheckDialog.getFlashTableViewer().getTable()
					.setEnabled(button.getSelection() != true);
			fEraseBlankcheckDialog.getSectorTableViewer().getTable()
					.setEnabled(button.getSelection() != true);

		} else if (fControlID == 0) {
			// control 0: sector type changed, reload the sector table
			assert (fFlashTableViewer != null);
			assert (fSectorTableViewer != null);
			// The cast to the ARM dialog below depends on this holding.
			assert (fEraseBlankcheckDialog instanceof ArmEraseBlankCheckDialog);

			// The table input is replaced first so that the default names and the refresh apply to
			// the sectors of the devices selected now.
			fSectorTableViewer.setInput(fEraseBlankcheckDialog
					.getSectorsForSelectedDevices());
			((ArmEraseBlankCheckDialog) fEraseBlankcheckDialog)
					.setDefaultSectorNames();
			fEraseBlankcheckDialog.getSectorTableViewer().refresh();
		}
		else {
			// Any id other than 5 and 0 keeps the base class behaviour.
			super.widgetSelected(e);
		}

	}
	
	/**
	 * Returns 0 when a flash device is selected; otherwise it shows an informational message and
	 * returns 4.
	 */
	protected int verifyUI() {
		int ret = 0;

		if (!fEraseBlankcheckDialog.isFlashSelected()) {

			MessageDialog
					.openInformation(
							fEraseBlankcheckDialog.getShell(),
							FlashProgrammerMessages.FP_Alert_Dialog_Title,
							FlashProgrammerMessages.FP_Error_Dialog_No_Flash_Selected);
			// 4: no flash device selected
			return 4;
		}
		return ret;
	}

}
