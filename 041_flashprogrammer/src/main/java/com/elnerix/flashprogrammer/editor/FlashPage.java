package com.elnerix.flashprogrammer.editor;

import com.elnerix.flashprogrammer.FlashTask;
import com.elnerix.flashprogrammer.config.ActionItem;
import com.elnerix.flashprogrammer.config.FlashDevice;
import com.elnerix.flashprogrammer.config.FlashProgrammerMessages;
import com.elnerix.flashprogrammer.config.FlashTaskConfigurationWorkingCopy;
import com.elnerix.flashprogrammer.config.providers.ActionTableContentProvider;
import com.elnerix.flashprogrammer.config.providers.ActionsTableElementProvider;
import com.elnerix.flashprogrammer.config.providers.ActionsTableLabelProvider;
import com.elnerix.flashprogrammer.config.providers.FlashDeviceProvider;
import com.elnerix.flashprogrammer.config.providers.FlashListContentProvider;
import com.elnerix.flashprogrammer.config.providers.FlashListLabelProvider;
import com.elnerix.flashprogrammer.editor.listeners.FlashPageListeners;
import com.elnerix.flashprogrammer.editor.listeners.VerifyHexListener;
import com.elnerix.flashprogrammer.editor.modifiers.ActionsTableCellModifier;
import com.elnerix.flashprogrammer.editor.modifiers.DevicesTableCellModifier;
import com.elnerix.flashprogrammer.editor.modifiers.TextModifyListener;
import com.elnerix.targettaskframework.model.ITargetTask;

import java.math.BigInteger;

import org.eclipse.jface.viewers.CellEditor;
import org.eclipse.jface.viewers.CheckboxCellEditor;
import org.eclipse.jface.viewers.TableViewer;
import org.eclipse.jface.viewers.TextCellEditor;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.PaintEvent;
import org.eclipse.swt.events.PaintListener;
import org.eclipse.swt.events.VerifyListener;
import org.eclipse.swt.graphics.GC;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Table;
import org.eclipse.swt.widgets.TableColumn;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.forms.IManagedForm;
import org.eclipse.ui.forms.editor.FormEditor;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.ScrolledForm;

/**
 * This class is responsible for the creation of the flash page that constitutes
 * the editor. Most of the graphical construction is made here.
 * 
 */
public class FlashPage extends FormPage {
	private static final String EMPTY_VALUE = ""; //$NON-NLS-1$

	private static final String HEX_PREFIX = "0x"; //$NON-NLS-1$

	/**
	 * Created in createActionsTable to measure the button labels and disposed once they are measured.
	 */
	private GC fGC = null;
	/**
	 * Defines the unique ID of this editor, the value is
	 * {@link FlashProgrammerMessages#FP_Target_Task_Editor_ID}.
	 */
	public static final String PAGE_ID = FlashProgrammerMessages.FP_Target_Task_Editor_ID;

	/**
	 * Defines the predefined size of the columns in table Actions
	 */
	public static final int actionsTableColumnSizes[] = { -1, -1, 70, 300 };

	/**
	 * The names of the columns of the table Actions: an invisible column,
	 * {@link FlashProgrammerMessages#FP_Flash_Page_Table_Actions_Column_Enabled}
	 * ,
	 * {@link FlashProgrammerMessages#FP_Flash_Page_Table_Actions_Column_Operation}
	 * ,
	 * {@link FlashProgrammerMessages#FP_Flash_Page_Table_Actions_Column_Description}
	 * .
	 */
	public static final String actionsTableColumnNames[] = { "invisible", //$NON-NLS-1$
			FlashProgrammerMessages.FP_Flash_Page_Table_Actions_Column_Enabled,
			FlashProgrammerMessages.FP_Flash_Page_Table_Actions_Column_Operation,
			FlashProgrammerMessages.FP_Flash_Page_Table_Actions_Column_Description };

	/**
	 * The names of the three columns of the table Devices: an invisible column, {@link FlashProgrammerMessages#FP_Common_Table_Devices_Column_Name} ,
	 * and {@link FlashProgrammerMessages#FP_Common_Table_Devices_Column_Base_Address} .
	 */
	public static final String flashTableColumnNames[] = { "invisible", //$NON-NLS-1$
			FlashProgrammerMessages.FP_Common_Table_Devices_Column_Name,
			FlashProgrammerMessages.FP_Common_Table_Devices_Column_Base_Address };

	/**
	 * The {@link TableViewer} associated to the table Actions.
	 */
	protected TableViewer fActionsTableViewer;

	/**
	 * The {@link TableViewer} associated to the table "Flash Devices" located
	 * in the flash tab.
	 */
	protected TableViewer fFlashDevicesTableViewer;

	
	/**
	 * A {@link Text} where the buffer address is set.
	 */
	protected Text fTextBufferAddress;
	/**
	 * A {@link Text} where the buffer size is set.
	 */
	protected Text fTextBufferSize;
	/**
	 * The button where the "verify memory writes" property is changed.
	 */
	protected Button fVerifyMemoryWrites;

	/**
	 * The button linked to the erase action.
	 */
	protected Button fEraseAction;

	/**
	 * The button linked to the program and verify action.
	 */
	protected Button fProgramVerifyAction;

	/**
	 * The button linked to the checksum action.
	 */
	protected Button fChecksumAction;

	/**
	 * The button linked to the diagnostics action.
	 */
	protected Button fDiagnosticsAction;

	/**
	 * The button linked to the dump action.
	 */
	protected Button fDumpAction;

