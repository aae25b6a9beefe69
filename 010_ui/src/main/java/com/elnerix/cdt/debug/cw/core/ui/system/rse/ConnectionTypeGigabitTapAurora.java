/*
 * Extends the Gigabit TAP connection type with a debug-interface combo and Aurora link settings:
 * data rate, receive and transmit lanes, and simplex or duplex. Its contexts always carry
 * hasAuroraCard true. The selection comes from the DEBUG_CONNECTION property on apply and from the
 * stored DebugInterface number on reverse apply, so the base class writes and checks the matching
 * 0–2 value. The connection tab stacks four groups: TAP, JTAG, Aurora and CCS server. The JTAG
 * controls are disabled whenever the Aurora interface is selected, both after the fields load and
 * on each combo change.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.settings.CCSGigabitTapConnectionData;
import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeConfigurationExtension;
import com.elnerix.cdt.debug.cw.core.system.model.IConnectionTypeGigabitTapAurora;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;
import com.elnerix.cdt.debug.cw.core.system.model.RseResources;
import com.elnerix.cdt.debug.cw.core.ui.CWSwtUtils;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.rse.core.model.IPropertySetContainer;
import org.eclipse.rse.ui.SystemConnectionForm;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Group;
import org.eclipse.swt.widgets.Label;
import org.eclipse.swt.widgets.TabFolder;

/**
 * Connection type for Gigabit TAP Aurora connections.
 * @see ConnectionTypeGigabitTap
 */
