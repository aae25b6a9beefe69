package com.elnerix.importexportmemory.editor;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.importexportmemory.ImportExportFillMemoryTask;
import com.elnerix.importexportmemory.MemoryTaskConfigurationAdapter;
import com.elnerix.importexportmemory.TaskMessages;
import com.elnerix.targettaskframework.model.ITargetTask;
import com.elnerix.targettaskframework.model.ITaskConfiguration;
import com.elnerix.targettaskframework.model.ITaskConfigurationWorkingCopy;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.MessageBox;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.editor.FormPage;
import org.eclipse.ui.forms.widgets.FormToolkit;
import org.eclipse.ui.forms.widgets.Section;

/**
 * This is the PDE Form section object that displays user inputs for the memory section information.
 */
public class MemorySection extends AbstractSection implements ModifyListener, SelectionListener {

	/** memory space states */
	private enum MemorySpaceState {
		NoMemoryspaceInfo, NoMemorySpace, UsesMemorySpaces
	};

	/** access size radio buttons */
	private Button[] fAccessSizeButtons = new Button[MemoryTaskConfigurationAdapter.actionLabels.length];

	/** button that causes the dialog to use and display the memory space and address values */
	private Button fbMemSpaceAddress;

	/** button that causes the dialog to use and display the expression attribute value */
	private Button fbExpression;

	/** expression text box */
	private Text fExpressionText;

	/** address text box */
	private Text fAddressText;

	/** expression attribute value */
	private String fExpression;

	/** address attribute value */
	private String fAddress;

	/** memory space name */
	private String fMemSpaceName;

	/** the dialog uses a memory space */
	private boolean fUsesMemSpace;

	/** access size attribute value */
	private int fAcessSize;

	/** final address buffer */
	private String fAlignedAddr;

	/*
	 * This is the size of the expression and address text boxes.
	 */
	private static final int TEXTSIZE = 100;

	/** String of zeros to be added to the address attribute value */
	private static String ZEROS = "0000000000000000";

	/** combo box that stores the list of all memory spaces for this section */
	private Combo fMemSpace;

	/** memory space information availability */
	private MemorySpaceState fMemSpaceAvail;

	/** memory space list array */
	private String[] fMemSpaceList;

	/**
	 * Simple constructor
	 */
	public MemorySection(FormPage inPage, Composite parent) {
		super(inPage, parent, Section.TITLE_BAR | Section.DESCRIPTION | Section.TWISTIE);

		Section section = getSection();
		section.setText(TaskMessages.ImportExportFillMemoryTask_MemoryInfo);
		section.setDescription(TaskMessages.ImportExportFillMemoryTask_MemoryInfoDescription);

		// Must run before createClient. The widgets are filled from these fields, and
		// fMemSpaceAvail is set here by initMemSpaceList.
		getInitialValues();

		FormToolkit toolkit = inPage.getManagedForm().getToolkit();
		createClient(section, toolkit);
	}

	/**
	 * Initializes the member variables.
	 */
	private void getInitialValues() {

		ITaskEditorInput input = (ITaskEditorInput) getEditorInput();
		if (input == null)
			return;

		initMemSpaceList();

		ITaskConfiguration config = input.getTaskConfiguration();

		// address
		try {
			fAddress = config.getProperty("Address"); //$NON-NLS-1$
			// The parse only checks that the value is hex; its result is discarded. A missing
			// property also throws NumberFormatException, so it falls back to "0" as well.
			Long.parseLong(fAddress, 16);
		} catch (NumberFormatException x) {
			fAddress = "0"; //$NON-NLS-1$
			CWExceptionLogger.logAssert(false, "Invalid address value in memory task file"); //$NON-NLS-1$   
		}
		// Starts equal to the stored address. It is realigned when the address text is first set.
		fAlignedAddr = fAddress;

		// expression
		fExpression = config.getProperty("Expression"); //$NON-NLS-1$

		// memory space name
		fMemSpaceName = config.getProperty("MemorySpace"); //$NON-NLS-1$

		// is uses memory space
		fUsesMemSpace = Boolean.parseBoolean(config.getProperty("UsesMemorySpace")); //$NON-NLS-1$

		// access size
		try {
			// A missing or non-numeric value throws NumberFormatException, so the access size
			// defaults to 1.
			fAcessSize = Integer.parseInt(config.getProperty("AccessSize")); //$NON-NLS-1$
		} catch (NumberFormatException x) {
			fAcessSize = 1;
		}
	}

