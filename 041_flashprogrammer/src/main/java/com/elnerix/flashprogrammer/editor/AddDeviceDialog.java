/*
 * Lets the user pick flash devices for the chosen platform and add them to the flash page. open
 * builds the shell and then blocks in an event loop until Done disposes it. The platform combo
 * picks which list of fDeviceList feeds the table as {device, organization} rows, and the filter
 * text hides rows by device name. Add clones each selected device and organization and has the
 * parser fill in the sectors for the platform's id. It sets the base address to the organization's
 * start and hands the device to the page. It then stores the platform index and updates the memory
 * buffer.
 */
package com.elnerix.flashprogrammer.editor;

import com.elnerix.flashprogrammer.config.FlashDevice;
import com.elnerix.flashprogrammer.config.FlashOrganization;
import com.elnerix.flashprogrammer.config.FlashProgrammerMessages;
import com.elnerix.flashprogrammer.config.FlashSector;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ArrayContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.viewers.ViewerFilter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Dialog;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.swt.widgets.ToolTip;

/**
 * Adds flash devices to the task: the devices the debug database knows for the chosen platform,
 * each in each of its organizations. An added device gets its sectors, and the task its memory
 * buffer, from the database.
 */
public class AddDeviceDialog extends Dialog
{
	protected Shell fShell;

	protected FlashPage fFlashPage;

	/**
	 * For each platform (in the order of the task's platforms) the devices the database has.
	 */
	protected List<List<FlashDevice>> fDeviceList;

	protected List<String> fPlatformNames;

	protected Combo fComboPlatform;

	protected Text fTextFilter;

	protected TableViewer fDeviceTableViewer;

	public AddDeviceDialog(Shell parent, int style, FlashPage flashPage, List<List<FlashDevice>> deviceList,
			List<String> platformNames)
	{
		super(parent, style);
		fFlashPage = flashPage;
		fDeviceList = deviceList;
		fPlatformNames = platformNames;
	}

	public AddDeviceDialog(Shell parent, FlashPage flashPage, List<List<FlashDevice>> deviceList,
			List<String> platformNames)
	{
		this(parent, SWT.NONE, flashPage, deviceList, platformNames);
	}

	/**
	 * Factory for the parser used by addSelectedDevices; a subclass can supply another.
	 */
	protected FlashXMLParser createFlashXMLParser()
	{
		return new FlashXMLParser();
	}

