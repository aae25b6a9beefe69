/*
 * Turns the program/verify dialog into one for checksum actions. It adds a group of radio buttons
 * choosing what the checksum covers and replaces the add button's listener with one that builds a
 * checksum action. The selected radio's index is the checksum-over value written into the action,
 * and populateInterface reads it back when editing. The file check passes without a file for the
 * range and flash choices. A memory-range choice forces the address restriction on.
 */
package com.elnerix.flashprogrammer.editor;

import com.elnerix.flashprogrammer.config.ActionItem;
import com.elnerix.flashprogrammer.config.FlashDevice;
import com.elnerix.flashprogrammer.config.FlashProgrammerMessages;
import com.elnerix.flashprogrammer.config.providers.FlashDeviceProvider;
import com.elnerix.flashprogrammer.editor.listeners.ProgramVerifyListeners;

import java.util.List;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;

/**
 * Adds a checksum action: over the file as programmed on the target, over the file on the host,
 * over an address range or over the whole flash of the chosen devices.
 */
public class ChecksumDialog extends ProgramVerifyDialog
{
	/**
	 * One radio button for each ActionItem.CHECKSUM_OVER_ value, in their order.
	 */
	protected Button[] fChecksumOver;

	public ChecksumDialog(Shell parent, int style, FlashPage flashPage)
	{
		super(parent, style, flashPage);
	}

	public ChecksumDialog(Shell parent, int style)
	{
		super(parent, style);
	}

	public ChecksumDialog(Shell parent)
	{
		super(parent);
	}

	protected void createContent(Shell shell)
	{
		// Five columns; the type panel and the button row each span four of them.
		shell.setLayout(new GridLayout(5, false));
		createFlashListTable(shell);
		createChecksumTypePanel(shell);
		createFileOptionsControls(shell);
		createRestrictPanel(shell);
		createOffsetPanel(shell);
		createButtons(shell);
		shell.setText(FlashProgrammerMessages.FP_Checksum_Page_Title);
	}

	protected void createChecksumTypePanel(Shell shell)
	{
		Group group = new Group(shell, SWT.NONE);
		group.setText(FlashProgrammerMessages.FP_Checksum_Page_Panel_Checksum_Type_Title);
		group.setLayout(new GridLayout(1, false));
		GridData gd = new GridData(SWT.FILL, SWT.FILL, false, false);
		gd.horizontalSpan = 4;
		group.setLayoutData(gd);
		String[] labels = { FlashProgrammerMessages.FP_Checksum_Page_Panel_Checksum_Type_Target,
				FlashProgrammerMessages.FP_Checksum_Page_Panel_Checksum_Type_Host,
				FlashProgrammerMessages.FP_Checksum_Page_Panel_Checksum_Type_Range,
				FlashProgrammerMessages.FP_Checksum_Page_Panel_Checksum_Type_Flash };
		fChecksumOver = new Button[labels.length];
		for (int i = 0; i < labels.length; i++)
		{
			fChecksumOver[i] = new Button(group, SWT.RADIO);
			fChecksumOver[i].setText(labels[i]);
		}
		// A new dialog starts with the checksum over the file on the target.
		fChecksumOver[ActionItem.CHECKSUM_OVER_FILE_ON_TARGET].setSelection(true);
	}