public class ConnectionTypeGigabitTapAurora extends ConnectionTypeGigabitTap
        implements IConnectionTypeGigabitTapAurora {

    /**
     * Scale between the entered data rate and the stored integer: "2.5" is stored as 2500000, and
     * 2500000 reads back as 2.5.
     */
    private final static double DATA_RATE_STORAGE_FACTOR = 1e6;
    /**
     * Values of the Type attribute: 1 for simplex, 0 for duplex.
     */
    private final static int SIMPLEX_INDEX = 1;
    private final static int DUPLEX_INDEX = 0;
    
    private PropertyControl debugConnection;
    private PropertyControl gtapAuroraDataRate;
    
    /** Constructor */
    public ConnectionTypeGigabitTapAurora() {
        // false keeps the JTAG settings out of the TAP settings; createConnectionControl gives
        // them their own group instead.
        super(false);
    }

    protected void createTapControl(Composite parent, int style) {
        // The superclass adds the hostname and TAP controls first, so the interface combo appears
        // after them.
        super.createTapControl(parent, style);
        debugConnection.createControl(parent);
        debugConnection.addSelectionListener(new SelectionListener() {

        	public void widgetDefaultSelected(SelectionEvent e) {}

        	public void widgetSelected(SelectionEvent e) {
                enableJtagControl();
            }
        });
        
    }

    public void doInitializeFields(IPropertySetContainer host) {
    	super.doInitializeFields(host);
        // Runs after the inherited fields are loaded, so the combo already shows the host's stored
        // selection.
        enableJtagControl();
    }

    private void enableJtagControl() {
        // The index depends on the order of the array given to the combo in init; reordering that
        // array breaks this check.
        enableJtagControl(
                debugConnection.getComboControl().getSelectionIndex() !=
                    2);  // index 2 is the Aurora selection
    }

    protected void enableConnectionSettings(boolean enabled) {
    	// The superclass toggles the hostname control; this adds the interface combo.
    	super.enableConnectionSettings(enabled);
    	debugConnection.setEnabled(enabled);
    }

    public void init(SystemConnectionForm form,
            ConnectionTypeConfigurationExtension config) {
        super.init(form, config);
        debugConnection = new PropertyControl(form, DEBUG_CONNECTION);
        
        // This order fixes the combo indices 0–2, which match the DebugInterface numbers and the
        // check in enableJtagControl.
        debugConnection.enableComboControl(DEBUG_CONNECTION,
                new String[]{
                        RseResources.CCS_GTAP_JTAG_OVER_JTAG_SELECTION,
                        RseResources.CCS_GTAP_JTAG_OVER_AURORA_SELECTION,
                        RseResources.CCS_GTAP_AURORA_SELECTION
                        });
        add(debugConnection);
        
        gtapAuroraDataRate = new PropertyControl(form, DATA_RATE);
        // Offers the AURORA_CLOCK_SPEEDS_GHZ entries, and the entered value is checked by a
        // DoubleVerifier.
        gtapAuroraDataRate.enableComboControl(
                        DATA_RATE,
                        getAuroraClockSpeeds(),
                        false,
                        new PropertyControl.DoubleVerifier(DATA_RATE, Double.valueOf(1e-6), null));
        add(gtapAuroraDataRate);
    }

    private String[] getAuroraClockSpeeds() {
        return AURORA_CLOCK_SPEEDS_GHZ;
    }

    protected Control createConnectionControl(TabFolder parent, int style) {
        // A one-column grid of four two-column groups in order: TAP, JTAG, Aurora, CCS server.
        Composite connectionTabContents = new Composite(parent, style);
        connectionTabContents.setLayout(new GridLayout());
        Group group = new Group(connectionTabContents, style);
        RseUtils.span(group, 1);
        group.setText(RseResources.TAP_SETTINGS_LABEL);
        group.setLayout(new GridLayout(2, false));
        createTapControl(group, style);
        group = new Group(connectionTabContents, style);
        RseUtils.span(group, 1);
        group.setText(RseResources.JTAG_SETTINGS_LABEL);
        group.setLayout(new GridLayout(2, false));
        // Calls the inherited JTAG controls directly into their own group.
        super.createJtagControl(group, style);
        group = new Group(connectionTabContents, style);
        RseUtils.span(group, 1);
        group.setText(RseResources.AURORA_SETTINGS_LABEL);
        group.setLayout(new GridLayout(2, false));
        createAuroraControl(group, style);
        group = new Group(connectionTabContents, style);
        RseUtils.span(group, 1);
        group.setText(RseResources.CCS_SERVER_SETTINGS_LABEL);
        group.setLayout(new GridLayout(2, false));
        createCcsServerSettings(group, style);
        return connectionTabContents;
    }

    /**
     * Creates the Aurora settings area.
     * @param group the enclosing control.
     * @param style a style value for the widgets the method creates.
     */
    protected void createAuroraControl(Group group, int style) {
        gtapAuroraDataRate.createControl(group);
        // The note spans both grid columns.
        Composite note = CWSwtUtils.createNote(group,
                RseResources.CCS_GTAP_AURORA_NOTE_LINE_1);
        RseUtils.span(note, 2);
        
        // empty cell, then the second note line
        new Label(note, style);
        Label tempLabel = new Label(note, style);
        tempLabel.setText(RseResources.CCS_GTAP_AURORA_NOTE_LINE_2);
    }

    protected ApplyContext getPerformApplyContext(IPropertySetContainer host) {
        // Uses the same gate as the superclass, but the context follows the host's
        // DEBUG_CONNECTION value.
        boolean connectionSettingsEnabled = RsePropertyDefinition.getPropertyValue(host, AUTO_SERVER_ENABLED)
                || RsePropertyDefinition.getPropertyValue(host, MANUAL_SERVER_CONNECT_TO_TAP);
        
        if (!connectionSettingsEnabled)
            return new ApplyContext();
        
        String debugSelection = RsePropertyDefinition.getPropertyValue(host, DEBUG_CONNECTION);
        return getContext(debugSelection);
    }

    private ApplyContext getContext(String debugSelection) {
        // Any string other than the two JTAG selections, including an unexpected one, yields the
        // Aurora context; every context here has hasAuroraCard true.
        if (debugSelection.equals(RseResources.CCS_GTAP_JTAG_OVER_JTAG_SELECTION))
            return new GigabitTapContext(RseResources.CCS_GTAP_JTAG_OVER_JTAG_SELECTION, true);
        else if (debugSelection.equals(RseResources.CCS_GTAP_JTAG_OVER_AURORA_SELECTION))
            return new GigabitTapContext(RseResources.CCS_GTAP_JTAG_OVER_AURORA_SELECTION, true);
        else
            return new GigabitTapContext(RseResources.CCS_GTAP_AURORA_SELECTION, true);
    }

    protected void ccsPerformApply(ApplyContext c, IPropertySetContainer host, ILaunchConfigurationWorkingCopy lc) throws CoreException {
    	super.ccsPerformApply(c, host, lc);

    	if(c instanceof GigabitTapContext) {
	        
	        // Parsed with Double.valueOf, scaled and truncated to int; for example, "3.125"
	        // becomes 3125000. A non-numeric value throws NumberFormatException.
	        String dataRateValue = RsePropertyDefinition.getPropertyValue(host, DATA_RATE);
	        lc.setAttribute(CCSGigabitTapConnectionData.DataRate, (int) (DATA_RATE_STORAGE_FACTOR *
	                Double.valueOf(dataRateValue).doubleValue()));
	        lc.setAttribute(CCSGigabitTapConnectionData.ReceiveLanes, Integer.valueOf(
	                RsePropertyDefinition.getPropertyValue(host, RECEIVE_LANES)).intValue());
	        lc.setAttribute(CCSGigabitTapConnectionData.TransmitLanes, Integer.valueOf(
	                RsePropertyDefinition.getPropertyValue(host, TRANSMIT_LANES)).intValue());
	        // Only the exact string "Simplex" stores index 1; anything else stores 0.
	        lc.setAttribute(CCSGigabitTapConnectionData.Type, RsePropertyDefinition.getPropertyValue(host, TYPE).equals("Simplex") ? SIMPLEX_INDEX : DUPLEX_INDEX);
	    }
    }

    protected ApplyContext getReverseApplyContext(
            ILaunchConfiguration lc) throws CoreException {
        // Maps the stored number back to a selection; for example, 1 gives JTAG over Aurora. An
        // unknown number is logged and falls back to JTAG over JTAG.
        switch(lc.getAttribute(CCSGigabitTapConnectionData.DebugInterface, 0)) {
        case 0:
            return getContext(RseResources.CCS_GTAP_JTAG_OVER_JTAG_SELECTION);
        case 1:
            return getContext(RseResources.CCS_GTAP_JTAG_OVER_AURORA_SELECTION);
        case 2:
            return getContext(RseResources.CCS_GTAP_AURORA_SELECTION);
        default:
            CWExceptionLogger.logAssert(false, "internal error");
            return getContext(RseResources.CCS_GTAP_JTAG_OVER_JTAG_SELECTION);
        }
    }

    protected void ccsReverseApply(ApplyContext c, ILaunchConfiguration lc, IPropertySetContainer host) throws CoreException {
    	super.ccsReverseApply(c, lc, host);

    	// Requires c to be a GigabitTapContext; a plain ApplyContext would make this cast throw
    	// ClassCastException.
    	RsePropertyDefinition.setPropertyValue(host, DEBUG_CONNECTION, ((GigabitTapContext)c).getDebugSelection());
        // When the attribute is absent, the default 2500000 becomes "2.5".
        double dataRate = lc.getAttribute(CCSGigabitTapConnectionData.DataRate, 2500000) / 1e6;
        RsePropertyDefinition.setPropertyValue(host, DATA_RATE, String.valueOf(dataRate));
        RsePropertyDefinition.setPropertyValue(host, RECEIVE_LANES, String.valueOf(lc.getAttribute(CCSGigabitTapConnectionData.ReceiveLanes, 2)));
        RsePropertyDefinition.setPropertyValue(host, TRANSMIT_LANES, String.valueOf(lc.getAttribute(CCSGigabitTapConnectionData.TransmitLanes, 2)));
        // A missing Type attribute defaults to 1 and therefore reads back as "Simplex".
        RsePropertyDefinition.setPropertyValue(host, TYPE, lc.getAttribute(CCSGigabitTapConnectionData.Type, 1) == SIMPLEX_INDEX ? "Simplex" : "Duplex");
    }

    protected ApplyContext[] getCanDoReverseApplyContexts() {
        // Besides the plain context, there is one candidate per interface, each with hasAuroraCard
        // true. The base check therefore accepts only configurations that store HasAurora true and
        // the matching DebugInterface.
        return new ApplyContext[] {
                new ApplyContext(),
                getContext(RseResources.CCS_GTAP_JTAG_OVER_JTAG_SELECTION),
                getContext(RseResources.CCS_GTAP_JTAG_OVER_AURORA_SELECTION),
                getContext(RseResources.CCS_GTAP_AURORA_SELECTION) };
    }


}