	/**
	 * Enables/disables all widgets based on the type of access to use.
	 * 
	 * @param expr
	 *            if <code>true</code> then greys out the address controls
	 */
	private void selectExpression(boolean expr) {
		fbExpression.setSelection(expr);
		fbMemSpaceAddress.setSelection(!expr);
		// The combo stays disabled in address mode when the target is known to have no memory
		// spaces.
		fMemSpace.setEnabled(!expr && (fMemSpaceAvail != MemorySpaceState.NoMemorySpace));
		fAddressText.setEnabled(!expr);
		fExpressionText.setEnabled(expr);
	}

	/**
	 * Creates the buttons for the address and memory space group.
	 * 
	 * @param parent
	 * @param toolkit
	 * @return the new group
	 */
	private Composite createAddressExpressionGroup(Composite parent, FormToolkit toolkit) {

		GridData gridData;

		Group addressGroup = new Group(parent, SWT.NONE);
		toolkit.adapt(addressGroup);
		addressGroup.setText(TaskMessages.ImportExportFillMemoryTask_AcessSize);
		GridLayout groupGrid = new GridLayout(4, false);
		addressGroup.setLayout(groupGrid);

		addressGroup.setText(TaskMessages.ImportExportFillMemoryTask_AddressGroup);

		// mem space radio button
		fbMemSpaceAddress = toolkit.createButton(addressGroup, TaskMessages.ImportExportFillMemoryTask_MemorySpaceGroup,
				SWT.RADIO);

		// memory space
		if (fMemSpaceAvail == MemorySpaceState.NoMemoryspaceInfo) {
			// defaults to read/write text box
			fMemSpace = new Combo(addressGroup, SWT.BORDER);
			// Without a memory space list, the combo is editable and shows the saved name as free
			// text.
			fMemSpace.setText(fMemSpaceName);
		} else {
			// drop down list
			fMemSpace = new Combo(addressGroup, SWT.BORDER | SWT.READ_ONLY);
			fMemSpace.setItems(fMemSpaceList);
		}
		gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gridData.widthHint = 55;
		fMemSpace.setLayoutData(gridData);
		fMemSpace.addModifyListener(this);

		Label labelHexPrefix = new Label(addressGroup, SWT.NONE);
		labelHexPrefix.setText("0x"); //$NON-NLS-1$

		fAddressText = new Text(addressGroup, SWT.SINGLE | SWT.BORDER);
		gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gridData.widthHint = TEXTSIZE;
		fAddressText.setLayoutData(gridData);
		fAddressText.addVerifyListener(new VerifyHexListener(16, false));
		// The listener is added before the text is set so that modifyText runs once and aligns
		// fAlignedAddr to the current access size.
		fAddressText.addModifyListener(this);
		fAddressText.setText(fAddress);
		fAddressText.setToolTipText(TaskMessages.ImportExportFillMemoryTask_ToolTip_MemorySpace);
		fbMemSpaceAddress.addSelectionListener(this);
		fbMemSpaceAddress.setToolTipText(TaskMessages.ImportExportFillMemoryTask_ToolTip_MemorySpace);

		// expression button
		fbExpression = toolkit.createButton(addressGroup, TaskMessages.ImportExportFillMemoryTask_ExpressionLabel, SWT.RADIO);
		fbExpression.addSelectionListener(this);
		fbExpression.setToolTipText(TaskMessages.ImportExportFillMemoryTask_ToolTip_Expression);

		// expression text box
		fExpressionText = new Text(addressGroup, SWT.SINGLE | SWT.BORDER);
		gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		gridData.widthHint = TEXTSIZE;
		gridData.horizontalSpan = 3;
		fExpressionText.setLayoutData(gridData);
		fExpressionText.addModifyListener(this);
		fExpressionText.setText(fExpression);
		fExpressionText.setToolTipText(TaskMessages.ImportExportFillMemoryTask_ToolTip_Expression);

		// enable buttons by default
		if (!fUsesMemSpace) {
			// expression flag was set or there was no mem space
			selectExpression(true);

			// Preselects the first memory space so that a value is present if the user switches to
			// address mode.
			if (fMemSpaceAvail == MemorySpaceState.UsesMemorySpaces) {
				// default selection of the first memory space in list
				fMemSpace.select(0);
			}
		} else if (fUsesMemSpace && canEnableMemspaces()) {
			// user selected the memory space radio button and memory spaces are not known to be absent
			selectExpression(false);

			// select the memory space name
			setMemSpace(fMemSpaceName);
		} else {
			// make sure expression check box is active
			selectExpression(true);
		}

		return addressGroup;
	}

