/*
 * Builds a modal dialog for erase and blank check actions: a multi-select table of the page's
 * flash devices, a sector table refilled from the devices chosen there, a chip-erase checkbox, and
 * Erase, Blank Check and Done buttons. createContent builds the widgets in a fixed order, and each
 * control's events go to an EraseBlankCheckListeners, made by the factory methods with its own id.
 * open blocks in the event loop until closeDialog disposes the shell. getDialogAction reads the
 * current selections into a new action, and populateInterface sets them back from an action being
 * edited.
 */
package com.elnerix.flashprogrammer.editor;

import com.elnerix.flashprogrammer.FlashUtils;
import com.elnerix.flashprogrammer.config.ActionItem;
import com.elnerix.flashprogrammer.config.FlashDevice;
import com.elnerix.flashprogrammer.config.FlashProgrammerMessages;
import com.elnerix.flashprogrammer.config.FlashSector;
import com.elnerix.flashprogrammer.config.providers.FlashDeviceProvider;
import com.elnerix.flashprogrammer.config.providers.SectorListLabelProvider;
import com.elnerix.flashprogrammer.editor.listeners.EraseBlankCheckListeners;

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
 * Adds an erase or a blank check action: of whole devices (chip erase) or of the sectors chosen
 * in the sector list of the chosen devices.
 */
public class EraseBlankCheckDialog extends Dialog implements IFlashTaskDialog
{
	/**
	 * The columns of the sector table: an invisible column, name, start and end address.
	 */
	public static final String sectorTableColumnNames[] = { "invisible", //$NON-NLS-1$
			FlashProgrammerMessages.FP_Erase_Blank_Page_Table_Sectors_Column_Name,
			FlashProgrammerMessages.FP_Erase_Blank_Page_Table_Sectors_Column_Start,
			FlashProgrammerMessages.FP_Erase_Blank_Page_Table_Sectors_Column_End };

	/**
	 * Created in open and disposed by closeDialog; the event loop in open runs until then.
	 */
	protected Shell fShell;

	/**
	 * Set only by the constructor that takes it; the flash table, the selected index and markDirty
	 * all come through it.
	 */
	protected FlashPage fFlashPage;

	protected TableViewer fFlashTableViewer;

	protected TableViewer fSectorTableViewer;

	protected Button fButtonChipErase;

	protected Button fButtonErase;

	protected Button fButtonBlankCheck;

	protected Button fButtonCancel;

	/**
	 * Set with setEditingDialog and setEditAction before open, which then fills the widgets from
	 * fEditAction.
	 */
	protected boolean fIsEditingDialog;

	protected ActionItem fEditAction;

	public EraseBlankCheckDialog(Shell parent, int style, FlashPage flashPage)
	{
		super(parent, style);
		fFlashPage = flashPage;
	}

	public EraseBlankCheckDialog(Shell parent, int style)
	{
		super(parent, style);
	}

