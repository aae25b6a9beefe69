/*
 * Builds an action that runs diagnostics on the devices chosen in a device table. The action is
 * added to the flash page's actions or, in editing mode, takes the place of the edited action.
 * Editing mode and the edited action must be set before open. open builds the shell, fills it from
 * that action when editing, and blocks until closeDialog disposes the shell. Subclasses can change
 * the options, the check, the operation and the title through the protected hooks. The
 * full-diagnostics box is read and set only when it exists.
 */
package com.elnerix.flashprogrammer.editor;

import com.elnerix.flashprogrammer.config.ActionItem;
import com.elnerix.flashprogrammer.config.FlashDevice;
import com.elnerix.flashprogrammer.config.FlashProgrammerMessages;
import com.elnerix.flashprogrammer.config.providers.FlashDeviceProvider;

import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;

/**
 * Adds a diagnostics action on the chosen devices, a quick or a full one.
 */
public class DiagnosticsDialog extends Dialog implements IFlashTaskDialog
{
	protected Shell fShell;

	protected FlashPage fFlashPage;

	protected TableViewer fFlashTableViewer;

	protected Button fButtonFullDiagnostics;

	protected Button fButtonDiagnostics;

	protected Button fButtonCancel;

	/**
	 * Both editing fields are read by open and putAction, so they must be set before open.
	 */
	protected boolean fIsEditingDialog;

	protected ActionItem fEditAction;

	public DiagnosticsDialog(Shell parent, int style, FlashPage flashPage)
	{
		super(parent, style);
		fFlashPage = flashPage;
	}