	/**
	 * The button linked to the protect unprotect action.
	 */
	protected Button fProtectUnprotectAction;

	/**
	 * The button linked to the secure unsecure action.
	 */
	protected Button fSecureUnsecureAction;

	/**
	 * The button linked to the move action up action.
	 */
	protected Button fMoveActionUp;

	/**
	 * The button linked to the move action down action.
	 */
	protected Button fMoveActionDown;

	/**
	 * The button linked to the remove action.
	 */
	protected Button fRemoveAction;

	/**
	 * The {@link FlashEditorPart} (part of the MVC architecture) it will be
	 * useful, for example, to get the {@link IManagedForm} of this editor.
	 */
	public FlashEditorPart fFlashEditorPart;

	/**
	 * The {@link Shell} of the form, used to show dialog error messages.
	 */
	protected Shell fShell;

	/**
	 * The working copy associated to the current opened task.
	 */
	protected FlashTaskConfigurationWorkingCopy fWorkingCopyConfiguration = null;

	/**
	 * The address width of the target family: the memory buffer fields show 8 or 16 digits.
	 */
	public enum UISize { BITS32, BITS64 }

	protected UISize fUISize = UISize.BITS32;

	/**
	 * Constructor for FlashPage.java.
	 * 
	 * @param editor
	 *            the {@link FormEditor} that define this flash page.
	 * @param pageID
	 *            the unique id that distinguish this page, the value is
	 *            {@link #PAGE_ID}
	 */
	public FlashPage(FormEditor editor, String pageID) {
		super(editor, pageID, FlashProgrammerMessages.FP_Target_Task_Action_Name);
	}

	/**
	 * This method initializes the field {@link #fWorkingCopyConfiguration}
	 * with the working copy of the task found in the editor input. Called
	 * inside the {@link #createFormContent}.
	 * 
	 */
	private void initializeInformation() {
		IEditorInput input = getEditorInput();
		// When either check fails, the working copy is left as it was.
		if (input instanceof FlashEditorInput) {
			
			ITargetTask task = ((FlashEditorInput) input).getTaskConfiguration().getTask();

			if (task instanceof FlashTask) {
				fWorkingCopyConfiguration = ((FlashTask) task)
						.getWorkingCopyConfiguration();
			}
		}
	}

	/**
	 * Creates the section Buffer of the Flash Editor.
	 * 
	 * @param form
	 *            the {@link ScrolledForm} of this editor.
	 * @param toolkit
	 *            the {@link FormToolkit} of this editor.
	 * @param container
	 *            the client {@link Composite} of this editor.
	 */
	protected void createMemoryBufferPanel(ScrolledForm form,
			FormToolkit toolkit, Composite container) {
		// Panel
		Group memoryBufferPanel = new Group(container, SWT.NONE);
		toolkit.adapt(memoryBufferPanel);
		memoryBufferPanel.setText(FlashProgrammerMessages.FP_Flash_Page_Panel_Memory_Buffer_Title);
		// The three columns hold a label, the 0x label and the text field. The checkbox spans all
		// three.
		memoryBufferPanel.setLayout(new GridLayout(3, false));
		GridData gd = new GridData(SWT.FILL, SWT.FILL, false, false);
		memoryBufferPanel.setLayoutData(gd);

		// Listener to only accept Hexadecimal values.
		VerifyListener verifyListener = new VerifyHexListener(16, false);

		// Buffer address label
		Label labelAddress = toolkit.createLabel(memoryBufferPanel,
				FlashProgrammerMessages.FP_Flash_Page_Panel_Memory_Buffer_Adress);
		gd = new GridData(SWT.RIGHT, SWT.CENTER, false, false);
		gd.horizontalAlignment = SWT.LEFT;
		labelAddress.setLayoutData(gd);
		// The prefix is only a label, so the text fields hold bare hex digits.
		Label labelOx = toolkit.createLabel(memoryBufferPanel, HEX_PREFIX);
		gd = new GridData(SWT.RIGHT, SWT.CENTER, false, false);
		labelOx.setLayoutData(gd);

		// Buffer address TextField
		fTextBufferAddress = toolkit.createText(memoryBufferPanel, EMPTY_VALUE, SWT.BORDER);
		gd = new GridData(SWT.LEFT, SWT.TOP, true, false);
		gd.widthHint = 100;
		fTextBufferAddress.setLayoutData(gd);
		fTextBufferAddress.addVerifyListener(verifyListener);

		// Values wider than 32 bits get 16 digits instead of 8. For example, 0xFFFFFFFF has a
		// bitLength of 32 and keeps 8 digits, while 0x100000000 has a bitLength of 33 and gets 16.
		int digits = fUISize == UISize.BITS64 ? 16 : 8;
		if (fWorkingCopyConfiguration.getBufferAddress().bitLength() > 32) {
			digits = 16;
		}
		fTextBufferAddress.setText(ActionItem.formatAddressShortRepresentation(fWorkingCopyConfiguration.getBufferAddress(), digits));
		fTextBufferAddress.addModifyListener(new TextModifyListener(
				"0", this)); //$NON-NLS-1$

		// Buffer size label
		Label labelSize = toolkit.createLabel(memoryBufferPanel,
				FlashProgrammerMessages.FP_Flash_Page_Panel_Memory_Buffer_Size);
		gd = new GridData(SWT.RIGHT, SWT.CENTER, false, false);
		gd.horizontalAlignment = SWT.LEFT;
		labelSize.setLayoutData(gd);
		labelOx = toolkit.createLabel(memoryBufferPanel, HEX_PREFIX);
		gd = new GridData(SWT.RIGHT, SWT.CENTER, false, false);
		labelOx.setLayoutData(gd);

		// Buffer size TextField
		fTextBufferSize = toolkit.createText(memoryBufferPanel, EMPTY_VALUE, SWT.BORDER);
		gd = new GridData(SWT.LEFT, SWT.TOP, true, false);
		gd.widthHint = 100;
		fTextBufferSize.setLayoutData(gd);
		fTextBufferSize.addVerifyListener(verifyListener);

		// digits is not reset after the address, so the size also uses 16 digits when either the
		// address or the size is wider than 32 bits.
		if (fWorkingCopyConfiguration.getBufferSize().bitLength() > 32) {
			digits = 16;
		}
		fTextBufferSize.setText(ActionItem.formatAddressShortRepresentation(fWorkingCopyConfiguration.getBufferSize(), digits));
		fTextBufferSize
				.addModifyListener(new TextModifyListener(
						"0", this)); //$NON-NLS-1$

		// Verify Memory Writes
		gd = new GridData(SWT.LEFT, SWT.TOP, true, false);
		gd.horizontalSpan = 3;
		fVerifyMemoryWrites = toolkit.createButton(memoryBufferPanel,
				FlashProgrammerMessages.FP_Flash_Page_Panel_Verify_Memory_Writes, SWT.CHECK);
		// The checkbox starts out matching the working copy.
		if (fWorkingCopyConfiguration.hasVerifyMemoryWrites()) {
			fVerifyMemoryWrites.setSelection(true);
		} else {
			fVerifyMemoryWrites.setSelection(false);
		}
		fVerifyMemoryWrites.setLayoutData(gd);
		// Verify memory writes listener
		FlashPageListeners listener = createListener(this,
				form.getShell(), fActionsTableViewer, 11);
		fVerifyMemoryWrites.addSelectionListener(listener);
	}

