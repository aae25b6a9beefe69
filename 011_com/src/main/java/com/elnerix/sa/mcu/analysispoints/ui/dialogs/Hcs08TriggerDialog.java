/*
 * Shows a trigger's address and lets the user choose which byte of a multi-byte memory location to
 * use and which data access type to trigger on. The constructor checks the address text, builds
 * one label per byte and parses the address; if parsing fails, the address and byte rows are left
 * out. Combo listeners write the chosen byte offset and access type into fields, and callers read
 * the results through getAddress and getMemoryAccessType. createContents fills the controls only
 * after the dialog area exists.
 */
package com.elnerix.sa.mcu.analysispoints.ui.dialogs;

import com.elnerix.sa.analysispoints.ui.dialogs.ITracePointDialog;
import com.elnerix.sa.mcu.analysispoints.McuAnalysispointsConstants;
import com.elnerix.sa.mcu.analysispoints.nls.UI;

import org.eclipse.cdt.core.IAddress;
import org.eclipse.cdt.utils.Addr32Factory;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.Listener;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Text;

public class Hcs08TriggerDialog extends Dialog implements	ITracePointDialog {

	/**
	 * Byte count of the watched location, raised to 1 when the constructor gets less; it is also
	 * the length of accessBytes.
	 */
	private int size = 1;
    private Text fAddress;
	private String baseAddressString = null;
	Addr32Factory factory = null;
	private IAddress baseAddress = null;
    private Combo fAccessType = null;
	/**
	 * Index into McuAnalysispointsConstants.DATA_ACCESS_TYPES; it stays 0 when the constructor
	 * argument is out of range.
	 */
	private int accessTypeValue = 0;
	private Combo fAccessByte = null;
	private static String[] accessBytes = null;
	/**
	 * Offset added to the base address; it equals the selected index in the byte combo.
	 */
	private int accessByteOffset = 0;

	/**
	 * Returns the leading digits of the string, read as hex after a 0x or 0X prefix and as decimal
	 * otherwise, and drops the rest. For example "0x1Fz" scans '1' and 'F', stops at 'z' and
	 * returns "0x1F". "0x" alone, "abc" or null return null.
	 */
	public String validateNumber(String string) {
		if (string == null) {
			return null;
		}
		// default 
		int radix = 10;
		int crtPos = 0;
		int len = string.length();
		
		if (string.startsWith("0x") || string.startsWith("0X") ) { //$NON-NLS-1$ //$NON-NLS-2$
			radix = 16;
			crtPos = 2;
		}
		// Calculate the minimal length of the string
		int i = 0;
		// Because i is 0, minLen is one past any prefix, so at least one digit is required.
		int minLen = crtPos + (i + 1);
		// At least (minLen) characters
		if (len < minLen) {
			return null;
		}
		
		// Up to len digits
		while (crtPos < len && Character.digit(string.charAt(crtPos), radix) != -1) {
			crtPos++;
		}

		// If no digit was read, the string is not a number
		if (crtPos < minLen) {
			return null;
		} else {
			// Omit the rest of the string
			String result = string.substring(0, crtPos ); 
			// Return object 
			return result;
		}
	}

	public Hcs08TriggerDialog(Shell _parent, String _baseAddressString, int _memSize, int _defaultAccessType) {
		super(_parent);
		// Checking the base address string:
		baseAddressString = validateNumber(_baseAddressString);
		// Initializing access type:
		// Use the parameter only if it is valid, otherwise keep the default
		if ((_defaultAccessType >= 0) && (_defaultAccessType < McuAnalysispointsConstants.DATA_ACCESS_TYPES.length)) {
			accessTypeValue = _defaultAccessType;
		}
		// Initializing access size
		size = _memSize;
		if (size < 1) {
			// If not, use default:
			size = 1;
		}
		
		// Index 0 holds the most significant byte and the last index holds the lsb. For size 4
		// this gives "Byte 3", "Byte 2", "Byte 1", "Byte 0 (lsb)", and the offset starts at 3, the
		// lsb entry.
		accessBytes = new String[size];
		accessByteOffset = size - 1;
		accessBytes[size - 1] = "Byte 0 (lsb)"; //$NON-NLS-1$
		for (int i = 0; i < size - 1; i++) {
			accessBytes[i] = String.format("Byte %d", size - i - 1); //$NON-NLS-1$
		}
		
		if (baseAddressString != null) {
			try {
				factory = new Addr32Factory();
				baseAddress = factory.createAddress(baseAddressString);
			}
			catch (Exception e) {
				// On failure baseAddress stays null, so the dialog shows no address rows and
				// getAddress returns null.
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns the base address shifted by the selected byte offset.
	 */
	public IAddress getAddress() {
		if (baseAddress == null) {
			return null;
		}
		// With base 0x100 and "Byte 0 (lsb)" selected out of 4 bytes, the offset is 3 and the
		// result is 0x103.
		IAddress newAddr = baseAddress.add(accessByteOffset);
		return newAddr;
	}
	
    /**
	 * Returns the selected memory access type.
	 */
	public int getMemoryAccessType() {
		return accessTypeValue;
	}

	/**
	 * Creates the form controls.
	 */
	@Override
	protected Control createDialogArea(Composite _parent) {
		Composite outerComposite = new Composite(_parent, SWT.NULL);
		outerComposite.setLayout(new GridLayout());
		outerComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL));

		Text tip = new Text(outerComposite, SWT.MULTI | SWT.READ_ONLY);
		tip.setText(UI.Hcs08TriggerDialog_4);
		
		Composite mainComposite = new Composite(outerComposite, SWT.NULL);
		mainComposite.setLayout(new GridLayout());
		mainComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL));
		
