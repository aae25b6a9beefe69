package com.elnerix.flashprogrammer.editor.listeners;

import com.elnerix.flashprogrammer.config.ActionItem;
import com.elnerix.flashprogrammer.config.FlashDevice;
import com.elnerix.flashprogrammer.config.FlashProgrammerMessages;
import com.elnerix.flashprogrammer.editor.ProtectDialog;

import java.text.MessageFormat;
import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.ToolTip;

/**
 * Handles selection events from the protect dialog, one instance per control ID. The flash-list
 * case needs the constructor that supplies both table viewers.
 */
public class ProtectListeners extends SelectionAdapter {
	// Data members
	protected ProtectDialog fProtectDialog;
	protected TableViewer fFlashTableViewer;
	protected TableViewer fSectorTableViewer;
	protected int fControlID;
	
	// Constants and IDs
	public static final int TABLE_FLASH_LIST = 0;
	public static final int TABLE_SECTOR_LIST = 1;
	public static final int BUTTON_ADD_PROTECT = 2;
	public static final int BUTTON_PROTECT_DEVICE = 3;
	public static final int BUTTON_DONE = 4;
	public static final int BUTTON_ADD_UNPROTECT = 5;
	
	/**
	 * Constructor for ProtectListeners
	 * @param protectDialog - Parent dialog to the control
	 * @param id - ID of the selected control
	 */
	public ProtectListeners(ProtectDialog protectDialog, int id)
	{
		fProtectDialog = protectDialog;
		fControlID = id;
	}
	
	/**
	 * Constructor for ProtectListeners where fFlashTableViewer and fSectorTableViewer are set.
	 * @param protectDialog - Parent dialog to the control
	 * @param flashViewer - TableViewer for the Flash device list
	 * @param sectorViewer - TableViewer for the sector list
	 * @param id - ID of the selected control
	 */
	public ProtectListeners(ProtectDialog protectDialog, TableViewer flashViewer, TableViewer sectorViewer, int id)
	{
		fProtectDialog = protectDialog;
		fControlID = id;
		fFlashTableViewer = flashViewer;
		fSectorTableViewer = sectorViewer;
	}
	public void widgetSelected(SelectionEvent e) 
	{
		Button button = null;
		if(e.getSource() instanceof Button)
		{
			button = (Button)e.getSource();
			button.forceFocus();
		}
		
		Table table = null;
		if(e.getSource() instanceof Table)
		{
			table = (Table) e.getSource();
			table.forceFocus();
		}
		
		// Base on the selected control ID, perform the task for that control
		switch(fControlID)
		{
			case TABLE_FLASH_LIST:
				assert fFlashTableViewer != null;
				assert fSectorTableViewer != null;
				// The sector table shows the sectors of every selected device, so it is reloaded
				// each time the flash selection changes.
				fSectorTableViewer.setInput(fProtectDialog.getSectorsForSelectedDevices());
				break;
				
			// Protect and unprotect share validation and list handling. Only the operation code
			// differs.
			case BUTTON_ADD_PROTECT:
			case BUTTON_ADD_UNPROTECT:
				assert fProtectDialog != null;
				
				// Verify the controls in represent a valid set of actions
				if(verifyUI() != IStatus.OK)
				{
					// verifyUI has already told the user what is wrong, so nothing is changed.
					return;
				}
				
				fProtectDialog.markDirty();
				
				ActionItem action = fProtectDialog.getDialogAction();
				assert action != null;
				if(fControlID == BUTTON_ADD_PROTECT)
				{
					// Protect operation
					action.setOperation(7);
				}
				else
				{
					// Unprotect operation
					action.setOperation(8);
				}
				action.createDescription();
				if(!fProtectDialog.isEditingDialog())
				{
					fProtectDialog.getParentFlashPage().addAction(action);
					fProtectDialog.getParentFlashPage().getActionsTableViewer().refresh();
				}
				else
				{
					ActionItem oldAction = fProtectDialog.getEditAction();
					fProtectDialog.getParentFlashPage().replaceAction(oldAction,action);
					// Keeps the replaced row's selection state on the new action.
					if(oldAction.isSelected())
					{
						action.setSelected(true);
					}
					else
					{
						action.setSelected(false);
					}
					fProtectDialog.getParentFlashPage().getActionsTableViewer().refresh();
					fProtectDialog.closeDialog();
				}
				
				// The tip is shown only in add mode, because an edit closes the dialog. The event
				// source must be a Button.
				if(!fProtectDialog.isEditingDialog())
				{
					// Display the action added Tip
					displayActionAddedTip(button);
				}
				break;
			case BUTTON_PROTECT_DEVICE:				
				assert fProtectDialog != null;
				
				// When the whole-device option is checked, the sector list is disabled. Unchecking
				// it enables the list again.
				fProtectDialog.enableSectorList(!button.getSelection());
				break;
				
			case BUTTON_DONE:
				assert fProtectDialog != null;
				
				fProtectDialog.closeDialog();
				break;
		}
	}
	
