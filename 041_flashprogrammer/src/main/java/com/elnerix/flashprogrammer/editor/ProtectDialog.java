/*
 * Builds a modal dialog for protect and unprotect actions, laid out like the erase dialog: a
 * multi-select device table, a sector table refilled from the devices chosen in it, a whole-device
 * checkbox, and Protect, Unprotect and Done buttons. Events go to ProtectListeners, with an id for
 * each control. open runs the event loop until closeDialog disposes the shell. getDialogAction
 * turns the selections into a new action, and populateInterface restores them when an action is
 * edited; sector rows are read only when the action is built.
 */
package com.elnerix.flashprogrammer.editor;

import com.elnerix.flashprogrammer.FlashUtils;
import com.elnerix.flashprogrammer.config.ActionItem;
import com.elnerix.flashprogrammer.config.FlashDevice;
import com.elnerix.flashprogrammer.config.FlashProgrammerMessages;
import com.elnerix.flashprogrammer.config.FlashSector;
import com.elnerix.flashprogrammer.config.providers.FlashDeviceProvider;
import com.elnerix.flashprogrammer.config.providers.SectorListLabelProvider;
import com.elnerix.flashprogrammer.editor.listeners.ProtectListeners;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;

/**
 * Adds a protect or an unprotect action: of whole devices or of the sectors chosen in the sector
 * list of the chosen devices.
 */
public class ProtectDialog extends Dialog implements IFlashTaskDialog
{
	protected Shell fShell;

	/**
	 * Set only by the three-argument constructor; the device table, the page's selected index and
	 * markDirty all use it.
	 */
	protected FlashPage fFlashPage;

	protected TableViewer fFlashTableViewer;

	protected TableViewer fSectorTableViewer;

	protected Button fButtonProtectDevice;

	protected Button fButtonProtect;

	protected Button fButtonUnprotect;

	protected Button fButtonCancel;

	/**
	 * Set before open; when true, open fills the widgets from fEditAction.
	 */
	protected boolean fIsEditingDialog;

	protected ActionItem fEditAction;

	public ProtectDialog(Shell parent, int style, FlashPage flashPage)
	{
		super(parent, style);
		fFlashPage = flashPage;
	}

	public ProtectDialog(Shell parent, int style)
	{
		super(parent, style);
	}

	public ProtectDialog(Shell parent)
	{
		this(parent, SWT.NONE);
	}

	protected void createFlashListTable(Shell shell)
	{
		FlashTableConfig tableConfig = new FlashTableConfig();
		tableConfig.setContainer(shell);
		tableConfig.setGroupLayoutSize(3);
		tableConfig.setTableHorizontalSpan(3);
		tableConfig.setTableHeightHint(100);
		tableConfig.setStyle(SWT.BORDER | SWT.FULL_SELECTION | SWT.MULTI | SWT.V_SCROLL | SWT.H_SCROLL);
		fFlashTableViewer = fFlashPage.createFlashListTable(tableConfig);
		// Selects the page's selected device, or row 0 when the page reports -1; an empty table
		// stays unselected. This selection decides the first sector list.
		int selectedFlash = fFlashPage.getSelectedFlashIndex();
		if (fFlashTableViewer.getTable().getItemCount() > 0)
			fFlashTableViewer.getTable().setSelection(selectedFlash > -1 ? selectedFlash : 0);
	}