	/**
	 * Creates the table "Flash Devices" located inside the Flash tab of the
	 * Editor.
	 * 
	 * @param tableConfig
	 *            An instance of {@link FlashTableConfig} that contains the
	 *            configuration of the table.
	 * @return The {@link TableViewer} that have been built.
	 */
	public TableViewer createFlashListTable(FlashTableConfig tableConfig) {
		Group groupFlashList = new Group(tableConfig.getContainer(), SWT.NONE);
		if (tableConfig.isAdaptToolkit()) {
			tableConfig.getToolkit().adapt(groupFlashList);
		}
		groupFlashList.setText(FlashProgrammerMessages.FP_Common_Table_Devices_Title);
		groupFlashList.setLayout(new GridLayout(tableConfig
				.getGroupLayoutSize(), false));
		Table tableFlashList = new Table(groupFlashList, tableConfig.getStyle());
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, false);
		gd.verticalSpan = tableConfig.getGroupVerticalSpan();
		gd.horizontalSpan = tableConfig.getGroupHorizontalSpan();
		groupFlashList.setLayoutData(gd);
		gd = new GridData(SWT.FILL, SWT.FILL, true, false);
		gd.horizontalSpan = tableConfig.getTableHorizontalSpan();
		gd.verticalSpan = tableConfig.getTableVerticalSpan();
		gd.heightHint = tableConfig.getTableHeightHint();
		tableFlashList.setLayoutData(gd);
		tableFlashList.setHeaderVisible(true);
		tableFlashList.setLinesVisible(true);

		// Creates and adds the columns of the table flash list.
		addFlashListColumns(tableFlashList);

		// Creates the table viewer.
		TableViewer flashTableViewer = new TableViewer(tableFlashList);
		// Hash lookup makes element-to-item lookups faster. It relies on the row elements keeping
		// a stable equals and hashCode while they are shown.
		flashTableViewer.setUseHashlookup(true);

		// Creates and adds the providers for the FlashList.
		addFlashListProviders(flashTableViewer);

		// Add the cell editors
		addFlashListEditors(flashTableViewer, tableConfig);

