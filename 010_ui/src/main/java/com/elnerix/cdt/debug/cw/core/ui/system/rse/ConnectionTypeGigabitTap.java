/*
 * Extends the JTAG TAP connection type to a Gigabit TAP reached by hostname. It adds a hostname
 * field to the TAP settings and copies that hostname, a debug interface number and an Aurora-card
 * flag between the RSE host properties and the launch configuration. Perform-apply and
 * reverse-apply first pick an ApplyContext and then pass it to the ccs* method. Only a
 * GigabitTapContext makes those methods handle the Gigabit attributes; a plain ApplyContext leaves
 * everything to the superclass. init must run before createTapControl or enableConnectionSettings,
 * since both use the hostname control it creates. replace migrates hosts from three older
 * per-interface connection types into this one.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.settings.CCSGigabitTapConnectionData;
import com.elnerix.cdt.debug.cw.core.settings.ConnectionTypeInfos;
import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeConfigurationExtension;
import com.elnerix.cdt.debug.cw.core.system.model.IConnectionTypeGigabitTap;
import com.elnerix.cdt.debug.cw.core.system.model.IConnectionTypeGigabitTapAurora;
import com.elnerix.cdt.debug.cw.core.system.model.IConnectionTypeGigabitTapJtagOverAurora;
import com.elnerix.cdt.debug.cw.core.system.model.IConnectionTypeGigabitTapJtagOverJtag;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;
import com.elnerix.cdt.debug.cw.core.system.model.RseResources;
import com.elnerix.cdt.debug.cw.core.ui.CWDebugUIPlugin;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;
import org.eclipse.rse.core.model.IPropertySetContainer;
import org.eclipse.rse.ui.SystemConnectionForm;
import org.eclipse.swt.widgets.Composite;

/**
 * Connection type for Gigabit TAP connections.
 * @see ConnectionTypeJtagTap
 */
