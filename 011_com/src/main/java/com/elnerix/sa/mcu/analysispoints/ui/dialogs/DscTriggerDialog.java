package com.elnerix.sa.mcu.analysispoints.ui.dialogs;

import com.elnerix.sa.analysispoints.ui.dialogs.ITracePointDialog;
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

/**
 * Read-only dialog showing a DSC trigger address and access size; results are read through
 * getAddress and getMemoryAccessSize.
 */
public class DscTriggerDialog extends Dialog implements ITracePointDialog {

	private Text c_address;
	private String m_addressString = null;
	Addr32Factory m_factory = null;
	private IAddress m_address = null;
	
    private Combo c_accessSize = null;
    private String[] m_accessSizeArray = new String[] { "1 byte", "2 bytes", "4 bytes" }; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	// Min access size
    public static int DSC_MIN_ACCESS_SIZE = 2;
	private int[] m_accessSizeArrayValues = new int[] { 1, 2, 4 };
	
	private int m_accessSize = DSC_MIN_ACCESS_SIZE;

	/**
	 * Dialog constructor.
	 * @param _parent Parent shell for the dialog. Can be null.
	 * @param _baseAddressString Address used for the access.
	 * @param _memSize Memory size in bytes for the access.
	 */
	public DscTriggerDialog(Shell _parent, String _baseAddressString, int _memSize) {
		super(_parent);
		// Checking the base address string:
		m_addressString = validateNumber(_baseAddressString);
		// Initializing access size:
		m_accessSize = _memSize;
		
		// A null from validateNumber leaves m_address null, and then no address or size controls
		// are created.
		if (m_addressString != null) {
			// A failed parse is only printed; m_address stays null and the dialog shows just its
			// description.
			try {
				m_factory = new Addr32Factory();
			    m_address = m_factory.createAddress(m_addressString);
			}
			catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns the leading numeric part of string, keeping a "0x"/"0X" prefix, or null. "0x1F00zz"
	 * gives "0x1F00" and "123abc" gives "123"; "0x", "0xG1" and "" give null. Without the prefix
	 * only decimal digits count, so "1F" gives "1".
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
		// i is always 0, so minLen is the prefix length plus one: 1 for decimal, 3 for hex.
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
	
	/**
	 * Returns the trigger address.
	 */
	public IAddress getAddress() {
		return m_address;
	}
	
    /**
	 * Returns the memory access size in bytes.
	 */
	public int getMemoryAccessSize() {
		return m_accessSize;
	}

	@Override
	protected Control createDialogArea(Composite _parent) {
		Composite outerComposite = new Composite(_parent, SWT.NULL);
		outerComposite.setLayout(new GridLayout());
		outerComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL));

		Text tip = new Text(outerComposite, SWT.MULTI | SWT.READ_ONLY);
		tip.setText(UI.DscTriggerDialog_Desc);
		
		Composite mainComposite = new Composite(outerComposite, SWT.NULL);
		mainComposite.setLayout(new GridLayout());
		mainComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL));
		
		if (m_address != null) {
			Composite addressComp = newComposite(mainComposite, 2);
			Label labelAddress = new Label(addressComp, SWT.NONE);
	        labelAddress.setText(UI.DscTriggerDialog_Address);
	        c_address = new Text(addressComp, SWT.BORDER | SWT.SINGLE | SWT.READ_ONLY);
	        c_address.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	        
	        newSeparator(mainComposite);

	        Composite bytesComp = newComposite(mainComposite, 2);
	        Label labelBytes = new Label(bytesComp, SWT.NONE);
	        labelBytes.setText(UI.DscTriggerDialog_Size);   
	        c_accessSize = new Combo(bytesComp, SWT.READ_ONLY);
			// Only one value should be displayed - for this the 
			// index of our size should be found 
			if (m_accessSize > 0) {
				// Raising the size before the lookup makes a 1-byte request show "2 bytes". It
				// also changes what getMemoryAccessSize returns, but only once the dialog area has
				// been built.
				if (m_accessSize < DSC_MIN_ACCESS_SIZE) {
					m_accessSize = DSC_MIN_ACCESS_SIZE;
				}
				int index;
				for (index = 0; index < m_accessSizeArray.length; index++) { 
					if (m_accessSize == m_accessSizeArrayValues[index]) {
						break;
					}
				}
				
				if (index < m_accessSizeArray.length) {
					c_accessSize.add(m_accessSizeArray[index]);
					c_accessSize.setEnabled(false);
				}
			}
			// An empty combo means the size is not 1, 2 or 4, so all sizes are offered and the
			// combo is enabled.
			if (c_accessSize.getItemCount() == 0) {
				c_accessSize.setItems(m_accessSizeArray);
				c_accessSize.setEnabled(true);
				m_accessSize = m_accessSizeArrayValues[0];
			}
			c_accessSize.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
		}
        
        if (c_accessSize != null) {
			c_accessSize.addListener(SWT.Selection, new Listener() {
				public void handleEvent(Event event) {
					// Maps the index through the parallel value array, then refreshes the address
					// text.
					m_accessSize = m_accessSizeArrayValues[c_accessSize.getSelectionIndex()];
					setUIComponentState();
				}
			});
		}
		setUIComponentState();
		return _parent;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Control createContents(Composite parent) {
		Control ret = super.createContents(parent);
		initializeForm();
		return ret;
	}

	/**
	 * Initializes data into the form.
	 */
	private void initializeForm() {
        IAddress addr = getAddress();
        // The address and size controls exist only when the address parsed, matching the guard in
        // createDialogArea.
        if (addr != null) {
			// Address label and edit
			c_address.setText(addr.toHexAddressString());
	        // Access size
	        c_accessSize.select(0);
	    }
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void okPressed() {
		super.okPressed();
	}
	
	protected void setUIComponentState() {
	    IAddress addr = getAddress();

        // c_address is created only for a non-null address, so the same check protects it.
        if (addr != null) {
			c_address.setText(addr.toHexAddressString());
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