	protected void createSectorTable(Shell shell)
	{
		Group group = new Group(shell, SWT.NONE);
		// The sector group reuses the erase page's title and column names.
		group.setText(FlashProgrammerMessages.FP_Erase_Blank_Page_Table_Sectors_Title);
		group.setLayout(new GridLayout(1, false));
		group.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		fButtonProtectDevice = new Button(group, SWT.CHECK);
		fButtonProtectDevice.setText(FlashProgrammerMessages.FP_Protect_Page_Protect_All_Device);
		fButtonProtectDevice.addSelectionListener(createProtectListeners(this, 3));

		Table table = new Table(group, SWT.BORDER | SWT.FULL_SELECTION | SWT.MULTI | SWT.V_SCROLL);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		gd.heightHint = 150;
		table.setLayoutData(gd);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		// Adds a hidden, zero-width first column; the loop starts at 1 to skip its "invisible"
		// name.
		new TableColumn(table, SWT.LEFT).setWidth(0);
		for (int i = 1; i < EraseBlankCheckDialog.sectorTableColumnNames.length; i++)
		{
			TableColumn column = new TableColumn(table, SWT.LEFT);
			column.setText(EraseBlankCheckDialog.sectorTableColumnNames[i]);
			column.pack();
		}
		fSectorTableViewer = new TableViewer(table);
		fSectorTableViewer.setContentProvider(new ArrayContentProvider());
		fSectorTableViewer.setLabelProvider(new SectorListLabelProvider(fSectorTableViewer, 8));
		// Reads the device selection, so createFlashListTable must have run first.
		fSectorTableViewer.setInput(getSectorsForSelectedDevices());

		// Device selection changes reach a listener that holds both viewers; unlike in the erase
		// dialog, the sector table gets no listener of its own.
		fFlashTableViewer.getTable().addSelectionListener(
				createProtectListeners(this, fFlashTableViewer, fSectorTableViewer, 0));
	}

