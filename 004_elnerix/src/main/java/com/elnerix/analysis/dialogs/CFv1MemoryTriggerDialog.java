/*
 * Collects the settings for a memory trigger in a modal JFace dialog: a 32-bit address with access
 * kind and size, an optional address range matched inside or outside, and an optional data value
 * with mask and compare mode. Callers set the starting values through the initialize methods
 * before the dialog opens, and createContents builds the widgets and then copies those values into
 * them. Each edit to a text field or checkbox reruns setUIComponentState, which checks the numeric
 * fields and enables or disables OK and the dependent widgets. Widget contents are copied back
 * only when OK is pressed, so after a cancel the getters still return the starting values.
 */
package com.elnerix.analysis.dialogs;

import com.elnerix.sa.analysispoints.ui.dialogs.ITracePointDialog;
import com.elnerix.sa.model.PlatformType;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.utils.Addr32Factory;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class CFv1MemoryTriggerDialog extends Dialog implements ITracePointDialog {

	/**
	 * When true, the shell title warns that an earlier trigger will be replaced.
	 */
	private boolean replaceOldTrigger = false;
	/**
	 * Decides whether the access size combo is enabled; the two-argument constructor keeps
	 * ColdFire V1.
	 */
	private PlatformType type = PlatformType.TYPE_CFv1;

	// Address and access attributes
	private Text fAddress;
	/**
	 * The value fields hold the dialog's data apart from the widgets: they fill the form once and
	 * are written back only on OK. Numeric text fields accept decimal or 0x-prefixed hex.
	 */
	private String addressValue = "0x0";
	private Combo fAccess;
	/**
	 * Combo items; the int value fields are indexes into these arrays.
	 */
	private static String[] ACCESS = {
					"Read",
					"Write",
					"Read/Write" };
	/**
	 * Index 2, "Read/Write", by default.
	 */
	private int accessValue = 2;
	private Combo fAccessSize;
	private static String[] ACCESS_SIZE = {
					"Byte",
					"Word",
					"Long" };
	/**
	 * Index 2, "Long", by default.
	 */
	private int accessSizeValue = 2;

	// Range comparision attributes
	private Button /*checkbox*/ fEnableRange;
	private boolean enableRangeValue = false;
	private Text fRange;
	private String rangeValue = "4";
	private Button /*radio*/ fInsideRange;
	/**
	 * Both radio buttons share one composite, so SWT lets only one be selected; initializeRange
	 * keeps these two flags opposite.
	 */
	private boolean insideRangeValue = true;
	private Button /*radio*/ fOutsideRange;
	private boolean outsideRangeValue = false;

	// Data comparison attributes
	private Button /*checkbox*/ fEnableDataCompare;
	private boolean enableDataCompareValue = false;
	private Text fDataCompare;
	private String dataCompareValue = "0x0";
	private Text fDataMask;
	private String dataMaskValue = "0x0";
	private Combo fCompareMode;
	private static String[] COMPARE_MODES = {
					"Longword",
					"Word 0 (lower)",
					"Word 1 (higher)",
					"Byte 0 (lower)",
					"Byte 1",
					"Byte 2",
					"Byte 3 (higher)" };
	/**
	 * Index 0, "Longword", by default.
	 */
	private int compareModeValue = 0;

	public CFv1MemoryTriggerDialog(Shell parent, boolean replaceOldTrigger) {
		super(parent);
		this.replaceOldTrigger = replaceOldTrigger;
	}

	/** For a trigger of that platform: only ColdFire V1 sets the access size. */
	public CFv1MemoryTriggerDialog(Shell parent, boolean replaceOldTrigger, PlatformType type) {
		// Chains to the two-argument constructor, then replaces the default platform.
		this(parent, replaceOldTrigger);
		this.type = type;
	}

	/////////////////
	// Initializers
	//

	public void initializeAddressAndAccess(String address, int access, int accessSize) {
		// The initialize methods only set fields and check nothing; call them before the dialog
		// opens, because initializeForm reads them once, when the contents are built.
		addressValue = address;
		accessValue = access;
		accessSizeValue = accessSize;
	}

	public void initializeRange(boolean enableRange, String range, boolean insideRange) {
		enableRangeValue = enableRange;
		rangeValue = range;
		insideRangeValue = insideRange;
		outsideRangeValue = !insideRange;
	}

	public void initializeDataCompare(boolean enableDataCompare, String dataCompare,
					String dataMask, int compareMode) {
		enableDataCompareValue = enableDataCompare;
		dataCompareValue = dataCompare;
		dataMaskValue = dataMask;
		compareModeValue = compareMode;
	}

	///////////
	// Getters
	//

	public String getAddressString() {
		// Getters read the value fields, not the live widgets, so they give the values from the
		// last OK or else the initial ones.
		return addressValue;
	}

	/**
	 * Builds a new 32-bit address from the stored string on each call; range, data and mask
	 * getters below do the same.
	 */
	public IAddress getAddress() {
		Addr32Factory factory = new Addr32Factory();
		return factory.createAddress(addressValue);
	}

	public int getAccess() {
		return accessValue;
	}

	public int getAccessSize() {
		return accessSizeValue;
	}

	public boolean getEnableRange() {
		return enableRangeValue;
	}

	public String getRangeString() {
		return rangeValue;
	}

	public IAddress getRange() {
		Addr32Factory factory = new Addr32Factory();
		return factory.createAddress(rangeValue);
	}

	public boolean getInsideRange() {
		return insideRangeValue;
	}

	public boolean getOutsideRange() {
		return outsideRangeValue;
	}

	public boolean getEnableDataCompare() {
		return enableDataCompareValue;
	}

	public String getDataCompareString() {
		return dataCompareValue;
	}

	public IAddress getDataCompare() {
		Addr32Factory factory = new Addr32Factory();
		return factory.createAddress(dataCompareValue);
	}

	public String getDataMaskString() {
		return dataMaskValue;
	}

	public IAddress getDataMask() {
		Addr32Factory factory = new Addr32Factory();
		return factory.createAddress(dataMaskValue);
	}

	public int getCompareMode() {
		return compareModeValue;
	}

	@Override
	protected Control createDialogArea(Composite parent) {
		// The shell exists by the time the dialog area is built, so the title can be set here.
		if (replaceOldTrigger)
			getShell().setText("REPLACE previous trigger");
		else
			getShell().setText("Set Trigger Properties");

		Composite mainComposite = new Composite(parent, 1);
		mainComposite.setLayout(new GridLayout ());
		mainComposite.setLayoutData(new GridData(GridData.FILL_BOTH));

		// Address and access
		Composite addressComp = newComposite(mainComposite, 2);
		Label labelAddress = new Label(addressComp, SWT.NONE);
		labelAddress.setText("Address:    ");
		fAddress = new Text(addressComp, SWT.SINGLE | SWT.BORDER);
		fAddress.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		newSeparator(mainComposite);
		Composite accessComp = newComposite(mainComposite, 2);
		Label labelAccess = new Label(accessComp, SWT.NONE);
		labelAccess.setText("Access:");
		// READ_ONLY limits the choice to the listed items.
		fAccess = new Combo(accessComp, SWT.READ_ONLY);
		fAccess.setItems(ACCESS);
		fAccess.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		Label labelAccessSize = new Label(accessComp, SWT.NONE);
		labelAccessSize.setText("Access size:");
		fAccessSize = new Combo(accessComp, SWT.READ_ONLY);
		fAccessSize.setItems(ACCESS_SIZE);
		fAccessSize.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// For other platforms the combo is greyed but still shows, and on OK saves, its initial
		// index.
		fAccessSize.setEnabled(type == PlatformType.TYPE_CFv1);

		newSeparator(mainComposite);

		// Range
		Composite rangeComp = newComposite(mainComposite, 2);
		// setUIComponentState enables the range text and both radio buttons only while this
		// checkbox is ticked.
		fEnableRange = new Button(rangeComp, SWT.CHECK);
		fEnableRange.setText("Range: ");
		fRange = new Text(rangeComp, SWT.SINGLE | SWT.BORDER);
		fRange.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		// Inside and outside range radio buttons
		Composite insideOutsideRangeComp = newComposite(mainComposite, 2);
		// An empty cell in the first of two columns indents each radio button under the checkbox.
		createVerticalSpacer(insideOutsideRangeComp, 1);
		fInsideRange = new Button(insideOutsideRangeComp, SWT.RADIO);
		fInsideRange.setText("Inside the range");
		fInsideRange.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		createVerticalSpacer(insideOutsideRangeComp, 1);
		fOutsideRange = new Button(insideOutsideRangeComp, SWT.RADIO);
		fOutsideRange.setText("Outside the range");
		fOutsideRange.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		newSeparator(mainComposite);

		// Data compare
		Composite dataCompFirst = newComposite(mainComposite, 1);
		fEnableDataCompare = new Button(dataCompFirst, SWT.CHECK);
		fEnableDataCompare.setText("Enable data compare:");
		// Three columns per row: spacer, label, field, so each labelled field is indented under
		// the checkbox.
		Composite dataComp = newComposite(mainComposite, 3);
		createVerticalSpacer(dataComp, 1);
		Label labelData = new Label(dataComp, SWT.NONE);
		labelData.setText("Data:      ");
		fDataCompare = new Text(dataComp, SWT.SINGLE | SWT.BORDER);
		fDataCompare.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		createVerticalSpacer(dataComp, 1);
		Label labelDataMask = new Label(dataComp, SWT.NONE);
		labelDataMask.setText("Data mask: ");
		fDataMask = new Text(dataComp, SWT.SINGLE | SWT.BORDER);
		fDataMask.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		createVerticalSpacer(dataComp, 1);
		Label labelDataCompareMode = new Label(dataComp, SWT.NONE);
		labelDataCompareMode.setText("Compare mode:");
		fCompareMode = new Combo(dataComp, SWT.READ_ONLY);
		fCompareMode.setItems(COMPARE_MODES);
		fCompareMode.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));

		newSeparator(mainComposite);

		// UI Listeners to change the states of other UI components.
		fAddress.addListener(SWT.Modify, new Listener() {
			@Override
			public void handleEvent(Event event) { setUIComponentState(); }
		});
		// Each listener only reruns the checks; combos and radio buttons get none because the
		// checks read only the text fields and the two checkboxes.
		fEnableRange.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event event) { setUIComponentState(); }
		});
		fRange.addListener(SWT.Modify, new Listener() {
			@Override
			public void handleEvent(Event event) { setUIComponentState(); }
		});
		fEnableDataCompare.addListener(SWT.Selection, new Listener() {
			@Override
			public void handleEvent(Event event) { setUIComponentState(); }
		});
		fDataCompare.addListener(SWT.Modify, new Listener() {
			@Override
			public void handleEvent(Event event) { setUIComponentState(); }
		});
		fDataMask.addListener(SWT.Modify, new Listener() {
			@Override
			public void handleEvent(Event event) { setUIComponentState(); }
		});

		// The button bar does not exist yet, so inside this call getButton returns null and only
		// the dependent widgets are updated.
		setUIComponentState();
		return parent;
	}

	@Override
	protected Control createContents(Composite parent) {
		// The superclass builds the dialog area and then the button bar, so the form is filled
		// only once the OK button exists.
		Control ret = super.createContents(parent);
		initializeForm();
		return ret;
	}

	/**
	 * setText fires the Modify listeners, but setSelection on checkboxes fires no Selection event,
	 * so the closing setUIComponentState call is what applies the restored checkbox states.
	 */
	private void initializeForm() {
		fAddress.setText(addressValue);
		fAccess.select(accessValue);
		fAccessSize.select(accessSizeValue);

		fEnableRange.setSelection(enableRangeValue);
		fRange.setText(rangeValue);
		fInsideRange.setSelection(insideRangeValue);
		fOutsideRange.setSelection(outsideRangeValue);

		fEnableDataCompare.setSelection(enableDataCompareValue);
		fDataCompare.setText(dataCompareValue);
		fDataMask.setText(dataMaskValue);
		fCompareMode.select(compareModeValue);

		setUIComponentState();
	}

	/**
	 * Runs only from okPressed, before the superclass closes the dialog and disposes the widgets
	 * it reads.
	 */
	private void saveValues() {
		addressValue = fAddress.getText();
		accessValue = fAccess.getSelectionIndex();
		accessSizeValue = fAccessSize.getSelectionIndex();

		enableRangeValue = fEnableRange.getSelection();
		rangeValue = fRange.getText();
		insideRangeValue = fInsideRange.getSelection();
		outsideRangeValue = fOutsideRange.getSelection();

		enableDataCompareValue = fEnableDataCompare.getSelection();
		dataCompareValue = fDataCompare.getText();
		dataMaskValue = fDataMask.getText();
		compareModeValue = fCompareMode.getSelectionIndex();
	}

	/**
	 * OK stays enabled only if every checked field passes. Each text is first parsed as decimal;
	 * if that throws, a text longer than two characters starting with 0x in any case is parsed as
	 * hex after the prefix, and anything else is rejected. Example: "4096" gives 4096; "0x1000"
	 * fails as decimal, then gives 4096 as hex; "ff" or a bare "0x" disable OK; "0x100000000"
	 * gives 4294967296, above 0xffffffff, and "-1" is below zero, so both disable OK.
	 */
	private void setUIComponentState() {
		boolean enableOkButton = true; // Enable OK button, unless at least one of the constraints fail
		// One variable serves every check; each bounds test reads the latest successful parse.
		long l = 0;

		// Check if address is valid
		try {
			if (fAddress.getText().length() == 0)
				enableOkButton = false;
			else
				l = Long.parseLong(fAddress.getText(), 10);
		} catch (Exception e) {
			try {
				if (fAddress.getText().length() > 2 && fAddress.getText().toLowerCase().startsWith("0x"))
					l = Long.parseLong(fAddress.getText().substring(2), 16);
				else
					enableOkButton = false;
			} catch (Exception e1) {
				enableOkButton = false;
			}
		}
		// Accepts 0 through 0xffffffff, the span of an unsigned 32-bit value.
		if (l < 0 || l > 0xffffffffl)
			enableOkButton = false;

		// Check if range is valid
		if (fEnableRange.getSelection()) {
		// Runs only while the range checkbox is ticked, so an unticked range may hold any text.
		try {
			if (fRange.getText().length() == 0)
				enableOkButton = false;
			else
				l = Long.parseLong(fRange.getText(), 10);
		} catch (Exception e) {
			try {
				if (fRange.getText().length() > 2 && fRange.getText().toLowerCase().startsWith("0x"))
					l = Long.parseLong(fRange.getText().substring(2), 16);
				else
					enableOkButton = false;
			} catch (Exception e1) {
				enableOkButton = false;
			}
		}
		if (l < 0 || l > 0xffffffffl)
			enableOkButton = false;
		}

		// Check if data compare is valid
		if (fEnableDataCompare.getSelection()) {
		try {
			if (fDataCompare.getText().length() == 0)
				enableOkButton = false;
			else
				l = Long.parseLong(fDataCompare.getText(), 10);
		} catch (Exception e) {
			try {
				if (fDataCompare.getText().length() > 2 && fDataCompare.getText().toLowerCase().startsWith("0x"))
					l = Long.parseLong(fDataCompare.getText().substring(2), 16);
				else
					enableOkButton = false;
			} catch (Exception e1) {
				enableOkButton = false;
			}
		}
		if (l < 0 || l > 0xffffffffl)
			enableOkButton = false;

		// Check if data mask is valid
		try {
			// The mask check sits inside the data compare block, so it is skipped too while data
			// compare is off.
			if (fDataMask.getText().length() == 0)
				enableOkButton = false;
			else
				l = Long.parseLong(fDataMask.getText(), 10);
		} catch (Exception e) {
			try {
				if (fDataMask.getText().length() > 2 && fDataMask.getText().toLowerCase().startsWith("0x"))
					l = Long.parseLong(fDataMask.getText().substring(2), 16);
				else
					enableOkButton = false;
			} catch (Exception e1) {
				enableOkButton = false;
			}
		}
		if (l < 0 || l > 0xffffffffl)
			enableOkButton = false;
		}

		// Enable/disable OK button, depending on overall result of all checks performed above.
		Button b = getButton(IDialogConstants.OK_ID);
		// Null during the first call from createDialogArea, before the button bar is built.
		if (b != null)
			b.setEnabled(enableOkButton);

		// Enable/disable UI components depending on disabling the attributes
		fRange.setEnabled(fEnableRange.getSelection());
		// Disabled widgets keep their text, and saveValues still stores it on OK.
		fInsideRange.setEnabled(fEnableRange.getSelection());
		fOutsideRange.setEnabled(fEnableRange.getSelection());
		fDataCompare.setEnabled(fEnableDataCompare.getSelection());
		fDataMask.setEnabled(fEnableDataCompare.getSelection());
		fCompareMode.setEnabled(fEnableDataCompare.getSelection());
	}

	@Override
	protected void okPressed() {
		// Save the values in the text boxes before closing.
		saveValues();
		// The superclass sets the OK return code and closes the dialog.
		super.okPressed();
	}

	/**
	 * numRows becomes the GridLayout column count; columns have unequal widths, and the zero
	 * margins and spacing let the stacked rows sit tight.
	 */
	private Composite newComposite(Composite parent, int numRows) {
		Composite newComp = new Composite(parent, SWT.NONE);
		GridLayout newCompGL = new GridLayout (numRows, false);
		newCompGL.verticalSpacing = 0;
		newCompGL.marginHeight = 0;
		newCompGL.verticalSpacing = 0;
		newComp.setLayout(newCompGL);
		newComp.setLayoutData(new GridData(
			GridData.FILL_HORIZONTAL));
		return newComp;
	}

	private void newSeparator(Composite parent) {
		Label newSep = new Label(parent, SWT.SEPARATOR | SWT.HORIZONTAL);
		newSep.setLayoutData(new GridData(
			GridData.FILL_HORIZONTAL));
	}

	/**
	 * An empty label spanning colSpan columns leaves blank leading cells.
	 */
	protected void createVerticalSpacer(Composite comp, int colSpan){
		Label label = new Label(comp, SWT.NONE);
		GridData gd = new GridData();
		gd.horizontalSpan = colSpan;
		label.setLayoutData(gd);
		label.setFont(comp.getFont());
	}
}