	protected void createButtons(Shell shell)
	{
		GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_END);
		gd.horizontalSpan = 4;
		Composite actionButtons = new Composite(shell, SWT.NONE);
		actionButtons.setLayout(new GridLayout(2, false));
		actionButtons.setLayoutData(gd);
		fButtonProgram = new Button(actionButtons, SWT.PUSH);
		fButtonProgram.setText(FlashProgrammerMessages.FP_Checksum_Page_Button_Action_Checksum);
		// createProgramVerifyListeners is overridden below, so this button gets the checksum
		// listener.
		fButtonProgram.addSelectionListener(createProgramVerifyListeners(this, ProgramVerifyListeners.BUTTON_ADD_PROGRAM));
		fButtonCancel = new Button(actionButtons, SWT.PUSH);
		fButtonCancel.setText(FlashProgrammerMessages.FP_Common_Button_Done);
		fButtonCancel.addSelectionListener(createProgramVerifyListeners(this, ProgramVerifyListeners.BUTTON_DONE));
	}

	/**
	 * The checksum button adds a checksum action; a file is needed only for a checksum over a
	 * file.
	 */
	protected ProgramVerifyListeners createProgramVerifyListeners(ProgramVerifyDialog dialog, int id)
	{
		// Only the add button changes; Done and the other ids keep the base behavior.
		if (id != ProgramVerifyListeners.BUTTON_ADD_PROGRAM)
			return super.createProgramVerifyListeners(dialog, id);
		return new ProgramVerifyListeners(dialog, id) {
			public void widgetSelected(SelectionEvent e)
			{
				// verifyUI reports problems itself; anything other than OK stops the add.
				if (verifyUI() != IStatus.OK)
					return;
				markDirty();
				ActionItem action = getDialogAction();
				// The operation is set before createDescription so that the description is for a
				// checksum.
				action.setOperation(ActionItem.OPERATION_CHECKSUM);
				action.createDescription();
				if (!isEditingDialog())
				{
					getParentFlashPage().addAction(action);
					// When adding, the dialog stays open for more actions and a tip confirms the
					// add. When editing, the new action takes the old one's selected state and
					// place, and the dialog closes.
					displayActionAddedTip((Button) e.getSource());
				}
				else
				{
					action.setSelected(getEditAction().isSelected());
					getParentFlashPage().replaceAction(getEditAction(), action);
					closeDialog();
				}
				// The actions table is refreshed in both cases.
				getParentFlashPage().getActionsTableViewer().refresh();
			}
		};
	}

	public boolean isFileSelected()
	{
		// The choices after the host-file one, the range and flash choices by label order, need no
		// file, so they pass the file check as if a file were chosen.
		return getChecksumOver() > ActionItem.CHECKSUM_OVER_FILE_ON_HOST || super.isFileSelected();
	}

	public int getChecksumOver()
	{
		for (int i = 0; i < fChecksumOver.length; i++)
		{
			if (fChecksumOver[i].getSelection())
				return i;
		}
		// With no radio selected, the result is the same as the initial default.
		return ActionItem.CHECKSUM_OVER_FILE_ON_TARGET;
	}

	public ActionItem getDialogAction()
	{
		ActionItem action = super.getDialogAction();
		action.setChecksumOver(getChecksumOver());
		// A memory-range checksum always restricts the range. Otherwise the restrict setting from
		// the base action is kept.
		action.setRestrictAddressRange(action.isRestrictAddrRange()
				|| getChecksumOver() == ActionItem.CHECKSUM_OVER_MEMORY_RANGE);
		return action;
	}

	public void populateInterface(ActionItem action)
	{
		// Reselects the rows whose device is in the edited action, matched with contains.
		List<FlashDevice> devices = ((FlashDeviceProvider) fFlashTableViewer.getInput()).getDeviceList();
		fFlashTableViewer.getTable().deselectAll();
		for (int i = 0; i < devices.size(); i++)
		{
			if (action.getFlashDeviceList().contains(devices.get(i)))
				fFlashTableViewer.getTable().select(i);
		}
		for (int i = 0; i < fChecksumOver.length; i++)
			fChecksumOver[i].setSelection(i == action.getChecksumOver());
		fButtonUseFileFromLC.setSelection(action.isUseFileFromLC());
		setFilePath(action.getFilePath());
		if (action.isUseFileFromLC())
			disableFilePathControls();
		fComboFileType.select(action.getFileType());
		fRestrictAddrGroup.setSelection(action.isRestrictAddrRange());
		// Addresses are shown as hex without a prefix; for example, 4096 shows as "1000".
		fTextAddressStart.setText(action.getRestrictAddressStart().toString(16));
		fTextAddressEnd.setText(action.getRestrictAddressEnd().toString(16));
		fOffsetAddrGroup.setSelection(action.isApplyAddressOffset());
		fTextOffset.setText(action.getAddressOffset().toString(16));
		// In editing mode the buttons read as update and cancel.
		fButtonProgram.setText(FlashProgrammerMessages.FP_Checksum_Page_Button_Action_Update_Checksum);
		fButtonCancel.setText(FlashProgrammerMessages.FP_Common_Button_Cancel);
	}
}