        // fAddress and fAccessByte are created only here, so every later use of them depends on a
        // non-null address.
        if (baseAddress != null) {
			Composite addressComp = newComposite(mainComposite, 2);
			Label labelAddress = new Label(addressComp, SWT.NONE);
	        labelAddress.setText(UI.Hcs08TriggerDialog_5);
	        fAddress = new Text(addressComp, SWT.BORDER | SWT.SINGLE | SWT.READ_ONLY);
	        fAddress.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	        
	        newSeparator(mainComposite);

			Composite bytesComp = newComposite(mainComposite, 2);
	        Label labelBytes = new Label(bytesComp, SWT.NONE);
	        labelBytes.setText(UI.Hcs08TriggerDialog_6);   
	        fAccessByte = new Combo(bytesComp, SWT.READ_ONLY);
	        fAccessByte.setItems(accessBytes);
	        fAccessByte.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	        // A single-byte location has only the lsb entry, so the combo is disabled.
	        if (size == 1) { // Only one byte, nothing to choose.
	        	fAccessByte.setEnabled(false);
	        }
	        
	        newSeparator(mainComposite);
        }
		
		Composite memAccComp = newComposite(mainComposite, 1);
		Label labelAccess = new Label(memAccComp, SWT.NONE);
        labelAccess.setText(UI.Hcs08TriggerDialog_7);
		
		Composite rwComp = newComposite(mainComposite, 2);
		Label labelRW = new Label(rwComp, SWT.NONE);
        labelRW.setText(UI.Hcs08TriggerDialog_8);
        fAccessType = new Combo(rwComp, SWT.READ_ONLY);
        fAccessType.setItems(McuAnalysispointsConstants.DATA_ACCESS_TYPES);
        fAccessType.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
        
        newSeparator(mainComposite);
        
        if (fAccessByte != null) {
			fAccessByte.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {
					// The combo index is used directly as the byte offset from the base address.
					accessByteOffset = fAccessByte.getSelectionIndex();
					setUIComponentState();
				}
			});
		}
		
		fAccessType.addListener(SWT.Selection, new Listener() {
			public void handleEvent(Event event) {
				// The combo items are DATA_ACCESS_TYPES, so the index is the access type value.
				accessTypeValue = fAccessType.getSelectionIndex();
				setUIComponentState();
			}
		});
		setUIComponentState();
		return _parent;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Control createContents(Composite parent) {
		Control ret = super.createContents(parent);
		// This has to run after super.createContents, because the controls exist only once the
		// dialog area has been built.
		initializeForm();
		return ret;
	}

	/**
	 * Initializes data into the form.
	 */
	private void initializeForm() {
        // A non-null address means the address and byte controls were created, so they can be
        // filled.
        IAddress addr = getAddress();
        if (addr != null) {
	        // Address label and edit
			fAddress.setText(addr.toHexAddressString());
	        // Selects the entry matching the current offset, which is the lsb unless the user has
	        // changed it.
	        fAccessByte.select(accessByteOffset);
        }
        fAccessType.select(accessTypeValue);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void okPressed() {
		super.okPressed();
	}
	
	/**
	 * Shows the base address plus the chosen byte offset in the read-only address field.
	 */
	protected void setUIComponentState() {
	    IAddress addr = getAddress();

        if (addr != null) {
			fAddress.setText(addr.toHexAddressString());
        }
	}
	
	// Utility method to create a new composite
	private Composite newComposite(Composite _parent, int _numCols) {
		Composite newComp = new Composite(_parent, SWT.NONE);
		GridLayout newCompGL = new GridLayout(_numCols, false);
		newCompGL.verticalSpacing = 0;
		newCompGL.marginHeight = 0;
		newCompGL.verticalSpacing = 0;
		newComp.setLayout(newCompGL);
		newComp.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		return newComp;		
	}
	
	// Utility method to add a horizontal separator
	private void newSeparator(Composite _parent) {
        new Label (_parent, SWT.HORIZONTAL | SWT.SEPARATOR).setLayoutData(new GridData (GridData.FILL_HORIZONTAL));
	}
}