	/**
	 * Sets the memory space combo box display string.
	 * 
	 * @param memSpace
	 *            string
	 */
	private void setMemSpace(String memSpace) {

		// Without a list to select from, the name is shown as plain text.
		if (fMemSpaceAvail != MemorySpaceState.UsesMemorySpaces) {
			// memory space info is disabled so set the text directly
			fMemSpace.setText(memSpace);
			return;
		} else {
			if ((memSpace.length() == 0) && (fMemSpaceList.length > 0))
				// default to the first selection in the memory space list
				fMemSpace.select(0);
		}

		// search for the memory space name in the list
		boolean bFound = false;
		for (int i = 0; i < fMemSpaceList.length; i++) {
			// Names are matched ignoring case, and the first match wins.
			if (fMemSpaceList[i].compareToIgnoreCase(memSpace) == 0) {
				bFound = true;
				fMemSpace.select(i);
				break;
			}
		}

		if (!bFound) {
			// this shouldn't happen
			CWExceptionLogger.logAssert(false, "Unable to find a memory space"); //$NON-NLS-1$   
		}
	}

	/**
	 * Tells whether the memory space controls may be enabled.
	 * 
	 * @return <code>true</code> unless the target is known to have no memory spaces
	 */
	private boolean canEnableMemspaces() {
		if (fMemSpaceAvail != MemorySpaceState.NoMemorySpace) {
			return true;
		}
		return false;
	}

	/**
	 * Initializes the list of memory spaces for the target memory device.
	 */
	private void initMemSpaceList() {

		// get the memory space names from the task
		ITaskEditorInput input = (ITaskEditorInput) getEditorInput();
		// The list stays null unless the input is an IEFMEditorInput whose task is an
		// ImportExportFillMemoryTask.
		if (input instanceof IEFMEditorInput) {
			ITaskConfiguration taskConfig = ((IEFMEditorInput) input).getTaskConfiguration();
			if (taskConfig != null) {
				ITargetTask task = taskConfig.getTask();
				if (task instanceof ImportExportFillMemoryTask) {
					String[] mem_spaces = ((ImportExportFillMemoryTask) task).getMemorySpaceNames();
					fMemSpaceList = mem_spaces;
				}
			}
		}

		// A null list means no memory space information, which gives a free-text combo. An empty
		// list means the target has no memory spaces, which keeps the combo disabled. Anything
		// else gives a drop-down list.
		if (fMemSpaceList == null) {
			fMemSpaceAvail = MemorySpaceState.NoMemoryspaceInfo;
		} else if (fMemSpaceList.length == 0) {
			fMemSpaceAvail = MemorySpaceState.NoMemorySpace;
		} else {
			assert (fMemSpaceList.length >= 0);  
			fMemSpaceAvail = MemorySpaceState.UsesMemorySpaces;
		}
	}