	protected void createContent(Shell shell)
	{
		shell.setLayout(new GridLayout(1, false));
		FlashTableConfig tableConfig = new FlashTableConfig();
		tableConfig.setContainer(shell);
		tableConfig.setGroupLayoutSize(3);
		tableConfig.setTableHorizontalSpan(3);
		tableConfig.setTableHeightHint(100);
		tableConfig.setStyle(SWT.BORDER | SWT.FULL_SELECTION | SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL);
		fFlashTableViewer = fFlashPage.createFlashListTable(tableConfig);
		int selectedFlash = fFlashPage.getSelectedFlashIndex();
		if (fFlashTableViewer.getTable().getItemCount() > 0)
			fFlashTableViewer.getTable().setSelection(selectedFlash > -1 ? selectedFlash : 0);

		createOptions(shell);

		Composite buttons = new Composite(shell, SWT.NONE);
		buttons.setLayout(new GridLayout(2, false));
		buttons.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
		fButtonDiagnostics = new Button(buttons, SWT.PUSH);
		fButtonDiagnostics.setText(FlashProgrammerMessages.FP_Diagnostics_Page_Button_Action_Diagnostics);
		fButtonDiagnostics.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				// The device check comes first, then verifyUI, so no action is built without a
				// device.
				if (!isFlashSelected())
				{
					MessageDialog.openInformation(fShell, FlashProgrammerMessages.FP_Alert_Dialog_Title,
							FlashProgrammerMessages.FP_Error_Dialog_No_Flash_Selected);
					return;
				}
				if (!verifyUI())
					return;
				ActionItem action = getDialogAction();
				// The operation is set before createDescription so that the description matches
				// it.
				action.setOperation(getOperation());
				action.createDescription();
				// Marks the editor dirty before the action is stored.
				markDirty();
				putAction(action);
			}
		});
		fButtonCancel = new Button(buttons, SWT.PUSH);
		fButtonCancel.setText(FlashProgrammerMessages.FP_Common_Button_Done);
		fButtonCancel.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				closeDialog();
			}
		});
	}

	/**
	 * The settings of the action, between the device list and the buttons.
	 */
	protected void createOptions(Shell shell)
	{
		fButtonFullDiagnostics = new Button(shell, SWT.CHECK);
		fButtonFullDiagnostics.setText(FlashProgrammerMessages.FP_Diagnostics_Page_Button_Full_Diagnostics);
	}

	/**
	 * Checks the settings beyond the chosen devices, telling the user what is wrong.
	 */
	protected boolean verifyUI()
	{
		return true;
	}

	protected int getOperation()
	{
		return ActionItem.OPERATION_DIAGNOSTICS;
	}

	protected String getTitle()
	{
		return FlashProgrammerMessages.FP_Common_Flash_Operation_Diagnose;
	}

	/**
	 * Adds the action to the task, or puts it in place of the edited one and closes.
	 */
	protected void putAction(ActionItem action)
	{
		// Adding keeps the dialog open for further actions.
		if (!fIsEditingDialog)
		{
			fFlashPage.addAction(action);
		}
		else
		{
			// The replacement keeps the edited action's selected state and position, and the
			// dialog closes.
			action.setSelected(fEditAction.isSelected());
			fFlashPage.replaceAction(fEditAction, action);
			closeDialog();
		}
		// The actions table is refreshed in both cases.
		fFlashPage.getActionsTableViewer().refresh();
	}

	public void open()
	{
		Shell parent = getParent();
		fShell = new Shell(parent, SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM);
		fShell.setText(getTitle());
		createContent(fShell);
		// Filling happens after createContent because it needs the controls to exist.
		if (fIsEditingDialog)
			populateInterface(fEditAction);
		fShell.pack();
		fShell.open();
		Display display = parent.getDisplay();
		while (!fShell.isDisposed())
		{
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

	public ActionItem getDialogAction()
	{
		ActionItem action = new ActionItem();
		// Selection indices map to provider devices through getDevice, so the table rows must be
		// in the provider's order.
		action.clearFlashDeviceList();
		FlashDeviceProvider provider = (FlashDeviceProvider) fFlashTableViewer.getInput();
		for (int index : fFlashTableViewer.getTable().getSelectionIndices())
			action.addFlashDevice(provider.getDevice(index));
		// An overriding createOptions may leave the check box out, and then the full flag is not
		// set.
		if (fButtonFullDiagnostics != null)
			action.setFullDiagnostics(fButtonFullDiagnostics.getSelection());
		return action;
	}

	public void populateInterface(ActionItem action)
	{
		List<FlashDevice> devices = ((FlashDeviceProvider) fFlashTableViewer.getInput()).getDeviceList();
		fFlashTableViewer.getTable().deselectAll();
		for (int i = 0; i < devices.size(); i++)
		{
			// A row is reselected when the edited action's device list contains its device.
			if (action.getFlashDeviceList().contains(devices.get(i)))
				fFlashTableViewer.getTable().select(i);
		}
		if (fButtonFullDiagnostics != null)
			fButtonFullDiagnostics.setSelection(action.isFullDiagnostics());
		fButtonDiagnostics.setText(FlashProgrammerMessages.FP_Diagnostics_Page_Button_Action_Update_Diagnostics);
		fButtonCancel.setText(FlashProgrammerMessages.FP_Common_Button_Cancel);
	}

	public boolean isFlashSelected()
	{
		return fFlashTableViewer.getTable().getSelectionCount() > 0;
	}

	public FlashPage getParentFlashPage()
	{
		return fFlashPage;
	}

	public Shell getShell()
	{
		return fShell;
	}

	public void closeDialog()
	{
		fShell.dispose();
	}

	public boolean isEditingDialog()
	{
		return fIsEditingDialog;
	}

	public void setEditingDialog(boolean isEditingDialog)
	{
		fIsEditingDialog = isEditingDialog;
	}

	public ActionItem getEditAction()
	{
		return fEditAction;
	}

	public void setEditAction(ActionItem editAction)
	{
		fEditAction = editAction;
	}

	public void markDirty()
	{
		// The dirty flag belongs to the flash page's editor, not to this dialog.
		fFlashPage.getFlashEditorPart().markDirty();
	}
}
