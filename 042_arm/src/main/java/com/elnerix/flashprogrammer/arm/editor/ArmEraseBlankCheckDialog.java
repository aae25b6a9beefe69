package com.elnerix.flashprogrammer.arm.editor;

import com.elnerix.flashprogrammer.arm.config.ArmFPMessages;
import com.elnerix.flashprogrammer.arm.editor.listeners.ArmEraseBlankCheckListeners;
import com.elnerix.flashprogrammer.config.ActionItem;
import com.elnerix.flashprogrammer.config.FlashSector;
import com.elnerix.flashprogrammer.editor.EraseBlankCheckDialog;
import com.elnerix.flashprogrammer.editor.FlashPage;
import com.elnerix.flashprogrammer.editor.listeners.EraseBlankCheckListeners;

import java.util.List;

import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.widgets.Shell;

/**
 * Erase/blank-check dialog for ARM, with ARM labels and sector names of the form SA<index>.
 */
public class ArmEraseBlankCheckDialog extends EraseBlankCheckDialog {

	public ArmEraseBlankCheckDialog(Shell parent, int style, FlashPage page) {
		super(parent, style, page);
	}

	public ArmEraseBlankCheckDialog(Shell parent, int style) {
		super(parent, style);
	}
	
	public ArmEraseBlankCheckDialog(Shell parent) {
		super(parent);
	}
	
	/**
	 * customizes the Erase Blank Check table for the ARM use case:
	 * relabels the erase all button and gives the sectors their default names
	 */
	protected void createSectorTable(Shell shell) {
		super.createSectorTable(shell);
		
		// set ARM label for the erase all button
		fButtonChipErase.setText(ArmFPMessages.FP_Erase_Blank_Page_Checkbox_Erase_All);
		
		// Runs after the base table is built, so the sector rows exist when they are renamed.
		this.setDefaultSectorNames();
		
		// refresh table just in case
	    fSectorTableViewer.refresh();
	}
	
	protected EraseBlankCheckListeners createEraseBlankCheckListeners(EraseBlankCheckDialog eraseBlank, int id) {
		return new ArmEraseBlankCheckListeners(eraseBlank, id);
	}
	
	protected EraseBlankCheckListeners createEraseBlankCheckListeners(EraseBlankCheckDialog eraseBlank, TableViewer flashViewer, TableViewer sectorViewer, int id) {
		return new ArmEraseBlankCheckListeners(eraseBlank, flashViewer, sectorViewer, id);
	}
	
	public void populateInterface(ActionItem action) {
		// The base class may load new sector input, so the names are set again after it runs.
		super.populateInterface(action);
		
		// A restored erase-all selection leaves the flash table disabled.
		if (fButtonChipErase.getSelection())
			fFlashTableViewer.getTable().setEnabled(false);
		
		// we need to update the labels
		this.setDefaultSectorNames();
		
		// refresh table just in case
	    fSectorTableViewer.refresh();
	}
	
	/**
	 * Renames every sector by its list position, overwriting any name it had: the first sector
	 * becomes "SA0" and the third "SA2". With no input, names are left as they are.
	 */
	public void setDefaultSectorNames() {
		Object sectorListInput = fSectorTableViewer.getInput();
		
		if (sectorListInput == null)
			return;
		
		// Expects the viewer input to be a List of FlashSector; any other type fails here.
		@SuppressWarnings("unchecked")
		List<FlashSector> sectorList = (List<FlashSector>)sectorListInput;
		
		if (sectorList != null) {
			for (int i = 0; i < sectorList.size(); i++) {
				sectorList.get(i).setSectorName(new StringBuilder("SA").append(i).toString());
			}		
		}
	}
}