		// If buttons,adds and remove, must be shown
		if (tableConfig.isShowEditButtons()) {

			// Button Add Device
			Button button = tableConfig
					.getToolkit()
					.createButton(groupFlashList,
							FlashProgrammerMessages.FP_Flash_Page_Button_Action_Add_Device,
							SWT.PUSH);
			// Each createListener id tells the shared FlashPageListeners class which control it
			// serves. Id 0 is used for Add Device and id 1 for Remove Device.
			FlashPageListeners listener = createListener(this, tableConfig
					.getContainer().getShell(), flashTableViewer,
					0);
			button.addSelectionListener(listener);

			// Button Remove Device
			button = tableConfig
					.getToolkit()
					.createButton(groupFlashList,
							FlashProgrammerMessages.FP_Flash_Page_Button_Action_Remove_Device,
							SWT.PUSH);
			listener = createListener(this, tableConfig.getContainer()
					.getShell(), flashTableViewer,
					1);
			button.addSelectionListener(listener);
		}
		return flashTableViewer;
	}

	/**
	 * Creates and adds the columns into the table flash list.
	 * 
	 * @param table
	 *            the {@link Table} that requires the columns.
	 */
	protected void addFlashListColumns(final Table table) {
		// Creates the hide column.
		new TableColumn(table, SWT.LEFT).setWidth(0);
		// Creates the rest of the columns
		int colIndex = 0;
		final TableColumn[] newColumn = new TableColumn[flashTableColumnNames.length];
		for (String columnName : flashTableColumnNames) {
			if (colIndex != 0) {
				newColumn[colIndex] = new TableColumn(table, SWT.LEFT);
				newColumn[colIndex].setText(columnName);
				newColumn[colIndex].setResizable(true);
			}
			colIndex++;
		}

		// First column is flash device name and the second is the base address.
		table.addPaintListener(new PaintListener() {
			// The widths are recomputed on every paint, so a width the user drags is replaced on
			// the next repaint. Integer division splits the space 2:1. A client width of 301 gives
			// 200 and 100, and the remaining pixel is left unused.
			public void paintControl(PaintEvent e) {
				Rectangle area = table.getClientArea();
				newColumn[1].setWidth((area.width / 3) * 2);
				newColumn[2].setWidth((area.width / 3));
			}
		});
	}

	/**
	 * Adds the "Content" and "Label" providers to the viewer of the table
	 * Devices.
	 * 
	 * @param viewer
	 *            the {@link TableViewer} of the FlashDevices table.
	 */
	protected void addFlashListProviders(TableViewer viewer) {
		viewer.setContentProvider(new FlashListContentProvider());
		viewer.setLabelProvider(new FlashListLabelProvider(viewer));
		// setInput comes after the providers because JFace needs the content provider in place
		// before the input is set.
		viewer.setInput(fWorkingCopyConfiguration.getFlashTableProvider());
	}

	/**
	 * Allows to edit the cells of the table Flash Devices.
	 * 
	 * @param viewer
	 *            the {@link TableViewer} of the FlashDevices table.
	 * @param tableConfig
	 *            An instance of {@link FlashTableConfig} that contains the
	 *            configuration of the FlashDevices table.
	 */
	protected void addFlashListEditors(TableViewer viewer,
			FlashTableConfig tableConfig) {
		// Only for the flash tab, if this is disabled only shows the values.
		if (tableConfig.isEditCells()) {
			// Creates the array of cell editors.
			CellEditor[] cellEditors = new CellEditor[flashTableColumnNames.length];

			// Column 0 is invisible and gets an editor without a parent.
			cellEditors[0] = new TextCellEditor();
			for (int i = 1; i < cellEditors.length; i++) {
				cellEditors[i] = new TextCellEditor(viewer.getTable());
			}

			// Only numeric values are allowed in one with base address, hex
			// input
			((Text) cellEditors[2].getControl())
					.addVerifyListener(new VerifyHexListener(16, false));

			// Adds the editors to the table
			viewer.setColumnProperties(flashTableColumnNames);
			viewer.setCellModifier(new DevicesTableCellModifier(viewer, this));
			viewer.setCellEditors(cellEditors);
		}
	}

	/**
	 * Creates the TableViewer and adds the columns for the table Actions.
	 * 
	 * @param form
	 *            the {@link ScrolledForm} of this editor.
	 * @param toolkit
	 *            the {@link FormToolkit} of this editor.
	 * @param container
	 *            the client {@link Composite} of this editor.
	 */
	protected void createActionsTable(ScrolledForm form, FormToolkit toolkit,
			Composite container) {

		Group actions = new Group(container, SWT.NONE);
		toolkit.adapt(actions);
		actions.setText(FlashProgrammerMessages.FP_Flash_Page_Table_Actions_Title);
		// The table spans three columns and three rows. The Move Up, Move Down and Remove buttons
		// take the fourth column. The action button composites span all four columns in the rows
		// below.
		actions.setLayout(new GridLayout(4, false));
		GridData gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		// Spans both columns of the container, so the actions group fills the width under the
		// devices table and the buffer panel.
		gd.horizontalSpan = 2;
		actions.setLayoutData(gd);

		// Creates the Table Actions
		final Table actionsTable;
		actionsTable = new Table(actions, SWT.SINGLE | SWT.H_SCROLL
				| SWT.V_SCROLL | SWT.FULL_SELECTION | SWT.BORDER);
		gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		gd.horizontalSpan = 3;
		gd.verticalSpan = 3;
		gd.heightHint = 100;
		actionsTable.setLayoutData(gd);
		actionsTable.setHeaderVisible(true);
		actionsTable.setLinesVisible(true);

		// Creates a hidden column.
		new TableColumn(actionsTable, SWT.LEFT).setWidth(0);

		// Columns creation.
		int colIndex = 0;
		final TableColumn[] newColumn = new TableColumn[actionsTableColumnNames.length];
		for (String columnName : actionsTableColumnNames) {
			if (colIndex != 0) {
				newColumn[colIndex] = new TableColumn(actionsTable, SWT.LEFT);
				newColumn[colIndex].setText(columnName);
				newColumn[colIndex].setResizable(true);

				// A size of -1 means the column is packed to its header text. Only column 1 uses
				// this here, because index 0 is skipped and columns 2 and 3 have fixed sizes.
				if (actionsTableColumnSizes[colIndex] == -1) {
					newColumn[colIndex].pack();
				} else {
					newColumn[colIndex]
							.setWidth(actionsTableColumnSizes[colIndex]);
				}
			}
			colIndex++;
		}

		// Listener to ensure the last column take all the remaining space.
		actionsTable.addPaintListener(new PaintListener() {
			// Column 3 takes whatever columns 1 and 2 leave. For example, a client width of 500
			// with a packed column 1 of 60 and column 2 at 70 gives column 3 a width of 370. Its
			// initial width of 300 only lasts until the first paint.
			public void paintControl(PaintEvent e) {
				Rectangle area = actionsTable.getClientArea();
				newColumn[3].setWidth(area.width - newColumn[1].getWidth()
						- newColumn[2].getWidth());
			}
		});

		// Creates the table viewer and adds the providers to it.
		fActionsTableViewer = new TableViewer(actionsTable);
		fActionsTableViewer.setUseHashlookup(true);
		fActionsTableViewer.setContentProvider(new ActionTableContentProvider());
		fActionsTableViewer.setLabelProvider(new ActionsTableLabelProvider(
				fActionsTableViewer));
		// The input object set here is what addAction and replaceAction cast back from getInput.
		fActionsTableViewer.setInput(fWorkingCopyConfiguration
				.getActionsTableProvider());

		// Adds the cellEditors.
		CellEditor[] cellEditors = new CellEditor[actionsTableColumnNames.length];
		cellEditors[0] = new TextCellEditor();
		cellEditors[1] = new CheckboxCellEditor(actionsTable);
		cellEditors[2] = new TextCellEditor(actionsTable);
		cellEditors[3] = new TextCellEditor(actionsTable);
		// As in the devices table, the cell modifier receives the entries of
		// actionsTableColumnNames as property names. Column 1 uses a checkbox editor for the
		// enabled flag.
		fActionsTableViewer.setColumnProperties(actionsTableColumnNames);
		fActionsTableViewer.setCellModifier(new ActionsTableCellModifier(this,
				fActionsTableViewer));
		fActionsTableViewer.setCellEditors(cellEditors);

		// Listeners to enable buttons following the selected action.
		FlashPageListeners listener = createListener(this, form.getShell(),
				fActionsTableViewer, 7);
		actionsTable.addMouseListener(listener);
		actionsTable.addKeyListener(listener);

		// Panel Containing buttons on the right
		Composite containerButtons = new Composite(actions, SWT.NONE);
		containerButtons.setLayout(new GridLayout(1, true));
		toolkit.adapt(containerButtons);

		// Buttons Move Up,Move Down and Remove Action
		// Move Action Up
		fMoveActionUp = toolkit.createButton(containerButtons,
				FlashProgrammerMessages.FP_Flash_Page_Button_Move_Action_Up, SWT.PUSH);
		gd = new GridData(SWT.LEFT, SWT.TOP, true, false);

		// Calculate the width of the buttons.
		
		if (fGC == null) {
			fGC = new GC(fMoveActionUp);
			fGC.setFont(fMoveActionUp.getFont());
		}
				
		int maxWidth = 0;
		Point textRectangle = fGC.textExtent(FlashProgrammerMessages.FP_Flash_Page_Button_Move_Action_Up);
		if (maxWidth < textRectangle.x) {
			maxWidth = textRectangle.x;
		}
		
		textRectangle = fGC.textExtent(FlashProgrammerMessages.FP_Flash_Page_Button_Move_Action_Down);
		if (maxWidth < textRectangle.x) {
			maxWidth = textRectangle.x;
		}
	
		textRectangle = fGC.textExtent(FlashProgrammerMessages.FP_Flash_Page_Button_Action_Remove);
		if (maxWidth < textRectangle.x) {
			maxWidth = textRectangle.x;
		}
		fGC.dispose();
		fGC = null;
		
		// The 12 pixels of padding go on top of the widest label. For example, a widest label of
		// 80 pixels gives a width hint of 92. The three buttons share this hint so they line up
		// with equal widths.
		maxWidth = maxWidth + 12;
		
		// Set the buttons width
		gd.widthHint = maxWidth;
		fMoveActionUp.setLayoutData(gd);
		fMoveActionUp.setAlignment(SWT.LEFT);
		listener = createListener(this, form.getShell(), fActionsTableViewer,
				8);
		fMoveActionUp.addSelectionListener(listener);

		// Move Action Down
		fMoveActionDown = toolkit
				.createButton(
						containerButtons,
						FlashProgrammerMessages.FP_Flash_Page_Button_Move_Action_Down,
						SWT.PUSH);
		gd = new GridData(SWT.LEFT, SWT.TOP, true, false);
		gd.widthHint = maxWidth;
		fMoveActionDown.setLayoutData(gd);
		fMoveActionDown.setAlignment(SWT.LEFT);
		listener = createListener(this, form.getShell(), fActionsTableViewer,
				9);
		fMoveActionDown.addSelectionListener(listener);

		// Remove Action.
		fRemoveAction = toolkit
				.createButton(
						containerButtons,
						FlashProgrammerMessages.FP_Flash_Page_Button_Action_Remove,
						SWT.PUSH);
		gd = new GridData(SWT.LEFT, SWT.TOP, true, false);
		gd.widthHint = maxWidth;
		fRemoveAction.setLayoutData(gd);
		fRemoveAction.setAlignment(SWT.LEFT);
		listener = createListener(this, form.getShell(), fActionsTableViewer,
				6);
		fRemoveAction.addSelectionListener(listener);
		// Right after the table is built, normally no row is selected, so Remove starts disabled.
		// updateActionButtonsState applies the same rule later.
		if (fActionsTableViewer.getTable().getSelectionIndex() == -1) {
			fRemoveAction.setEnabled(false);
		} else {
			fRemoveAction.setEnabled(true);
		}

		// Panel Containing Erase,Program-Verify,Checksum,Diagnostics,Dump,etc
		// Buttons
		Composite compButtons = new Composite(actions, SWT.NONE);
		GridLayout gl = new GridLayout(1, true);
		gl.verticalSpacing = 0;
		compButtons.setLayout(gl);
		toolkit.adapt(compButtons);
		gd = new GridData(SWT.FILL, SWT.FILL, true, false);
		gd.horizontalSpan = 4;
		compButtons.setLayoutData(gd);

		// Basic Actions Buttons
		Composite compButtonsBasic = new Composite(compButtons, SWT.NONE);
		gl = new GridLayout(3, true);
		gl.marginHeight = 2;
		gl.marginWidth = 0;
		compButtonsBasic.setLayout(gl);
		toolkit.adapt(compButtonsBasic);
		gd = new GridData(SWT.FILL, SWT.FILL, true, false);
		gd.horizontalSpan = 4;
		compButtonsBasic.setLayoutData(gd);

		// Basic Button 1, Erase Action.
		fEraseAction = toolkit
				.createButton(
						compButtonsBasic,
						FlashProgrammerMessages.FP_Flash_Page_Button_Action_Erase_Blank,
						SWT.PUSH);
		listener = createListener(this, form.getShell(), fActionsTableViewer,
				3);
		fEraseAction.addSelectionListener(listener);
		gd = new GridData(SWT.FILL, SWT.FILL, true, false);
		fEraseAction.setLayoutData(gd);

		// Basic Button 2, Program Verify Action.
		fProgramVerifyAction = toolkit
				.createButton(
						compButtonsBasic,
						FlashProgrammerMessages.FP_Flash_Page_Button_Action_Program_Verify,
						SWT.PUSH);
		listener = createListener(this, form.getShell(), fActionsTableViewer,
				4);
		fProgramVerifyAction.addSelectionListener(listener);
		gd = new GridData(SWT.FILL, SWT.FILL, true, false);
		fProgramVerifyAction.setLayoutData(gd);

		// Basic button 3, Checksum Action.
		fChecksumAction = toolkit.createButton(compButtonsBasic,
				FlashProgrammerMessages.FP_Flash_Page_Button_Action_Checksum,
				SWT.PUSH);
		listener = createListener(this, form.getShell(), fActionsTableViewer,
				5);
		fChecksumAction.addSelectionListener(listener);
		gd = new GridData(SWT.FILL, SWT.FILL, true, false);
		fChecksumAction.setLayoutData(gd);

		// Advanced Actions Buttons
		Composite compButtonsAdvanced = new Composite(compButtons, SWT.NONE);
		gl = new GridLayout(4, true);
		gl.marginHeight = 2;
		gl.marginWidth = 0;
		compButtonsAdvanced.setLayout(gl);
		toolkit.adapt(compButtonsAdvanced);
		gd = new GridData(SWT.FILL, SWT.FILL, true, true);
		gd.horizontalSpan = 4;
		gd.horizontalSpan = 4;
		compButtonsAdvanced.setLayoutData(gd);

		// Advanced Button 1, Diagnostics Action.
		fDiagnosticsAction = toolkit
				.createButton(
						compButtonsAdvanced,
						FlashProgrammerMessages.FP_Flash_Page_Button_Action_Diagnostics,
						SWT.PUSH);
		listener = createListener(this, form.getShell(), fActionsTableViewer,
				12);
		fDiagnosticsAction.addSelectionListener(listener);
		gd = new GridData(SWT.FILL, SWT.FILL, true, false);
		fDiagnosticsAction.setLayoutData(gd);

		// Advanced Button 2, Dump Action.
		fDumpAction = toolkit
				.createButton(
						compButtonsAdvanced,
						FlashProgrammerMessages.FP_Flash_Page_Button_Action_Dump,
						SWT.PUSH);
		listener = createListener(this, form.getShell(), fActionsTableViewer,
				13);
		fDumpAction.addSelectionListener(listener);
		gd = new GridData(SWT.FILL, SWT.FILL, true, false);
		fDumpAction.setLayoutData(gd);

		// Advanced button 3, Protect / Unprotect Action.
		fProtectUnprotectAction = toolkit
				.createButton(
						compButtonsAdvanced,
						FlashProgrammerMessages.FP_Flash_Page_Button_Action_Protect_Unprotect,
						SWT.PUSH);
		listener = createListener(this, form.getShell(), fActionsTableViewer,
				14);
		fProtectUnprotectAction.addSelectionListener(listener);
		gd = new GridData(SWT.FILL, SWT.FILL, true, false);
		fProtectUnprotectAction.setLayoutData(gd);

		// Advanced Button 4, Secure / Unsecure Action.
		fSecureUnsecureAction = toolkit
				.createButton(
						compButtonsAdvanced,
						FlashProgrammerMessages.FP_Flash_Page_Button_Action_Secure_Unsecure,
						SWT.PUSH);
		listener = createListener(this, form.getShell(), fActionsTableViewer,
				15);
		fSecureUnsecureAction.addSelectionListener(listener);
		gd = new GridData(SWT.FILL, SWT.FILL, true, false);
		fSecureUnsecureAction.setLayoutData(gd);
	}

	/**
	 * Creates the table "Flash Devices" of the editor and adds its key
	 * listener.
	 * 
	 * @param form
	 *            the {@link ScrolledForm} of this editor.
	 * @param toolkit
	 *            the {@link FormToolkit} of this editor.
	 * @param container
	 *            the client {@link Composite} of this editor.
	 */
	protected void createFlashTable(ScrolledForm form, FormToolkit toolkit,
			Composite container) {
		// The tableConfig contain the configuration for the table.
		FlashTableConfig tableConfig = new FlashTableConfig();
		tableConfig.setToolkit(toolkit);
		tableConfig.setContainer(container);
		tableConfig.setGroupLayoutSize(3);
		tableConfig.setGroupHorizontalSpan(1);
		tableConfig.setGroupVerticalSpan(1);
		tableConfig.setTableHorizontalSpan(3);
		tableConfig.setTableVerticalSpan(1);
		tableConfig.setTableHeightHint(100);
		tableConfig.setEditCells(true);
		tableConfig.setShowEditButtons(true);
		// This table is editable and shows its Add and Remove buttons. isEditCells and
		// isShowEditButtons control this in createFlashListTable.
		tableConfig.setAdaptToolkit(true);
		// The returned viewer is stored before its key listener is added. getSelectedFlashIndex
		// and hasAnyFlashAdded read this field.
		fFlashDevicesTableViewer = createFlashListTable(tableConfig);
		FlashPageListeners listener = createListener(this, form.getShell(),
				fFlashDevicesTableViewer,
				10);
		fFlashDevicesTableViewer.getTable().addKeyListener(listener);
	}

	/**
	 * Creates all the controls of the flashes page.
	 * 
	 * @param form
	 *            the {@link ScrolledForm} of this editor.
	 * @param toolkit
	 *            the {@link FormToolkit} of this editor.
	 * @param container
	 *            the client {@link Composite} of this editor.
	 */
	protected void createControls(ScrolledForm form, FormToolkit toolkit,
			Composite container) {
		// Order matters. createMemoryBufferPanel passes fActionsTableViewer to its listener, and
		// that field is only assigned in createActionsTable, so the listener gets the value the
		// field holds at that moment. The container has two columns, so the devices group and the
		// buffer panel share the first row and the actions group spans the row below.
		createFlashTable(form, toolkit, container);
		createMemoryBufferPanel(form, toolkit, container);
		createActionsTable(form, toolkit, container);
	}

	/**
	 * Creates the content of the page "flash", creates al the panel and add the
	 * section to the editor.
	 * 
	 * @param mform
	 *            the {@link IManagedForm} that builds the editor, used to add
	 *            sections to the editor.
	 */
	@Override
	protected void createFormContent(IManagedForm mform) {
		// The superclass sets up the form before this page adds its own content.
		super.createFormContent(mform);

		// The working copy must be loaded before createControls runs, because the tables take
		// their input from it and the buffer fields take their start values from it.
		initializeInformation();

		ScrolledForm form = mform.getForm();
		form.setText(getTaskName());
		FormToolkit toolkit = mform.getToolkit();
		GridLayout layout = new GridLayout(1, true);
		form.getBody().setLayout(layout);

		// The part's section must exist before the container, because the container is created as
		// a child of that section.
		fFlashEditorPart = new FlashEditorPart(this, form.getBody());
		GridData gd = new GridData(GridData.FILL_BOTH);
		fFlashEditorPart.getSection().setLayoutData(gd);
		// The assert runs only when assertions are enabled. If the editor input is not a
		// FlashEditorInput, or its task is not a FlashTask, fWorkingCopyConfiguration stays null
		// and building the controls throws a NullPointerException at the first call that reads the
		// working copy.
		assert (fWorkingCopyConfiguration != null);

		Composite container = toolkit.createComposite(fFlashEditorPart
				.getSection());
		layout = new GridLayout(2, false);
		layout.marginWidth = 10;
		layout.verticalSpacing = 10;
		container.setLayout(layout);

		// fShell is set before the controls are built, so listeners triggered later can use
		// getShell for error dialogs.
		fShell = form.getShell();
		createControls(form, toolkit, container);
		// The client is attached only after all controls have been created inside it.
		fFlashEditorPart.getSection().setClient(container);
		// Registering the part with the managed form lets the form track its dirty state.
		mform.addPart(fFlashEditorPart);
	}

	/**
	 * 
	 * @return The {@link FlashEditorPart} associated with this page.
	 */
	public FlashEditorPart getFlashEditorPart() {
		return fFlashEditorPart;
	}

	/**
	 * Adds a new action to the table action, actually just modifies the
	 * dataSource that this table contains.
	 * 
	 * @param action
	 *            The new action that need to be added.
	 */
	public void addAction(ActionItem action) {
		// The cast holds only because createActionsTable set the actions table provider as the
		// input. This method itself neither refreshes the viewer nor marks the editor dirty.
		ActionsTableElementProvider provider = (ActionsTableElementProvider) fActionsTableViewer
				.getInput();
		provider.addAction(action);
	}

	/**
	 * Adds a new device to the table flash devices.
	 * 
	 * @param device
	 *            The new flash device.
	 */
	public void addFlashDevice(FlashDevice device) {
		// The refresh makes the new row visible, and markDirty flags the editor as having unsaved
		// changes. Both need fFlashDevicesTableViewer to exist, which is only true after
		// createFlashTable has run.
		FlashDeviceProvider provider = (FlashDeviceProvider) fFlashDevicesTableViewer
				.getInput();
		provider.addDevice(device);
		fFlashDevicesTableViewer.refresh();
		getFlashEditorPart().markDirty();
	}

	/**
	 * 
	 * @return The {@link TableViewer} associated to the action table.
	 */
	public TableViewer getActionsTableViewer() {
		return fActionsTableViewer;
	}

	/**
	 * 
	 * @return The {@link TableViewer} associated with the
	 *         Flashes-->FlashDevices table.
	 */
	public TableViewer getFlashDevicesTableViewer() {
		return fFlashDevicesTableViewer;
	}

	/**
	 * 
	 * @param flashDevicesTableViewer
	 *            The {@link TableViewer} associated with the
	 *            Flashes-->FlashDevices table.
	 */
	public void setFlashDevicesTableViewer(TableViewer flashDevicesTableViewer) {
		this.fFlashDevicesTableViewer = flashDevicesTableViewer;
	}

	/**
	 * Replaces an old action with a new action.
	 * 
	 * @param oldAction
	 *            The old action.
	 * @param newAction
	 *            The new action.
	 */
	public void replaceAction(ActionItem oldAction, ActionItem newAction) {
		// The same cast as in addAction. The replacement is done on the provider, not on the
		// viewer.
		ActionsTableElementProvider provider = (ActionsTableElementProvider) fActionsTableViewer
				.getInput();
		provider.replaceAction(oldAction, newAction);
	}

	/**
	 * 
	 * @return The working copy associated to this page.
	 */
	public FlashTaskConfigurationWorkingCopy getWorkingCopyConfiguration() {
		return fWorkingCopyConfiguration;
	}

	/**
	 * Sets a new working copy configuration to this page.
	 * 
	 * @param flashTaskWorkingCopyConfiguration
	 *            The new working copy configuration.
	 */
	public void setFlashTaskWorkingCopyConfiguration(
			FlashTaskConfigurationWorkingCopy flashTaskWorkingCopyConfiguration) {
		this.fWorkingCopyConfiguration = flashTaskWorkingCopyConfiguration;
	}

	/**
	 * Sets a new working copy configuration to this page.
	 * 
	 * @param flashTaskWorkingCopyConfiguration
	 *            The new working copy configuration.
	 */
	public void setFlashTaskConfiguration(
			FlashTaskConfigurationWorkingCopy flashTaskWorkingCopyConfiguration) {
		this.fWorkingCopyConfiguration = flashTaskWorkingCopyConfiguration;
	}

	/**
	 * Updates the memory buffer information in the task configuration.
	 */
	public void updateBufferInfoInManager() {
		// Both fields are parsed as hex without the 0x prefix, because the prefix is a separate
		// label. For example, "1F00" becomes 7936. new BigInteger throws NumberFormatException if
		// a field is empty or holds any character that is not a hex digit.
		fWorkingCopyConfiguration
				.setBufferAddress(new BigInteger(fTextBufferAddress.getText(),
						16));
		fWorkingCopyConfiguration.setBufferSize(new BigInteger(fTextBufferSize
				.getText(), 16));
	}

	/**
	 * This method is used in the error processing.
	 * 
	 * @return A {@link Shell} used for error processing.
	 */
	public Shell getShell() {
		return fShell;
	}

	/**
	 * 
	 * @return The index of the currently selected Flash device.
	 */
	public int getSelectedFlashIndex() {
		// Returns -1 when no device row is selected.
		return fFlashDevicesTableViewer.getTable().getSelectionIndex();
	}

	/**
	 * It is used to decide if buttons regarding flash device action must be
	 * enabled.
	 * 
	 * @return True if at least one flash device has been added, false otherwise.
	 */
	public boolean hasAnyFlashAdded() {
		// Guards the case where the viewer has no table.
		if (fFlashDevicesTableViewer.getTable() == null) {
			return false;
		}
		if (fFlashDevicesTableViewer.getTable().getItemCount() > 0) {
			return true;
		}
		return false;
	}

	/**
	 * 
	 * @return The task name, ie, the text that appears as the title of the
	 *         form.
	 */
	public String getTaskName() {
		return FlashProgrammerMessages.FP_Common_Task_Name;
	}

	/**
	 * Creates a listener associated with the page, usable in all the listeners.
	 * 
	 * @param page
	 *            The current {@link FlashPage}.
	 * @param shell
	 *            A {@link Shell}, used in error dialogs.
	 * @param viewer
	 *            The current {@link TableViewer}.
	 * @param id
	 *            The unique id of the listener.
	 * 
	 * @return The created listener.
	 */
	public FlashPageListeners createListener(FlashPage page, Shell shell,
			TableViewer viewer, int id) {
		return new FlashPageListeners(page, shell, viewer, id);

	}

	/**
	 * Updates the memory buffer text fields from the working copy.
	 */
	public void updateMemoryBuffer() {
		// Unlike createMemoryBufferPanel, this fills both fields as plain upper-case hex with no
		// fixed digit count. For example, a size of 4096 is shown as "1000".
		BigInteger bufferSize = fWorkingCopyConfiguration.getBufferSize();
		// Address
		fTextBufferAddress.setText(fWorkingCopyConfiguration
					.getBufferAddress().toString(16).toUpperCase());
			
		// Size
		fWorkingCopyConfiguration.setBufferSize(bufferSize);

		fTextBufferSize.setText(fWorkingCopyConfiguration.getBufferSize()
				.toString(16).toUpperCase());
	}

	/**
	 * 
	 * @return The task associated to the current configuration.
	 */
	public FlashTask getTargetTask() {
		// Returns null when the input is not a FlashEditorInput or its task is not a FlashTask.
		// This is the same test initializeInformation uses.
		IEditorInput input = getEditorInput();
		if (input instanceof FlashEditorInput) {
			ITargetTask task = ((FlashEditorInput) input).getTaskConfiguration().getTask();

			if (task instanceof FlashTask) {
				return (FlashTask) task;
			}
		}
		return null;
	}

	/**
	 * When the action table is refreshed, maybe the index of the current
	 * selected not changes but the action item changes so this action is
	 * required.
	 * 
	 */
	public void updateActionButtonsState() {
		// This is needed after a refresh because the selection index can stay the same while the
		// item at that index changes.
		if (fActionsTableViewer.getTable().getSelectionIndex() == -1) {
			fRemoveAction.setEnabled(false);
		} else {
			fRemoveAction.setEnabled(true);
		}
	}
}