	protected void createButtons(Shell shell)
	{
		Composite actionButtons = new Composite(shell, SWT.NONE);
		actionButtons.setLayout(new GridLayout(3, false));
		actionButtons.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));

		fButtonProtect = new Button(actionButtons, SWT.PUSH);
		fButtonProtect.setText(FlashProgrammerMessages.FP_Protect_Page_Add_Protect_Action);
		fButtonProtect.addSelectionListener(createProtectListeners(this, 2));

		fButtonUnprotect = new Button(actionButtons, SWT.PUSH);
		fButtonUnprotect.setText(FlashProgrammerMessages.FP_Protect_Page_Add_Unprotect_Action);
		fButtonUnprotect.addSelectionListener(createProtectListeners(this, 5));

		fButtonCancel = new Button(actionButtons, SWT.PUSH);
		fButtonCancel.setText(FlashProgrammerMessages.FP_Common_Button_Done);
		fButtonCancel.addSelectionListener(createProtectListeners(this, 4));
	}

	protected void createContent(Shell shell)
	{
		// The device table comes first because the sector table reads its selection and hooks a
		// listener on it.
		shell.setLayout(new GridLayout(1, false));
		createFlashListTable(shell);
		createSectorTable(shell);
		createButtons(shell);
	}

	public void open()
	{
		Shell parent = getParent();
		fShell = new Shell(parent, SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM);
		fShell.setText(FlashProgrammerMessages.FP_Protect_Page_Title);
		createContent(fShell);
		if (fIsEditingDialog)
			populateInterface(fEditAction);
		fShell.pack();
		fShell.open();
		Display display = parent.getDisplay();
		// Blocks until the shell is disposed, normally by closeDialog.
		while (!fShell.isDisposed())
		{
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

	public ActionItem getDialogAction()
	{
		// Builds a new action on each call, with the selected devices in the order the table
		// reports them. Sector numbers are rows of the sector table, built from those same
		// devices, and are left out when the whole device is protected. The operation is not set
		// here.
		ActionItem action = createActionItem();
		action.clearFlashDeviceList();
		for (FlashDevice device : getSelectFlashDevices())
			action.addFlashDevice(device);
		action.setProtectDevice(isProtectDevice());
		action.clearSectorList();
		if (!isProtectDevice())
		{
			for (int index : fSectorTableViewer.getTable().getSelectionIndices())
				action.addSector(Integer.valueOf(index));
		}
		return action;
	}

	public void populateInterface(ActionItem action)
	{
		List<FlashDevice> devices = ((FlashDeviceProvider) fFlashTableViewer.getInput()).getDeviceList();
		// Selects the rows whose device the action holds, matched by equals through contains, and
		// clears all others.
		fFlashTableViewer.getTable().deselectAll();
		for (int i = 0; i < devices.size(); i++)
		{
			if (action.getFlashDeviceList().contains(devices.get(i)))
				fFlashTableViewer.getTable().select(i);
		}
		// Rebuilt for the restored devices before any sector rows are selected, since the stored
		// numbers index that list.
		fSectorTableViewer.setInput(getSectorsForSelectedDevices());
		fButtonProtectDevice.setSelection(action.isProtectDevice());
		enableSectorList(!action.isProtectDevice());
		if (action.getSectorList() != null)
		{
			for (Integer sector : action.getSectorList())
				fSectorTableViewer.getTable().select(sector.intValue());
		}
		fButtonProtect.setText(FlashProgrammerMessages.FP_Protect_Page_Add_Protect_Action_Update);
		fButtonUnprotect.setText(FlashProgrammerMessages.FP_Protect_Page_Add_Unprotect_Action_Update);
		// Only the button of the action's own operation stays enabled, and Done reads Cancel while
		// editing.
		fButtonProtect.setEnabled(action.getOperation() == ActionItem.OPERATION_PROTECT);
		fButtonUnprotect.setEnabled(action.getOperation() == ActionItem.OPERATION_UNPROTECT);
		fButtonCancel.setText(FlashProgrammerMessages.FP_Common_Button_Cancel);
	}

	/**
	 * The sectors of the chosen devices, one after the other; the sector numbers of an action
	 * index this list.
	 */
	public List<FlashSector> getSectorsForSelectedDevices()
	{
		return FlashUtils.getSectorsForDevices(getSelectFlashDevices());
	}

	public List<FlashDevice> getSelectFlashDevices()
	{
		// Empty when nothing is selected; each row index maps to a device through the provider.
		List<FlashDevice> devices = new ArrayList<FlashDevice>();
		FlashDeviceProvider provider = (FlashDeviceProvider) fFlashTableViewer.getInput();
		for (int index : fFlashTableViewer.getTable().getSelectionIndices())
			devices.add(provider.getDevice(index));
		return devices;
	}

	public boolean isFlashSelected()
	{
		return fFlashTableViewer.getTable().getSelectionCount() > 0;
	}

	public boolean isProtectDevice()
	{
		return fButtonProtectDevice.getSelection();
	}

	/**
	 * This method and setUnProtectEnabled are public switches for the sector table and the
	 * Unprotect button, beyond what populateInterface sets.
	 */
	public void enableSectorList(boolean enable)
	{
		fSectorTableViewer.getTable().setEnabled(enable);
	}

	public void setUnProtectEnabled(boolean enable)
	{
		fButtonUnprotect.setEnabled(enable);
	}

	public int getSelectedSectorCount()
	{
		return fSectorTableViewer.getTable().getSelectionCount();
	}

	public TableViewer getFlashTableViewer()
	{
		return fFlashTableViewer;
	}

	public TableViewer getSectorTableViewer()
	{
		return fSectorTableViewer;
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
		// Goes through the page's editor part, so it needs fFlashPage.
		fFlashPage.getFlashEditorPart().markDirty();
	}

	protected ActionItem createActionItem()
	{
		// Can be overridden, like the listener factories below, so a subclass can supply its own
		// action or listener types.
		return new ActionItem();
	}

	protected ProtectListeners createProtectListeners(ProtectDialog dialog, int id)
	{
		return new ProtectListeners(dialog, id);
	}

	protected ProtectListeners createProtectListeners(ProtectDialog dialog,
			TableViewer flashTableViewer, TableViewer sectorTableViewer, int id)
	{
		return new ProtectListeners(dialog, flashTableViewer, sectorTableViewer, id);
	}
}