public class ConnectionTypeGigabitTap extends ConnectionTypeJtagTap implements
        IConnectionTypeGigabitTap {

    
    /** ApplyContext carrying the selected Gigabit TAP debug interface. */
    class GigabitTapContext extends ApplyContext {
        /**
         * One of the three RseResources Gigabit TAP selection strings; getDebugInterface turns it
         * into the stored number.
         */
        private String debugSelection;
        private boolean hasAuroraCard;
        
        GigabitTapContext(String debugSelection, boolean hasAuroraCard) {
            // The same connection type id and panel name that getTapConnectionTypeId and
            // getTapPrefPanelName return.
            super("com.elnerix.cdt.debug.cw.core.settings.CCSConnection.Gigabit TAP",
                 ConnectionTypeInfos.ccs_gigabit_conTypeInfo.getCwPanelName());
            // A null selection is reported as an internal error through logAssert.
            CWExceptionLogger.logAssert(debugSelection != null, "internal error");
            this.debugSelection = debugSelection;
            this.hasAuroraCard = hasAuroraCard;
        }
        
        String getDebugSelection() {
            return debugSelection;
        }
        
        // 0 = JTAG over JTAG, 1 = JTAG over Aurora, 2 = Aurora
        int getDebugInterface() {
            // Maps the selection to the DebugInterface number that ccsPerformApply writes and
            // ccsCanDoReverseApply compares; for example, the Aurora selection yields 2.
            if(debugSelection.equals(RseResources.CCS_GTAP_JTAG_OVER_JTAG_SELECTION))
                return 0;
            else if(debugSelection.equals(RseResources.CCS_GTAP_JTAG_OVER_AURORA_SELECTION))
                return 1;
            else if (debugSelection.equals(RseResources.CCS_GTAP_AURORA_SELECTION))
                return 2;
            // An unrecognised selection is logged and falls back to 0, JTAG over JTAG.
            CWExceptionLogger.logAssert(false, "internal error");
            return 0;
        }
        
        boolean hasAuroraCard() {
           return hasAuroraCard;
        }
    }
    
    /**
     * Created in init; it stays null until then.
     */
    private PropertyControl hostname;
    

    /** Constructor for the simple use of the class. */
    public ConnectionTypeGigabitTap() {
        // true places the JTAG settings inside the TAP settings.
        this(true);
    }
    
    /**
     * Constructor for the sub-classes.
     * @param showJtagSettingsInTapSettings true if JTAG settings should be
     * on the TAP settings tab, false if they should be on the JTAG tab.
     */
    protected ConnectionTypeGigabitTap(boolean showJtagSettingsInTapSettings) {
        super(showJtagSettingsInTapSettings);
    }

	@Override
	protected boolean disallowConnection0(IPropertySetContainer existingConnection,
			IPropertySetContainer proposedConnection) {
		// Whether a new connection clashes with an existing one is judged by comparing their
		// TCP/IP settings on the HOSTNAME property.
		return compareTcpIpSettings(existingConnection, proposedConnection, HOSTNAME);
	}

    public void init(SystemConnectionForm form,
            ConnectionTypeConfigurationExtension config) {
        super.init(form, config);
        // Created after super.init and registered through add; createTapControl and
        // enableConnectionSettings rely on this control existing.
        hostname = new PropertyControl(form, HOSTNAME);
        hostname.enableTextControl(HOSTNAME);
        add(hostname);
    }
    
    protected void createTapControl(Composite parent, int style) {
        // Places the hostname row ahead of the inherited TAP controls.
        hostname.createControl(parent);
        super.createTapControl(parent, style);
    }
        
    protected void enableConnectionSettings(boolean enabled) {
        // Does not call super; only the hostname control is toggled here.
        hostname.setEnabled(enabled);
    }

    protected ApplyContext getPerformApplyContext(IPropertySetContainer host) {
        // Gigabit attributes are written only when the auto server is enabled or a manual server
        // connects to the TAP. Otherwise the plain context makes ccsPerformApply skip them.
        boolean connectionSettingsEnabled = RsePropertyDefinition.getPropertyValue(host, AUTO_SERVER_ENABLED)
                || RsePropertyDefinition.getPropertyValue(host, MANUAL_SERVER_CONNECT_TO_TAP);
        
        if (!connectionSettingsEnabled)
            return new ApplyContext();
        
        return createContext();
    }

    private ApplyContext createContext() {
        // Contexts built by this class always carry JTAG over JTAG and no Aurora card, so they
        // write DebugInterface 0 and HasAurora false.
        return new GigabitTapContext(RseResources.CCS_GTAP_JTAG_OVER_JTAG_SELECTION, false);
    }

    protected void ccsPerformApply(ApplyContext c, IPropertySetContainer host, ILaunchConfigurationWorkingCopy lc) throws CoreException {
    	// The inherited settings are written first, then the Gigabit attributes are added.
    	super.ccsPerformApply(c, host, lc);
    	
        if (c instanceof GigabitTapContext) {
	        GigabitTapContext gc = (GigabitTapContext)c;
	        
	        lc.setAttribute(CCSGigabitTapConnectionData.Hostname, RsePropertyDefinition.getPropertyValue(host, HOSTNAME));
	        lc.setAttribute(CCSGigabitTapConnectionData.DebugInterface, gc.getDebugInterface());
	        lc.setAttribute(CCSGigabitTapConnectionData.HasAurora, gc.hasAuroraCard());
	    }
    }

    protected ApplyContext getReverseApplyContext(
            ILaunchConfiguration lc) throws CoreException {
        
        // Both attributes default to "", so a configuration without them falls through to the
        // Gigabit context.
        String connectionTypeId = lc.getAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type", "");
        String prefPanelName = lc.getAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type CW Panel", "");
        
        /*
         * The stored settings may belong to a generic CCS server connection
         * even though the connection type is Gigabit TAP.
         */
        if(connectionTypeId.equals("com.elnerix.cdt.debug.cw.core.settings.CCSConnection.Generic"))
            return new ApplyContext(connectionTypeId, prefPanelName);

        // Any other connection type id is read back as a Gigabit TAP context.
        return createContext();
    }

    protected void ccsReverseApply(ApplyContext c, ILaunchConfiguration lc, IPropertySetContainer host) throws CoreException {
    	super.ccsReverseApply(c, lc, host);
    	
        if(c instanceof GigabitTapContext) {
	        GigabitTapContext gc = (GigabitTapContext)c;
	        RsePropertyDefinition.setPropertyValue(host, HOSTNAME, lc.getAttribute(CCSGigabitTapConnectionData.Hostname, "127.0.0.1"));
	        // Restores the selection carried by the context, not one read from the launch
	        // configuration.
	        RsePropertyDefinition.setPropertyValue(host, DEBUG_CONNECTION, gc.getDebugSelection());
	    }
    }

    protected ApplyContext[] getCanDoReverseApplyContexts() {
    	// Two candidates: the plain context and the JTAG-over-JTAG, no-Aurora Gigabit context.
    	return new ApplyContext[] { new ApplyContext(), createContext() };
    }

    protected boolean ccsCanDoReverseApply(ApplyContext c,
            ILaunchConfiguration config, ConnectionTypeConfigurationExtension cfgext)
    		throws CoreException {
    	
    	if(!super.ccsCanDoReverseApply(c, config, cfgext))
    		return false;

    	if(c instanceof GigabitTapContext) {
	        GigabitTapContext gc = (GigabitTapContext)c;
	        // Rejects a configuration whose stored HasAurora (default false) or DebugInterface
	        // (default 0) differs from the context. For example, a stored DebugInterface of 2
	        // fails against this class's context, which yields 0.
	        if(config.getAttribute(CCSGigabitTapConnectionData.HasAurora, false) != gc.hasAuroraCard() ||
	            config.getAttribute(CCSGigabitTapConnectionData.DebugInterface, 0) !=
	            gc.getDebugInterface())
	            return false;
    	}
    	
        return true;
    }

	public void replace(String ctid, IPropertySetContainer host) throws CoreException
	{
		// The ID property still holds the old connection type id being migrated.
		String oldid = RsePropertyDefinition.getPropertyValue(host, ID);
		
		RsePropertyDefinition<String> hostnameDef;
		String debugConnection;
		// Each old id selects both its own hostname property and the matching debug selection; any
		// other id throws a CoreException before any property is changed.
		if (oldid.equals(IConnectionTypeGigabitTapAurora.OLD_ID)) {
			hostnameDef = IConnectionTypeGigabitTapAurora.HOSTNAME;
			debugConnection = RseResources.CCS_GTAP_AURORA_SELECTION;
		} else if (oldid.equals(IConnectionTypeGigabitTapJtagOverAurora.OLD_ID)) {
			hostnameDef = IConnectionTypeGigabitTapJtagOverAurora.HOSTNAME;
			debugConnection = RseResources.CCS_GTAP_JTAG_OVER_AURORA_SELECTION;
		} else if (oldid.equals(IConnectionTypeGigabitTapJtagOverJtag.OLD_ID)) {
			hostnameDef = IConnectionTypeGigabitTapJtagOverJtag.HOSTNAME;
			debugConnection = RseResources.CCS_GTAP_JTAG_OVER_JTAG_SELECTION;
		} else {
        	throw new CoreException(new Status(IStatus.ERROR, CWDebugUIPlugin.getPluginId(), "Gigabit TAP connection type replacement failed."));
		}
		
		String oldHostname = RsePropertyDefinition.getPropertyValue(host, hostnameDef);
		if (oldHostname.length() > 0) {
			// don't want to reset the hostname unless the user entered something into the field
	        RsePropertyDefinition.setPropertyValue(host, HOSTNAME, oldHostname);
		}
		// The debug selection is always set, and both properties are written before super.replace
		// runs with the new type id.
		RsePropertyDefinition.setPropertyValue(host, DEBUG_CONNECTION, debugConnection);
    	
    	super.replace(ctid, host);
    }

    
    /**
     * Must stay equal to the id passed by the GigabitTapContext constructor.
     */
    protected String getTapConnectionTypeId() {
        return "com.elnerix.cdt.debug.cw.core.settings.CCSConnection.Gigabit TAP";
    }

    protected String getTapPrefPanelName() {
        return ConnectionTypeInfos.ccs_gigabit_conTypeInfo.getCwPanelName();
    }

    protected String[] getJtagClockSpeeds() {
        return JTAG_CLOCK_SPEEDS_KHZ;
    }
}
