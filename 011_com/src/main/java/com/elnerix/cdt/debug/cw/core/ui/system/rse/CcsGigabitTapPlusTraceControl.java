/*
 * Extends the Gigabit TAP control with an on-screen combo for the debug connection. The combo
 * offers three choices: JTAG over JTAG, JTAG over Aurora, and Aurora. The selection is persisted
 * by the inherited DEBUG_CONNECTION handling.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.system.model.RseResources;

public class CcsGigabitTapPlusTraceControl extends CcsGigabitTapControl {
    private PropertyControl debugConnection;

    public CcsGigabitTapPlusTraceControl(String labelText, String toolTip, ConnectionTypeCcs ct) {
        super(labelText, toolTip, ct);
    }

    @Override
    public void init() {
        // Matches the inherited init, which only builds the hostname control, before the combo is
        // added.
        initHostname();

        // give option to select debug connection
        debugConnection = new PropertyControl(DEBUG_CONNECTION, getParentForm());
        debugConnection.enableComboControl(DEBUG_CONNECTION,
        						   		   new String[] {
        									RseResources.CCS_GTAP_JTAG_OVER_JTAG_SELECTION,
        									RseResources.CCS_GTAP_JTAG_OVER_AURORA_SELECTION,
        									RseResources.CCS_GTAP_AURORA_SELECTION });
        add(debugConnection);
    }

    @Override
    public void setEnabled(boolean enabled) {
    	// Enables both the hostname and debug connection controls together.
    	super.setEnabled(enabled);
    	debugConnection.setEnabled(enabled);
    }

}
