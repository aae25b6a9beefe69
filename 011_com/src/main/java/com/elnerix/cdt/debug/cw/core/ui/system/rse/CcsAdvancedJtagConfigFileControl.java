/*
 * Adds a read-only text field to the advanced settings that shows the canonical path of the JTAG
 * configuration file the current system was imported from, or the none text when there is no such
 * file.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRoot;
import com.elnerix.cdt.debug.cw.core.system.model.ISystemTypeRootImportedSystem;
import com.elnerix.cdt.debug.cw.core.system.model.RseResources;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Text;

/**
 * Implementation of the CodeWarrior Advanced Settings control showing the JTAG configuration file.
 */
public class CcsAdvancedJtagConfigFileControl extends CcsBaseControl {

	public CcsAdvancedJtagConfigFileControl(ConnectionTypeCcs ct) {
		super(RseResources.JTAG_CONFIG_FILE_LABEL, RseResources.CCS_JTAG_CONFIG_FILE_TIP, ct);
	}
	
    @Override
    public Control createControl(Composite parent, int style) 
    {
        // The field goes inside the composite built by the base class; FILL_HORIZONTAL lets it
        // widen, and 150 is its preferred width.
        Composite comp = (Composite)super.createControl(parent, style);
        Text text = new Text(comp, SWT.READ_ONLY);
        GridData gd = new GridData(GridData.FILL_HORIZONTAL);
        gd.widthHint = 150;
        text.setLayoutData(gd);
        text.setToolTipText(RseResources.CCS_JTAG_CONFIG_FILE_TIP);
        ISystemTypeRoot system = getConnectionType().getForm().getCWSystemType();
        // The text stays at the none text unless the form's system type is an imported system
        // whose import type id equals the JTAG import id by equals; only then is that system's
        // canonical path shown.
        String configFilePath = RseResources.CCS_JTAG_CONFIG_FILE_NONE;
        if (system instanceof ISystemTypeRootImportedSystem)
        {
            ISystemTypeRootImportedSystem importedSystem = (ISystemTypeRootImportedSystem)system;
            if (importedSystem.getImportTypeId().equals("com.elnerix.cdt.debug.cw.core.system.import.jtag"))
                configFilePath = importedSystem.getCanonicalPath();
        }
        // The text is set once, when the control is built, and nothing in this class refreshes it
        // later.
        text.setText(configFilePath);
        return comp;
    }
}
