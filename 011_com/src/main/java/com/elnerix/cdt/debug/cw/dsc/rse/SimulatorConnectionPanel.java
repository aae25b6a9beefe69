/*
 * A physical connection panel with a single read-only speed drop-down that offers Low, Medium and
 * High. The combo is created and filled in the constructor, but no item is selected there. The
 * panel neither loads nor saves the combo, so the choice is not tied to a launch configuration.
 */
package com.elnerix.cdt.debug.cw.dsc.rse;

import com.elnerix.cdt.debug.cw.core.ui.publicintf.AbstractPhysicalConnectionPanel;
import com.elnerix.cdt.debug.cw.core.ui.publicintf.ISettingsListener;
import com.elnerix.cdt.debug.cw.core.ui.settings.PrefException;

import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Combo;
import org.eclipse.swt.widgets.Composite;

public class SimulatorConnectionPanel extends AbstractPhysicalConnectionPanel
{
	/**
	 * The same three choices that the simulator connection type offers.
	 */
	private static final String[] SIMULATOR_SPPED = {"Low", "Medium", "High"};
	private Combo m_cmbSpeed;
	
    public SimulatorConnectionPanel(ISettingsListener listener,	Composite parent, int swtstyle, String connectionTypeId)
    {
        super(listener, parent, swtstyle, connectionTypeId);
        
        this.setLayout(new GridLayout());
        // READ_ONLY limits input to the listed items. No selection is made here, so the combo
        // starts with no item chosen.
        m_cmbSpeed = new Combo(this, SWT.DROP_DOWN | SWT.READ_ONLY);
	    m_cmbSpeed.setItems(SIMULATOR_SPPED);
    }
    
    /**
     * Loads nothing; this panel keeps no settings of its own.
     */
    public void loadSettings(ILaunchConfiguration configuration) 
    {
    }

    
    /**
     * Saves nothing; this panel keeps no settings of its own.
     */
    public void saveSettings(ILaunchConfigurationWorkingCopy configuration) throws PrefException 
    {
    }
}
