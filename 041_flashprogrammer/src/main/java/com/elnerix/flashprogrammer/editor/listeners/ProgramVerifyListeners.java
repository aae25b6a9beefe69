package com.elnerix.flashprogrammer.editor.listeners;

import com.elnerix.flashprogrammer.config.ActionItem;
import com.elnerix.flashprogrammer.config.FlashProgrammerMessages;
import com.elnerix.flashprogrammer.editor.ProgramVerifyDialog;

import java.math.BigInteger;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.ToolTip;

/**
 * Handles selection events from the program/verify dialog. Each instance serves one control, and
 * the ID given at construction picks the branch in widgetSelected.
 */
public class ProgramVerifyListeners extends SelectionAdapter {
	// Data members
	protected ProgramVerifyDialog fProgramVerifyDialog;
	protected int fControlID;
	
	// Constants and IDs
	public static final int BUTTON_ADD_PROGRAM        = 0;
	public static final int BUTTON_ADD_VERIFY         = 1;
	public static final int BUTTON_DONE               = 2;
	public static final int BUTTON_USE_FILE_FROM_LC   = 3;
	/**
	 * ID 4 is not handled by this listener.
	 */
	public static final int TABLE_FLASH_LIST          = 5;
	
	/**
	 * Constructor for ProgramVerifyListeners
	 * @param programVerify - Parent dialog to the control
	 * @param id - ID of the selected control
	 */
	public ProgramVerifyListeners(ProgramVerifyDialog programVerify, int id)
	{
		fProgramVerifyDialog = programVerify;
		fControlID = id;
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
			// Both add buttons share the same validation and list handling. Only the operation
			// code set on the action differs.
			case BUTTON_ADD_PROGRAM:
			case BUTTON_ADD_VERIFY:
				assert fProgramVerifyDialog != null;
				
				// Verify the controls in represent a valid set of actions
				if(verifyUI() != IStatus.OK)
				{
					// verifyUI has already shown the user a message, so the action list is left
					// unchanged.
					return;
				}
				
				fProgramVerifyDialog.markDirty();
				
				ActionItem action = fProgramVerifyDialog.getDialogAction();
				if(fControlID == BUTTON_ADD_PROGRAM)
				{
					// Program operation
					action.setOperation(2);
				}
				else
				{
					// Verify operation
					action.setOperation(3);
				}
				action.createDescription();
				// In add mode the dialog's action is appended and the dialog stays open for
				// further entries. In edit mode it replaces the action being edited and the dialog
				// closes.
				if(!fProgramVerifyDialog.isEditingDialog())
				{
					fProgramVerifyDialog.getParentFlashPage().addAction(action);
					fProgramVerifyDialog.getParentFlashPage().getActionsTableViewer().refresh();
				}
				else
				{
					ActionItem oldAction = fProgramVerifyDialog.getEditAction();
					fProgramVerifyDialog.getParentFlashPage().replaceAction(oldAction,action);
					// Copies the old row's selection state to the replacement, so editing an
					// action does not change whether it is selected.
					if(oldAction.isSelected())
					{
						action.setSelected(true);
					}
					else
					{
						action.setSelected(false);
					}
					fProgramVerifyDialog.getParentFlashPage().getActionsTableViewer().refresh();
					fProgramVerifyDialog.closeDialog();
				}
				
				// The tip is shown only in add mode, since in edit mode the dialog has just
				// closed. The event source must be a Button here.
				if(!fProgramVerifyDialog.isEditingDialog())
				{
					// Display the action added Tip
					displayActionAddedTip(button);
				}
				break;
			case BUTTON_DONE:
				assert fProgramVerifyDialog != null;
				
				fProgramVerifyDialog.closeDialog();
				break;
			case BUTTON_USE_FILE_FROM_LC:				
				assert fProgramVerifyDialog != null;
				
				// This needs the listener to be attached to a Button. While the check box is set,
				// the file path controls are disabled.
				if(button.getSelection())
				{
					fProgramVerifyDialog.disableFilePathControls();
				}
				else
				{
					fProgramVerifyDialog.enableFilePathControls();
				}
				break;
			case TABLE_FLASH_LIST:
				
				// Selecting a flash device refreshes the restrict and offset panels for that
				// device.
				fProgramVerifyDialog.fillRestrictAndOffsetPanels();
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
		if(!fProgramVerifyDialog.isFlashSelected())
		{
			MessageDialog.openInformation(fProgramVerifyDialog.getShell(), 
					FlashProgrammerMessages.FP_Alert_Dialog_Title,
					FlashProgrammerMessages.FP_Error_Dialog_No_Flash_Selected);
			return IStatus.ERROR;
		}
		// Make sure that a file has been selected or 'use file from launch configuration' is selected
		if(!fProgramVerifyDialog.isUseFileFromLC() && !fProgramVerifyDialog.isFileSelected())
		{
			MessageDialog.openInformation(fProgramVerifyDialog.getShell(), 
					FlashProgrammerMessages.FP_Alert_Dialog_Title,
					FlashProgrammerMessages.FP_Error_Dialog_No_File_Selected);
			return IStatus.ERROR;
		}
		
		// Both bounds are read even when address restriction is off, but they are only checked
		// when it is on.
		BigInteger restrictStart = fProgramVerifyDialog.getRestrictAddressStart();
		BigInteger restrictEnd = fProgramVerifyDialog.getRestrictAddressEnd();
		if(fProgramVerifyDialog.isRestrictAddress())
		{
			// Check if the restrict address start is less than 0
			if(restrictStart.compareTo(BigInteger.ZERO) < 0)
			{
				MessageDialog.openInformation(fProgramVerifyDialog.getShell(), 
						FlashProgrammerMessages.FP_Alert_Dialog_Title,
						FlashProgrammerMessages.FP_Error_Dialog_Restict_Adress_Start_Invalid);
				return IStatus.ERROR;
			}
			
			// Check if the restrict address end is less than 0
			if(restrictEnd.compareTo(BigInteger.ZERO) < 0)
			{
				MessageDialog.openInformation(fProgramVerifyDialog.getShell(), 
						FlashProgrammerMessages.FP_Alert_Dialog_Title,
						FlashProgrammerMessages.FP_Error_Dialog_Restict_Adress_End_Invalid);
				return IStatus.ERROR;
			}
		}
		// A start equal to the end is accepted. Only an end below the start is rejected.
		if(restrictEnd.compareTo(restrictStart) < 0)
		{
			// Make sure that the restrict addresss range are valid
			if(fProgramVerifyDialog.isRestrictAddress())
			{
				MessageDialog.openInformation(fProgramVerifyDialog.getShell(), 
						FlashProgrammerMessages.FP_Alert_Dialog_Title,
						FlashProgrammerMessages.FP_Error_Dialog_Restrict_Address_Invalid_Range);
				return IStatus.ERROR;
			}
		}
		
		// Check if the address offset is valid
		if(fProgramVerifyDialog.isAddressOffset())
		{
			BigInteger offset = fProgramVerifyDialog.getAddressOffset();
			// An offset of zero is accepted. Only negative offsets are refused.
			if(offset.compareTo(BigInteger.ZERO) < 0)
			{
				MessageDialog.openInformation(fProgramVerifyDialog.getShell(), 
						FlashProgrammerMessages.FP_Alert_Dialog_Title,
						FlashProgrammerMessages.FP_Error_Dialog_Address_Offset_Invalid);
				return IStatus.ERROR;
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
		
		ToolTip tip = new ToolTip(fProgramVerifyDialog.getShell(),SWT.BALLOON | SWT.ICON_INFORMATION);
		tip.setText(FlashProgrammerMessages.FP_Action_Added_Tip_Title);
		tip.setMessage(FlashProgrammerMessages.FP_Action_Added_Tip_Message);
		
		// Get where the button lies in relation to the Dialog and then put the Tip below it
		Point location = button.getLocation();
		Rectangle bounds = button.getBounds();
		// getLocation is relative to the parent, so it is converted through the parent to display
		// coordinates. Then it is moved down by the button height. Example: a button at (10,40) in
		// its parent, 25 pixels high, puts the tip at the display point of (10,40) plus 25 in y.
		location = button.getParent().toDisplay(location);
		location.y += bounds.height;
		
		tip.setLocation(location);
		tip.setAutoHide(true);
		tip.setVisible(true);
	}
}