	protected void createContent(Shell shell)
	{
		shell.setLayout(new GridLayout(1, false));
		fComboPlatform = new Combo(shell, SWT.DROP_DOWN | SWT.READ_ONLY);
		fComboPlatform.setItems(fPlatformNames.toArray(new String[fPlatformNames.size()]));
		int platform = fFlashPage.getWorkingCopyConfiguration().getSelectedPlatformIndex();
		// Preselects the platform stored in the configuration and falls back to the first when the
		// stored index is past the names; for example, index 3 with two names selects 0.
		fComboPlatform.select(platform < fPlatformNames.size() ? platform : 0);
		fComboPlatform.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				// A new platform rebuilds the rows from that platform's device list.
				fDeviceTableViewer.setInput(getRows());
			}
		});

		fTextFilter = new Text(shell, SWT.BORDER | SWT.SEARCH);
		fTextFilter.setMessage(FlashProgrammerMessages.FP_Add_Device_Page_Default_Filter);
		fTextFilter.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		fTextFilter.addModifyListener(new ModifyListener() {
			public void modifyText(ModifyEvent e)
			{
				// refresh re-runs the filter over the same rows without rebuilding them.
				fDeviceTableViewer.refresh();
			}
		});

		Table table = new Table(shell, SWT.BORDER | SWT.FULL_SELECTION | SWT.MULTI | SWT.V_SCROLL);
		GridData gd = new GridData(GridData.FILL_BOTH);
		gd.heightHint = 250;
		table.setLayoutData(gd);
		table.setHeaderVisible(true);
		table.setLinesVisible(true);
		TableColumn column = new TableColumn(table, SWT.LEFT);
		column.setText(FlashProgrammerMessages.FP_Add_Device_Page_Flash_Table_Column_Name);
		column.setWidth(250);
		column = new TableColumn(table, SWT.LEFT);
		column.setText(FlashProgrammerMessages.FP_Add_Device_Page_Flash_Table_Column_Organization);
		column.setWidth(120);
		fDeviceTableViewer = new TableViewer(table);
		fDeviceTableViewer.setContentProvider(new ArrayContentProvider());
		fDeviceTableViewer.setLabelProvider(new RowLabelProvider());
		fDeviceTableViewer.addFilter(new ViewerFilter() {
			public boolean select(Viewer viewer, Object parentElement, Object element)
			{
				// The match is case-insensitive and on the device name only; for example, " Flash
				// " becomes "flash" and keeps a device named "MyFLASH". An empty filter keeps
				// every row.
				String filter = fTextFilter.getText().trim().toLowerCase();
				return ((FlashDevice) ((Object[]) element)[0]).getName().toLowerCase().contains(filter);
			}
		});
		fDeviceTableViewer.setInput(getRows());

		Composite buttons = new Composite(shell, SWT.NONE);
		buttons.setLayout(new GridLayout(2, false));
		buttons.setLayoutData(new GridData(GridData.HORIZONTAL_ALIGN_END));
		final Button add = new Button(buttons, SWT.PUSH);
		add.setText(FlashProgrammerMessages.FP_Add_Device_Button_Add_Device);
		add.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				addSelectedDevices(add);
			}
		});
		Button done = new Button(buttons, SWT.PUSH);
		done.setText(FlashProgrammerMessages.FP_Common_Button_Done);
		done.addSelectionListener(new SelectionAdapter() {
			public void widgetSelected(SelectionEvent e)
			{
				// Disposing the shell ends the event loop in open.
				fShell.dispose();
			}
		});
	}

	/**
	 * The rows of the device table: {device, organization} for each organization of each device
	 * of the chosen platform.
	 */
	private List<Object[]> getRows()
	{
		List<Object[]> rows = new ArrayList<Object[]>();
		int platform = fComboPlatform.getSelectionIndex();
		// A platform with no device list gives an empty table.
		List<FlashDevice> devices = platform < fDeviceList.size() ? fDeviceList.get(platform) : null;
		if (devices != null)
		{
			for (FlashDevice device : devices)
			{
				// One row for each organization, so a device with three organizations shows as
				// three rows.
				for (FlashOrganization organization : device.getOrganizationList())
					rows.add(new Object[] { device, organization });
			}
		}
		return rows;
	}

	protected void addSelectedDevices(Button button)
	{
		IStructuredSelection selection = (IStructuredSelection) fDeviceTableViewer.getSelection();
		if (selection.isEmpty())
		{
			MessageDialog.openInformation(fShell, FlashProgrammerMessages.FP_Alert_Dialog_Title,
					FlashProgrammerMessages.FP_Error_Dialog_No_Device_To_Be_added);
			return;
		}
		int platform = fComboPlatform.getSelectionIndex();
		// The combo index is used directly on the task's platforms, so the names must be in the
		// same order as that list.
		String platformId = fFlashPage.getTargetTask().getPlatforms().get(platform);
		FlashXMLParser parser = createFlashXMLParser();
		for (Object row : selection.toList())
		{
			// Cloning leaves the listed device untouched and gives each add its own object, so
			// adding the same row twice adds two devices. The sectors are emptied before the
			// parser fills them.
			FlashDevice device = (FlashDevice) ((FlashDevice) ((Object[]) row)[0]).clone();
			device.setSectors(new ArrayList<FlashSector>());
			device.setOrganization((FlashOrganization) ((FlashOrganization) ((Object[]) row)[1]).clone());
			parser.getSectors(platformId, device, fFlashPage.getWorkingCopyConfiguration());
			// The base address comes from the organization just set, so this must follow
			// setOrganization.
			device.setBaseAddress(device.getOrganization().getStart());
			fFlashPage.addFlashDevice(device);
		}
		// Stores the platform so the next opening of the dialog preselects it.
		fFlashPage.getWorkingCopyConfiguration().setSelectedPlatformIndex(platform);
		// The buffer is updated once, after all selected devices are added.
		fFlashPage.updateMemoryBuffer();

		ToolTip tip = new ToolTip(fShell, SWT.BALLOON | SWT.ICON_INFORMATION);
		tip.setText(FlashProgrammerMessages.FP_Device_Added_Tip_Title);
		tip.setMessage(FlashProgrammerMessages.FP_Device_Added_Tip_Message);
		Point location = button.getParent().toDisplay(button.getLocation());
		// Places the tip just below the button, in display coordinates.
		location.y += button.getBounds().height;
		tip.setLocation(location);
		tip.setAutoHide(true);
		tip.setVisible(true);
	}

	public void open()
	{
		Shell parent = getParent();
		fShell = new Shell(parent, SWT.APPLICATION_MODAL | SWT.DIALOG_TRIM | SWT.RESIZE);
		fShell.setText(FlashProgrammerMessages.FP_Add_Device_Page_Title);
		createContent(fShell);
		fShell.pack();
		fShell.open();
		Display display = parent.getDisplay();
		// Keeps open from returning until the shell is disposed by Done or by closing the window.
		while (!fShell.isDisposed())
		{
			if (!display.readAndDispatch())
				display.sleep();
		}
	}

	private static class RowLabelProvider extends LabelProvider implements ITableLabelProvider
	{
		public Image getColumnImage(Object element, int columnIndex)
		{
			return null;
		}

		public String getColumnText(Object element, int columnIndex)
		{
			Object[] row = (Object[]) element;
			// Column 0 shows the device name; any other column shows the organization name.
			return columnIndex == 0 ? ((FlashDevice) row[0]).getName() : ((FlashOrganization) row[1]).getName();
		}
	}
}
