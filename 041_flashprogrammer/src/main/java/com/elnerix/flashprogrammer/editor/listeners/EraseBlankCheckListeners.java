/*
 * One selection listener class serves every control of the erase / blank check dialog. Each
 * instance is bound to one control through the ID given at construction, and widgetSelected
 * switches on that ID. Choosing flash devices refills the sector table, and the chip erase button
 * turns sector choice off or on. The two add buttons check the dialog, then add a new action to
 * the parent flash page or replace the action being edited. The done button closes the dialog.
 */
package com.elnerix.flashprogrammer.editor.listeners;

import com.elnerix.flashprogrammer.config.ActionItem;
import com.elnerix.flashprogrammer.config.FlashProgrammerMessages;
import com.elnerix.flashprogrammer.editor.EraseBlankCheckDialog;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.ToolTip;

/**
 * The listeners of the controls of the erase / blank check dialog.
 */
public class EraseBlankCheckListeners extends SelectionAdapter
{
	protected EraseBlankCheckDialog fEraseBlankcheckDialog;

	protected TableViewer fFlashTableViewer;

	protected TableViewer fSectorTableViewer;

	/**
	 * Which control this listener serves: one of the constants below, fixed for the life of the
	 * instance.
	 */
	protected int fControlID;

	public static final int TABLE_FLASH_LIST = 0;

	public static final int TABLE_SECTOR_LIST = 1;

	public static final int BUTTON_ADD_ERASE = 2;

	public static final int BUTTON_ADD_BLANK_CHECK = 3;

	public static final int BUTTON_DONE = 4;

	public static final int BUTTON_CHIP_ERASE = 5;

	public EraseBlankCheckListeners(EraseBlankCheckDialog dialog, int id)
	{
		fEraseBlankcheckDialog = dialog;
		fControlID = id;
	}

	/**
	 * TABLE_FLASH_LIST needs this constructor, because that case writes to the sector viewer.
	 */
	public EraseBlankCheckListeners(EraseBlankCheckDialog dialog, TableViewer flashViewer,
			TableViewer sectorViewer, int id)
	{
		this(dialog, id);
		fFlashTableViewer = flashViewer;
		fSectorTableViewer = sectorViewer;
	}

	public void widgetSelected(SelectionEvent e)
	{
		// This is null when the event comes from a control that is not a button, such as a table.
		Button button = e.getSource() instanceof Button ? (Button) e.getSource() : null;
		switch (fControlID)
		{
		case TABLE_FLASH_LIST:
			fSectorTableViewer.setInput(fEraseBlankcheckDialog.getSectorsForSelectedDevices());
			break;
		case BUTTON_CHIP_ERASE:
			// Checking chip erase disables the sector table, since the whole chip is chosen;
			// unchecking it enables the table again.
			fEraseBlankcheckDialog.getSectorTableViewer().getTable().setEnabled(!button.getSelection());
			break;
		case BUTTON_ADD_ERASE:
		case BUTTON_ADD_BLANK_CHECK:
			// A failed check has already shown its message, so nothing is marked dirty or added.
			if (verifyUI() != IStatus.OK)
				return;
			fEraseBlankcheckDialog.markDirty();
			ActionItem action = fEraseBlankcheckDialog.getDialogAction();
			// Both buttons share the dialog's action and differ only in its operation. The
			// description is rebuilt after the operation is set.
			action.setOperation(fControlID == BUTTON_ADD_ERASE ? ActionItem.OPERATION_ERASE
					: ActionItem.OPERATION_BLANK_CHECK);
			action.createDescription();
			if (!fEraseBlankcheckDialog.isEditingDialog())
			{
				fEraseBlankcheckDialog.getParentFlashPage().addAction(action);
				fEraseBlankcheckDialog.getParentFlashPage().getActionsTableViewer().refresh();
				// In add mode the dialog stays open for more actions, and a balloon tip confirms
				// each one.
				displayActionAddedTip(button);
			}
			else
			{
				ActionItem oldAction = fEraseBlankcheckDialog.getEditAction();
				// The replacement keeps the old action's selected state, so editing does not
				// change whether it is checked in the actions table.
				action.setSelected(oldAction.isSelected());
				fEraseBlankcheckDialog.getParentFlashPage().replaceAction(oldAction, action);
				fEraseBlankcheckDialog.getParentFlashPage().getActionsTableViewer().refresh();
				fEraseBlankcheckDialog.closeDialog();
			}
			break;
		case BUTTON_DONE:
			fEraseBlankcheckDialog.closeDialog();
			break;
		default:
			break;
		}
	}

	/**
	 * A device must be chosen, and the whole device or some of its sectors.
	 * @return IStatus.OK or IStatus.ERROR
	 */
	protected int verifyUI()
	{
		if (!fEraseBlankcheckDialog.isFlashSelected())
		{
			MessageDialog.openInformation(fEraseBlankcheckDialog.getShell(), FlashProgrammerMessages.FP_Alert_Dialog_Title,
					FlashProgrammerMessages.FP_Error_Dialog_No_Flash_Selected);
			return IStatus.ERROR;
		}
		// Chip erase needs no sectors; otherwise at least one sector must be chosen.
		if (!fEraseBlankcheckDialog.isChipErase() && fEraseBlankcheckDialog.getSelectedSectorCount() == 0)
		{
			MessageDialog.openInformation(fEraseBlankcheckDialog.getShell(), FlashProgrammerMessages.FP_Alert_Dialog_Title,
					FlashProgrammerMessages.FP_Error_Dialog_No_Chip_Or_Sector_Selected);
			return IStatus.ERROR;
		}
		return IStatus.OK;
	}

	protected void displayActionAddedTip(Button button)
	{
		ToolTip tip = new ToolTip(fEraseBlankcheckDialog.getShell(), SWT.BALLOON | SWT.ICON_INFORMATION);
		tip.setText(FlashProgrammerMessages.FP_Action_Added_Tip_Title);
		tip.setMessage(FlashProgrammerMessages.FP_Action_Added_Tip_Message);
		// The button's location is relative to its parent, so it is converted to display
		// coordinates and moved down by the button's height to put the tip just below it.
		Point location = button.getParent().toDisplay(button.getLocation());
		location.y += button.getBounds().height;
		tip.setLocation(location);
		tip.setAutoHide(true);
		tip.setVisible(true);
	}
}
