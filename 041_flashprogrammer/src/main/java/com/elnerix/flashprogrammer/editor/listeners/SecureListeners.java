package com.elnerix.flashprogrammer.editor.listeners;

import com.elnerix.flashprogrammer.config.ActionItem;
import com.elnerix.flashprogrammer.config.FlashProgrammerMessages;
import com.elnerix.flashprogrammer.editor.SecureDialog;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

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
 * Handles selection events from the secure dialog, one instance per control ID.
 */
public class SecureListeners extends SelectionAdapter {
	// Data members
	protected SecureDialog fSecureDialog;
	protected TableViewer fFlashTableViewer;
	protected int fControlID;
	
	// Constants and IDs
	public static final int TABLE_FLASH_LIST = 0;
	/**
	 * ID 1 is not used by this listener.
	 */
	public static final int BUTTON_ADD_SECURE = 2;
	public static final int BUTTON_SECURE_DEVICE = 3;
	public static final int BUTTON_DONE = 4;
	public static final int BUTTON_ADD_UNSECURE = 5;
	
	/**
	 * Constructor for SecureListeners
	 * @param secureDialog - Parent dialog to the control
	 * @param id - ID of the selected control
	 */
	public SecureListeners(SecureDialog secureDialog, int id)
	{
		fSecureDialog = secureDialog;
		fControlID = id;
	}
	
	/**
	 * Constructor for SecureListeners where fFlashTableViewer is set.
	 * @param secureDialog - Parent dialog to the control
	 * @param flashViewer - TableViewer for the Flash device list
	 * @param id - ID of the selected control
	 */
	public SecureListeners(SecureDialog secureDialog, TableViewer flashViewer,int id)
	{
		fSecureDialog = secureDialog;
		fControlID = id;
		fFlashTableViewer = flashViewer;
	}
	public void widgetSelected(SelectionEvent e) {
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
				// Selecting a flash device needs no action here beyond the viewer being set.
				assert fFlashTableViewer != null;
				break;
				
			case BUTTON_ADD_SECURE:
			case BUTTON_ADD_UNSECURE:
				assert fSecureDialog != null;
				
				// Verify the controls in represent a valid set of actions
				if(verifyUI() != IStatus.OK)
				{
					return;
				}
				
				fSecureDialog.markDirty();
				
				ActionItem action = fSecureDialog.getDialogAction();
				assert action != null;
				// Secure sets the device flag and shows a warning only after validation has
				// passed, before the action is added. Unsecure clears the flag.
				if(fControlID == BUTTON_ADD_SECURE)
				{
					// Secure operation
					action.setOperation(9);
					action.setSecureDevice(true);
					MessageDialog.openWarning(fSecureDialog.getShell(),
							"Secure operation warning",
							"Make sure that you remember the password and the password format because it is the only way to unsecure the device. Please read the documentation before attempting to use these operations.");
				}
				else
				{
					// Unsecure operation
					action.setOperation(10);
					action.setSecureDevice(false);
				}
				action.createDescription();
				// Add mode appends the action and keeps the dialog open. Edit mode replaces the
				// edited action, keeps its selection state and closes the dialog.
				if(!fSecureDialog.isEditingDialog())
				{
					fSecureDialog.getParentFlashPage().addAction(action);
					fSecureDialog.getParentFlashPage().getActionsTableViewer().refresh();
				}
				else
				{
					ActionItem oldAction = fSecureDialog.getEditAction();
					fSecureDialog.getParentFlashPage().replaceAction(oldAction,action);
					if(oldAction.isSelected())
					{
						action.setSelected(true);
					}
					else
					{
						action.setSelected(false);
					}
					fSecureDialog.getParentFlashPage().getActionsTableViewer().refresh();
					fSecureDialog.closeDialog();
				}
				
				// The tip needs a Button source and is shown only in add mode.
				if(!fSecureDialog.isEditingDialog())
				{
					// Display the action added Tip
					displayActionAddedTip(button);
				}
				break;
				
			case BUTTON_DONE:
				assert fSecureDialog != null;
				
				fSecureDialog.closeDialog();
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
		if(!fSecureDialog.isFlashSelected())
		{
			MessageDialog.openInformation(fSecureDialog.getShell(), 
					FlashProgrammerMessages.FP_Alert_Dialog_Title,
					FlashProgrammerMessages.FP_Error_Dialog_No_Flash_Selected);
			return IStatus.ERROR;
		}
		// If 'Secure' is selected, check that the password is valid
		if(fControlID == BUTTON_ADD_SECURE)
		{
			// Only the secure operation checks the password. Unsecure accepts whatever is entered.
			String password = fSecureDialog.getPassword();
			if(!isPasswordValid(password))
			{
				MessageDialog.openInformation(fSecureDialog.getShell(),
						"Password invalid",
						"Please make sure the password is valid. Each 16-bit halfword needs to contain both 1’s and 0’s.");
				return IStatus.ERROR;
			}
		}
		
		return IStatus.OK;
	}
	
	/*
	 * Function to check if the password is valid.
	 * Only the hex format is accepted; any other format is reported as invalid.
	 */
	protected boolean isPasswordValid(String password)
	{
		// Only the hex input format is checked. Every other format returns false, so securing in
		// another format always fails validation.
		SecureDialog.Format inputFormat = fSecureDialog.getInputFormat();
		if(inputFormat.equals(SecureDialog.Format.HEXFORMAT))
			return checkHexPasswordValidity(password);
		else
			return false;
	}
	/*
	 * Hex format: 16 hex digits forming 4 half words, i.e. an 8-byte password
	 */
	protected boolean checkHexPasswordValidity(String password)
	{
		//look for a collection of 4 valid half words
		Pattern patt = Pattern.compile("[0-9a-fA-F]*");
		// The pattern also matches an empty string. The length test is what rejects empty or short
		// input, and exactly 16 digits gives four halfwords.
		Matcher m = patt.matcher(password);
		
		if(!m.matches() || password.length() != 16)
			return false;
			
		// The password is split into four 4-digit halfwords, and each must hold both 1 and 0 bits.
		// Example: "1234ABCD0000EF01" fails on its third part, 0000. Four hex digits never exceed
		// 0xFFFF, so valueOf cannot overflow.
		for(int i = 0; i < 4; i++)
		{
			//check each password part
			String passwordPartString = password.substring(i*4, i*4+4);
			//disallow all zeros and all ones
			if((Integer.valueOf(passwordPartString, 16) == 0x0ffff) || (Integer.valueOf(passwordPartString, 16) == 0x0000))
				return false;
		}
		
		//if everything can be extracted correctly, then the format is correct
		return true;
	}
	
	/**
	 * Display the Action Added Tip. This method draws the Action Added Tip under
	 * the button passed to the method.
	 * @param button - Button that was clicked in order to display the Action Added Tip
	 */
	protected void displayActionAddedTip(Button button)
	{
		assert button != null;
		
		ToolTip tip = new ToolTip(fSecureDialog.getShell(),SWT.BALLOON | SWT.ICON_INFORMATION);
		tip.setText(FlashProgrammerMessages.FP_Action_Added_Tip_Title);
		tip.setMessage(FlashProgrammerMessages.FP_Action_Added_Tip_Message);
		
		// Get where the button lies in relation to the Dialog and then put the Tip below it
		Point location = button.getLocation();
		Rectangle bounds = button.getBounds();
		// Converts to display coordinates and moves down by the button height so the tip appears
		// under the button.
		location = button.getParent().toDisplay(location);
		location.y += bounds.height;
		
		tip.setLocation(location);
		tip.setAutoHide(true);
		tip.setVisible(true);
	}
}