	/**
	 * Creates the radio buttons for the access size.
	 * 
	 * @param parent
	 * @param toolkit
	 * @return the group containing the access size radio buttons
	 */
	private Composite createAccessSizeGroup(final Composite parent, FormToolkit toolkit) {
		Group group = new Group(parent, SWT.NONE);
		toolkit.adapt(group);
		group.setText(TaskMessages.ImportExportFillMemoryTask_AcessSize);

		GridLayout layout = new GridLayout();
		layout.numColumns = 1;
		group.setLayout(layout);

		// The same index i addresses accessSizeLabels, accessSizeValues and fAccessSizeButtons.
		for (int i = 0; i < MemoryTaskConfigurationAdapter.accessSizeLabels.length; i++) {
			this.fAccessSizeButtons[i] = toolkit.createButton(group, MemoryTaskConfigurationAdapter.accessSizeLabels[i],
					SWT.RADIO);
			final int index = i;
			final Composite parentComposite = parent;
			this.fAccessSizeButtons[i].addSelectionListener(new SelectionAdapter() {
				public void widgetSelected(SelectionEvent e) {
					// Reselecting the current size does nothing, so the section is marked dirty
					// only on a real change.
					if (MemoryTaskConfigurationAdapter.accessSizeValues[index] != fAcessSize) {
						fAcessSize = MemoryTaskConfigurationAdapter.accessSizeValues[index];
						markDirty();

						// adjust the final address buffer
						switch (index) {
						// Index 0 keeps the address as typed.
						case 0:
							fAlignedAddr = fAddress;
							break;
						case 1:
							// Clears the lowest address bit when the second access size is picked.
							// For example, 0x1237 & ~0x1 gives 0x1236. Long.toHexString returns
							// lowercase digits with no leading zeros, so the result can be shorter
							// than the typed address.
							fAlignedAddr = fAddress.length() == 0 ? fAddress : Long.toHexString(Long.parseUnsignedLong(fAddress, 16) & ~0x1);
							break;
						case 2:
							// Clears the lowest two address bits for the third access size. For
							// example, 0x1237 & ~0x3 gives 0x1234. Any other index leaves
							// fAlignedAddr unchanged.
							fAlignedAddr = fAddress.length() == 0 ? fAddress : Long.toHexString(Long.parseUnsignedLong(fAddress, 16) & ~0x3);
							break;
						}

						// if the user's visible address is not the same as the final address then inform
						// the user that the address being applied to memory is different
						if (!addressesAreEqual(fAlignedAddr, fAddress)) {
							String zeros = ZEROS;
							if (fAddress.length() > fAlignedAddr.length()) {
								// Pads the aligned value back to the length the user typed. For
								// example, "0013" aligned to "12" becomes "00" + "12" = "0012".
								fAddress = zeros.substring(fAlignedAddr.length(), fAddress.length()) + fAlignedAddr;
							} else
								fAddress = fAlignedAddr;
							MessageBox mb = new MessageBox(parentComposite.getShell());
							mb.setMessage(TaskMessages.ImportExportFillMemoryTask_TargetAddr_Message_0 + fAddress
									+ TaskMessages.ImportExportFillMemoryTask_TargetAddr_Message_1);
							mb.setText(TaskMessages.ImportExportFillMemoryTask_TargetAddr_Message_Title);
							mb.open();
							fAddressText.setText(fAddress);
						}
					}
				}
			});
		}

		// Selects the button whose value matches the saved access size. If none matches, the first
		// button is selected instead.
		for (int i = 0; i < MemoryTaskConfigurationAdapter.accessSizeLabels.length; i++) {
			if (fAcessSize == MemoryTaskConfigurationAdapter.accessSizeValues[i]) {
				fAccessSizeButtons[i].setSelection(true);
				return group;
			}
		}

		fAccessSizeButtons[0].setSelection(true);
		return group;
	}

	/**
	 * Creates the widgets for this section.
	 * 
	 * @param section
	 * @param toolkit
	 */
	private void createClient(Section section, FormToolkit toolkit) {

		GridData gd;
		Composite container = toolkit.createComposite(section);
		GridLayout layout = new GridLayout(2, false);
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		container.setLayout(layout);

		Composite addressExpressionGroup = createAddressExpressionGroup(container, toolkit);
		gd = new GridData(GridData.GRAB_VERTICAL | GridData.VERTICAL_ALIGN_FILL);
		addressExpressionGroup.setLayoutData(gd);

		Composite accessSizeGroup = createAccessSizeGroup(container, toolkit);
		gd = new GridData(GridData.FILL_HORIZONTAL | GridData.GRAB_VERTICAL | GridData.GRAB_HORIZONTAL
				| GridData.VERTICAL_ALIGN_FILL);
		accessSizeGroup.setLayoutData(gd);

		section.setClient(container);
	}

	/**
	 * Not used.
	 */
	public void widgetDefaultSelected(SelectionEvent e) {
	}

	/**
	 * Called when the expression or memory space radio button selection has been changed.
	 */
	public void widgetSelected(SelectionEvent e) {
		if ((e.widget == fbExpression) && fbExpression.getSelection()) {
			selectExpression(true);
			fUsesMemSpace = false;
			markDirty();
		} else if ((e.widget == fbMemSpaceAddress) && fbMemSpaceAddress.getSelection()) {
			selectExpression(false);
			fUsesMemSpace = true;
			markDirty();
		}
	}