	/**
	 * Verify the controls in the dialog to make sure that they
	 * represent a valid set of actions
	 * @return whether the controls make a valid set of operations
	 */
	protected int verifyUI()
	{
		// Make sure that a Flash device has been selected
		if(!fProtectDialog.isFlashSelected())
		{
			MessageDialog.openInformation(fProtectDialog.getShell(), 
					FlashProgrammerMessages.FP_Alert_Dialog_Title,
					FlashProgrammerMessages.FP_Error_Dialog_No_Flash_Selected);
			return IStatus.ERROR;
		}
		// Make sure sectors or device are selected
		if(fProtectDialog.getSelectedSectorCount() == 0 && !fProtectDialog.isProtectDevice())
		{
			// Reached when no sector is selected and the whole-device option is off. At least one
			// of the two is required.
			MessageDialog.openInformation(fProtectDialog.getShell(), 
					FlashProgrammerMessages.FP_Alert_Dialog_Title,
					FlashProgrammerMessages.FP_Error_Dialog_Nothing_Selected);
			return IStatus.ERROR;
		}
		// If 'Device Operation' is unchecked, make sure that the selected device supports sector unprotect
		if(fControlID == BUTTON_ADD_UNPROTECT)
		{
			// For unprotect, any selected device whose protect type is "amd" (in any letter case)
			// needs the whole-device option. The first such device is named in the message and
			// validation stops there.
			List<FlashDevice> selectedDevices = fProtectDialog.getSelectFlashDevices();
			for(FlashDevice device : selectedDevices)
			{
				if(device.getProtectType().compareToIgnoreCase("amd") == 0)
				{
					if(!fProtectDialog.isProtectDevice())
					{
						MessageDialog.openInformation(fProtectDialog.getShell(), 
								FlashProgrammerMessages.FP_Alert_Dialog_Title,
								MessageFormat.format(FlashProgrammerMessages.FP_Error_Dialog_Device_Does_Not_Have_Sector_Unprotect, device.getName()));
						return IStatus.ERROR;
					}
				}
			}
			
		}
		
		return IStatus.OK;
	}
	
	/**
	 * Display the Action Added Tip. This method draws the Action Added Tip under
	 * the button passed to the method.
	 * @param button - Button that was clicked in order to display the Action Added Tip
	 */
	protected void displayActionAddedTip(Button button)
	{
		assert button != null;
		
		ToolTip tip = new ToolTip(fProtectDialog.getShell(),SWT.BALLOON | SWT.ICON_INFORMATION);
		tip.setText(FlashProgrammerMessages.FP_Action_Added_Tip_Title);
		tip.setMessage(FlashProgrammerMessages.FP_Action_Added_Tip_Message);
		
		// Get where the button lies in relation to the Dialog and then put the Tip below it
		Point location = button.getLocation();
		Rectangle bounds = button.getBounds();
		// Converts the parent-relative position to display coordinates, then moves it down by the
		// button height so the tip sits just under the button.
		location = button.getParent().toDisplay(location);
		location.y += bounds.height;
		
		tip.setLocation(location);
		tip.setAutoHide(true);
		tip.setVisible(true);
	}
}
