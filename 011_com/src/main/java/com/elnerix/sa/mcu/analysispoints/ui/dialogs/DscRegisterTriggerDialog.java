package com.elnerix.sa.mcu.analysispoints.ui.dialogs;

import com.elnerix.sa.analysispoints.AnalysispointsConstants;
import com.elnerix.sa.analysispoints.ui.dialogs.ITracePointDialog;
import com.elnerix.sa.mcu.analysispoints.nls.UI;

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
 * Read-only dialog showing a register name and its access size; results are read through
 * getRegisterName and getAccessSize.
 */
public class DscRegisterTriggerDialog extends Dialog implements ITracePointDialog {

	private Text c_name;
	private String m_nameString = null;
	
    private Combo c_accessSize = null;
    /**
     * These two arrays are parallel: the label at index i describes the byte count at the same
     * index, and the selection listener relies on that.
     */
    private String[] m_accessSizeArray = new String[] { "1 byte", "2 bytes", "4 bytes" };
	private int[] m_accessSizeArrayValues = new int[] { 1, 2, 4 };
	
	private int m_accessSize = 1;

	/**
	 * Dialog constructor.
	 * @param _parent Parent shell for the dialog. Can be null.
	 * @param _registerName Name of the register used for the access.
	 * @param _memSize Memory size in bytes for the access.
	 */
	public DscRegisterTriggerDialog(Shell _parent, String _registerName, int _memSize) {
		super(_parent);

		// _registerName must not be null, since startsWith is called on it directly.
		m_nameString = _registerName;
		// in the register name some "@" characters may appear as marker for subfields, 
		// these markers should be non-UI elements
		if (m_nameString.startsWith(AnalysispointsConstants.REGISTER_NAME_MARKER)) {
			// Only one leading character is dropped; markers later in the name are kept.
			m_nameString = _registerName.substring(1);
		}
		
		// Initializing access size:
		m_accessSize = _memSize;
	}

	/**
	 * Returns the register name.
	 */
	public String getRegisterName() {
		return m_nameString;
	}
	
    /**
	 * Returns the access size in bytes.
	 */
	public int getAccessSize() {
		return m_accessSize;
	}

	@Override
	protected Control createDialogArea(Composite _parent) {
		Composite outerComposite = new Composite(_parent, SWT.NULL);
		outerComposite.setLayout(new GridLayout());
		outerComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL));

		Text tip = new Text(outerComposite, SWT.MULTI | SWT.READ_ONLY);
		tip.setText(UI.DscRegisterTriggerDialog_Desc);
		
		Composite mainComposite = new Composite(outerComposite, SWT.NULL);
		mainComposite.setLayout(new GridLayout());
		mainComposite.setLayoutData(new GridData(GridData.FILL_HORIZONTAL | GridData.FILL_VERTICAL));
		
		if (m_nameString != null) {
			Composite nameComp = newComposite(mainComposite, 2);
			Label nameLabel = new Label(nameComp, SWT.NONE);
	        nameLabel.setText(UI.DscRegisterTriggerDialog_Name);
	        c_name = new Text(nameComp, SWT.BORDER | SWT.SINGLE | SWT.READ_ONLY);
	        c_name.setLayoutData(new GridData(GridData.FILL_HORIZONTAL));
	        
	        newSeparator(mainComposite);

	        Composite bytesComp = newComposite(mainComposite, 2);
	        Label bytesLabel = new Label(bytesComp, SWT.NONE);
	        bytesLabel.setText(UI.DscRegisterTriggerDialog_Size);   
	        c_accessSize = new Combo(bytesComp, SWT.READ_ONLY);
			// Only one value should be displayed - for this the 
			// index of our size should be found 
			if (m_accessSize > 0) {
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
			// An empty combo means no match was found, so every size is offered and the user must
			// choose.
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
					// The selection index maps back to bytes through the parallel value array.
					m_accessSize = m_accessSizeArrayValues[c_accessSize.getSelectionIndex()];
				}
			});
		}
		return _parent;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected Control createContents(Composite parent) {
		// initializeForm fills controls that exist only after super.createContents has built the
		// dialog area.
		Control ret = super.createContents(parent);
		initializeForm();
		return ret;
	}

	/**
	 * Initializes data into the form.
	 */
	private void initializeForm() {
        // Register name
		c_name.setText(m_nameString);
        // Access size
		c_accessSize.select(0);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	protected void okPressed() {
		super.okPressed();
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