	/**
	 * Called when the expression text box, address text box or memory space combo box contents has been modified.
	 */
	public void modifyText(ModifyEvent e) {

		if (e.widget == fAddressText) {
			fAddress = fAddressText.getText();
			int index = 0;
			// Finds the index of the current access size. A value not in the table falls back to
			// index 0, which means no alignment.
			for (int i = 0; i < MemoryTaskConfigurationAdapter.accessSizeValues.length; i++) {
				if (fAcessSize == MemoryTaskConfigurationAdapter.accessSizeValues[i]) {
					index = i;
					break;
				}
			}

			switch (index) {
			case 0:
				fAlignedAddr = fAddress;
				break;
			case 1:
				fAlignedAddr = fAddress.length() == 0 ? fAddress : Long.toHexString(Long.parseUnsignedLong(fAddress, 16) & ~0x1);
				break;
			case 2:
				fAlignedAddr = fAddress.length() == 0 ? fAddress : Long.toHexString(Long.parseUnsignedLong(fAddress, 16) & ~0x3);
				break;
			}

			// The setText calls made while the widgets are built also reach this listener. The
			// form is not attached at that point, so they must not mark the section dirty.
			if (getManagedForm() != null) {
				markDirty();
			}
		} else if (e.widget == fExpressionText) {
			fExpression = fExpressionText.getText();
			if (getManagedForm() != null) {
				markDirty();
			}
		} else if (e.widget == fMemSpace) {
			fMemSpaceName = fMemSpace.getText();
			if (getManagedForm() != null)
				markDirty();
		}
	}

	/**
	 * Compares two address strings for equality, ignoring case. Pads the string so that both are the same length.
	 * 
	 * @param addr1
	 * @param addr2
	 * @return <code>true</code> if the addresses have the same contents, <code>false</code> if not, or either are
	 *         <code>null</code>
	 */
	private boolean addressesAreEqual(String addr1, String addr2) {

		String zeros = ZEROS;

		if ((addr1 == null) || (addr2 == null))
			return false;

		// Left-pads both values to sixteen digits so that equal values of different lengths compare
		// equal. For example, "12" and "00000012" match, and so do "1a" and "1A".
		if (addr1.length() < zeros.length()) {
			addr1 = zeros.substring(addr1.length()) + addr1;
		}
		if (addr2.length() < zeros.length()) {
			addr2 = zeros.substring(addr2.length()) + addr2;
		}

		if (addr1.compareToIgnoreCase(addr2) == 0) {
			return true;
		} else
			return false;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.eclipse.ui.forms.AbstractFormPart#commit(boolean)
	 */
	@Override
	public void commit(boolean onSave) {

		ITaskEditorInput input = (ITaskEditorInput) getEditorInput();
		if (input != null) {
			ITaskConfigurationWorkingCopy wc = input.getTaskConfigurationWorkingCopy();
			wc.setProperty("AccessSize", String.valueOf(fAcessSize)); //$NON-NLS-1$

			// if the address was changed by the access size then notify the user
			if (!addressesAreEqual(fAlignedAddr, fAddress)) {
				String zeros = ZEROS;
				if (fAddress.length() > fAlignedAddr.length()) {
					fAddress = zeros.substring(fAlignedAddr.length(), fAddress.length()) + fAlignedAddr;
				} else
					fAddress = fAlignedAddr;

				MessageBox mb = new MessageBox(getSection().getShell());
				mb.setMessage(TaskMessages.ImportExportFillMemoryTask_TargetAddr_Message_0 + fAddress
						+ TaskMessages.ImportExportFillMemoryTask_TargetAddr_Message_1);
				mb.setText(TaskMessages.ImportExportFillMemoryTask_TargetAddr_Message_Title);
				mb.open();
				// Setting the text fires modifyText, which recomputes fAlignedAddr from the
				// adjusted address.
				fAddressText.setText(fAddress);
			}

			wc.setProperty("Expression", fExpression); //$NON-NLS-1$
			// fAddress has already been replaced by the aligned value above, so the stored address
			// is the one actually applied to memory.
			wc.setProperty("Address", fAddress); //$NON-NLS-1$
			wc.setProperty("MemorySpace", fMemSpaceName); //$NON-NLS-1$
			wc.setProperty("UsesMemorySpace", String.valueOf(fUsesMemSpace)); //$NON-NLS-1$
		}
		// Called after all properties are written to the working copy.
		super.commit(onSave);
	}
}