	public EraseBlankCheckDialog(Shell parent)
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
		// Selects the page's selected device, or row 0 when the page reports -1 for none; an empty
		// table gets no selection. This selection decides the first sector list.
		int selectedFlash = fFlashPage.getSelectedFlashIndex();
		if (fFlashTableViewer.getTable().getItemCount() > 0)
			fFlashTableViewer.getTable().setSelection(selectedFlash > -1 ? selectedFlash : 0);
	}

	protected void createSectorTable(Shell shell)
	{
		Group group = new Group(shell, SWT.NONE);
		group.setText(FlashProgrammerMessages.FP_Erase_Blank_Page_Table_Sectors_Title);
		group.setLayout(new GridLayout(1, false));
		group.setLayoutData(new GridData(SWT.FILL, SWT.FILL, true, true));

		fButtonChipErase = new Button(group, SWT.CHECK);
		fButtonChipErase.setText(FlashProgrammerMessages.FP_Erase_Blank_Page_Checkbox_Erase_All);
		fButtonChipErase.addSelectionListener(createEraseBlankCheckListeners(this, 5));

		Table table = new Table(group, SWT.BORDER | SWT.FULL_SELECTION | SWT.MULTI | SWT.V_SCROLL);
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		gd.heightHint = 150;
		table.setLayoutData(gd);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		// The first column has width 0 and no header text, so the loop starts at 1 to skip the
		// "invisible" entry.
		new TableColumn(table, SWT.LEFT).setWidth(0);
		for (int i = 1; i < sectorTableColumnNames.length; i++)
		{
			TableColumn column = new TableColumn(table, SWT.LEFT);
			column.setText(sectorTableColumnNames[i]);
			column.pack();
		}
		fSectorTableViewer = new TableViewer(table);
		fSectorTableViewer.setContentProvider(new ArrayContentProvider());
		fSectorTableViewer.setLabelProvider(new SectorListLabelProvider(fSectorTableViewer, 8));
		// Reads the flash table's selection, so createFlashListTable must have run first.
		fSectorTableViewer.setInput(getSectorsForSelectedDevices());

		// The flash table and the sector table both report to listeners that hold both viewers;
		// the id tells the two apart.
		fFlashTableViewer.getTable().addSelectionListener(
				createEraseBlankCheckListeners(this, fFlashTableViewer, fSectorTableViewer, 0));
		table.addSelectionListener(createEraseBlankCheckListeners(this, fFlashTableViewer, fSectorTableViewer, 1));
	}

	protected void createButtons(Shell shell)
	{
		// Puts the three buttons in one row, aligned to the right of the dialog.
		Composite actionButtons = new Composite(shell, SWT.NONE);
		actionButtons.setLayout(new GridLayout(3, false));
		actionButtons.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));

		fButtonErase = new Button(actionButtons, SWT.PUSH);
		fButtonErase.setText(FlashProgrammerMessages.FP_Erase_Blank_Page_Button_Action_Erase);
		fButtonErase.addSelectionListener(createEraseBlankCheckListeners(this, 2));

		fButtonBlankCheck = new Button(actionButtons, SWT.PUSH);
		fButtonBlankCheck.setText(FlashProgrammerMessages.FP_Erase_Blank_Page_Button_Action_Blank);
		fButtonBlankCheck.addSelectionListener(createEraseBlankCheckListeners(this, 3));

		fButtonCancel = new Button(actionButtons, SWT.PUSH);
		fButtonCancel.setText(FlashProgrammerMessages.FP_Common_Button_Done);
		fButtonCancel.addSelectionListener(createEraseBlankCheckListeners(this, 4));
	}

	protected void createContent(Shell shell)
	{
		// Order matters: the sector table reads the flash selection and hooks a listener on the
		// flash table, so that table must come first.
		shell.setLayout(new GridLayout(1, false));
		createFlashListTable(shell);
		createSectorTable(shell);
		createButtons(shell);
	}

	public void open()
	{
		Shell parent = getParent();
		fShell = new Shell(parent, SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM);
		fShell.setText(FlashProgrammerMessages.FP_Erase_Blank_Page_Title);
		createContent(fShell);
		// Filled after the widgets exist and before pack, so the dialog is sized to fit the edited
		// state.
		if (fIsEditingDialog)
			populateInterface(fEditAction);
		fShell.pack();
		fShell.open();
		Display display = parent.getDisplay();
		// Blocks the caller until the shell is disposed, normally by closeDialog.
		while (!fShell.isDisposed())
		{
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

	public ActionItem getDialogAction()
	{
		// Builds a new action on each call, holding the selected devices in the order the table
		// reports them. Sector numbers are rows of the sector table, which lists the sectors of
		// those same devices, so they only mean something with that device selection; with chip
		// erase the sector list stays empty. The operation is not set here.
		ActionItem action = createActionItem();
		action.clearFlashDeviceList();
		for (FlashDevice device : getSelectFlashDevices())
			action.addFlashDevice(device);
		action.setChipErase(isChipErase());
		action.clearSectorList();
		if (!isChipErase())
		{
			for (int index : fSectorTableViewer.getTable().getSelectionIndices())
				action.addSector(Integer.valueOf(index));
		}
		return action;
	}

	public void populateInterface(ActionItem action)
	{
		List<FlashDevice> devices = ((FlashDeviceProvider) fFlashTableViewer.getInput()).getDeviceList();
		// Devices are matched through contains, that is by equals, and rows not in the action are
		// left deselected.
		fFlashTableViewer.getTable().deselectAll();
		for (int i = 0; i < devices.size(); i++)
		{
			if (action.getFlashDeviceList().contains(devices.get(i)))
				fFlashTableViewer.getTable().select(i);
		}
		// The sector list is rebuilt for the restored devices before its rows are selected,
		// because the stored numbers are rows of that list.
		fSectorTableViewer.setInput(getSectorsForSelectedDevices());
		fButtonChipErase.setSelection(action.isChipErase());
		fSectorTableViewer.getTable().setEnabled(!action.isChipErase());
		if (action.getSectorList() != null)
		{
			for (Integer sector : action.getSectorList())
				fSectorTableViewer.getTable().select(sector.intValue());
		}
		fButtonErase.setText(FlashProgrammerMessages.FP_Erase_Blank_Page_Button_Action_Update_Erase);
		fButtonBlankCheck.setText(FlashProgrammerMessages.FP_Erase_Blank_Page_Button_Action_Update_Blank);
		// Only the button of the action's own operation stays enabled, so an edit can't change the
		// operation; Done becomes Cancel.
		fButtonErase.setEnabled(action.getOperation() == ActionItem.OPERATION_ERASE);
		fButtonBlankCheck.setEnabled(action.getOperation() == ActionItem.OPERATION_BLANK_CHECK);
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
		// Empty when no row is selected; each row index maps to a device through the provider.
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

	public boolean isChipErase()
	{
		return fButtonChipErase.getSelection();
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

	/**
	 * Subclasses can override this and the listener factories to supply their own action or
	 * listener types.
	 */
	protected ActionItem createActionItem()
	{
		return new ActionItem();
	}

	protected EraseBlankCheckListeners createEraseBlankCheckListeners(EraseBlankCheckDialog dialog, int id)
	{
		return new EraseBlankCheckListeners(dialog, id);
	}

	protected EraseBlankCheckListeners createEraseBlankCheckListeners(EraseBlankCheckDialog dialog,
			TableViewer flashTableViewer, TableViewer sectorTableViewer, int id)
	{
		return new EraseBlankCheckListeners(dialog, flashTableViewer, sectorTableViewer, id);
	}
}
