/*
 * Gigabit TAP variant of the JTAG TAP connection type. Besides its own clock list and TAP control,
 * it applies with a GigabitTapContext when the auto server or manual connect-to-TAP is enabled,
 * and with the generic context otherwise. Reverse apply accepts either the generic context or a
 * Gigabit context whose HasAurora and DebugInterface attributes match. replace migrates
 * connections carrying three old Gigabit type ids by copying their hostname and debug selection
 * into the current properties before the superclass replacement.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.settings.CCSGigabitTapConnectionData;
import com.elnerix.cdt.debug.cw.core.settings.ConnectionTypeInfos;
import com.elnerix.cdt.debug.cw.core.system.model.ConnectionTypeConfigurationExtension;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;
import com.elnerix.cdt.debug.cw.core.system.model.RseResources;
import com.elnerix.cdt.debug.cw.core.ui.CWDebugUIPlugin;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.rse.core.model.IPropertySetContainer;

public class ConnectionTypeGigabitTap extends ConnectionTypeJtagTap
{
    public static final String      PROPERTY_SET_NAME_GTAP   = "cw.dbg.ct.gtap";
    
    /**
     * Clock speed choices in kHz, fastest first; for example 12500 kHz gives an 80 ns period.
     */
    static final String[] JTAG_CLOCK_SPEEDS_KHZ = new String[] {
        "100000",
        "75000", 
        "50000", // 20ns
        "37500", 
        "25000", // 40ns
        "18750", 
        "12500", // 80ns
        "9375",  
        "6250",  // 160ns
        "4687",  
        "3125",  // 320ns
        "2343", 
        "1562", // 640ns
        "1171", 
        "585",  // 1.7us
        "195",  // 5.1us
	    "97",   // 10.2us
        "9",    // 111us
        "2",    // 500us
     };

    /**
     * Extends the context with a debug selection and an aurora-card flag, which
     * ccsCanDoReverseApply compares with the launch config's HasAurora and DebugInterface
     * attributes.
     */
    class GigabitTapContext extends ApplyContext {
        private String debugSelection;
        private boolean hasAuroraCard;
        GigabitTapContext(String debugSelection, boolean hasAuroraCard) { 
            super("com.elnerix.cdt.debug.cw.core.settings.CCSConnection.Gigabit TAP", ConnectionTypeInfos.ccs_gigabit_conTypeInfo.getCwPanelName());
            CWExceptionLogger.logAssert(debugSelection != null, "internal error"); 
            this.debugSelection = debugSelection;
            this.hasAuroraCard = hasAuroraCard;
        }
        String getDebugSelection() { return debugSelection; }
        /**
         * Maps the selection string to the integer stored as DebugInterface: jtag over jtag is 0,
         * jtag over aurora is 1, aurora is 2; an unrecognized selection logs an assertion and
         * yields 0.
         */
        int getDebugInterface(){
            if (debugSelection.equals(RseResources.CCS_GTAP_JTAG_OVER_JTAG_SELECTION))
                return 0;
            else if (debugSelection.equals(RseResources.CCS_GTAP_JTAG_OVER_AURORA_SELECTION))
                    return 1;
            else if (debugSelection.equals(RseResources.CCS_GTAP_AURORA_SELECTION))
                return 2;
            
            CWExceptionLogger.logAssert(false, "internal error");
            return 0;
        }
        boolean hasAuroraCard() { return hasAuroraCard;}
    }
    
    @Override
    protected CcsDebugInterfaceControl createCcsInterfaceControl()
    {
        return new CcsDebugInterfaceControl(RseResources.JTAG_SETTINGS_LABEL,
                RseResources.JTAG_SETTINGS_TIP, this, JTAG_CHAIN_KHZ, JTAG_CLOCK_SPEEDS_KHZ);
    }
    @Override
    protected CcsTapControl createCcsTapControl()
    {
        return new CcsGigabitTapControl(RseResources.GIGABIT_TAP_LABEL, 
                RseResources.GIGABIT_TAP_TIP, this);
    }
    
    // =======================================================
    // performApply
    // =======================================================
    protected ApplyContext getPerformApplyContext(IPropertySetContainer connection) 
    { 
        // With ||, the manual connect-to-TAP flag is read only when the auto server is disabled.
        boolean connectionSettingsEnabled = 
            ((Boolean)RsePropertyDefinition.getPropertyValue(connection, CcsServerControl.AUTO_SERVER_ENABLED)) ||
            ((Boolean)RsePropertyDefinition.getPropertyValue(connection, CcsServerForTapControl.MANUAL_SERVER_CONNECT_TO_TAP)).booleanValue();
        
        // Without either server setting, performApply writes the generic id and panel name instead
        // of the Gigabit ones.
        if (!connectionSettingsEnabled) // the context is not applied
            return new ApplyContext(); 

        return createContext();
    }
    
    // =======================================================
    // reverseApply
    // =======================================================
    private ApplyContext createContext()
    {
        // The values are fixed, so the Gigabit context is always jtag over jtag with no aurora
        // card.
        String debugSelection = RseResources.CCS_GTAP_JTAG_OVER_JTAG_SELECTION;
        boolean hasAuroraCard = false;
        return new GigabitTapContext(debugSelection, hasAuroraCard);
    }
    @Override
    protected ApplyContext getReverseApplyContext(ILaunchConfiguration config) throws CoreException
    {
        String id = config.getAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type", "");
        String prefPanel = config.getAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Connection Type CW Panel", "");

        // Configs stored with the generic id keep a generic context; any other id, including an
        // empty one, gets the fixed Gigabit context.
        if (id.equals("com.elnerix.cdt.debug.cw.core.settings.CCSConnection.Generic"))
            return new ApplyContext(id, prefPanel);
        
        return createContext();
    }
    @Override
    protected ApplyContext[] getCanDoReverseApplyContexts()
    {
        // canDoReverseApply tries these in order, generic first, and stops at the first match.
        return new ApplyContext[]{ new ApplyContext(), createContext() };
    }
    
    // =======================================================
    // performReplace
    // =======================================================
    
    /** property name for the Hostname/IP address (jtag over jtag gtap) */
    public static final RsePropertyDefinition<String> JTAG_OVER_JTAG_HOSTNAME = new RsePropertyDefinition<String>(
            RseResources.CCS_HOSTNAME_LABEL, RseResources.CCS_HOSTNAME_TIP,
            PROPERTY_SET_NAME_GTAP+".jtag.overjtag", "hostname", "");
    /**
     * Old connection type id recognized by replace; this one selects the jtag-over-jtag hostname
     * property and selection.
     */
    public static final Object JTAG_OVER_JTAG_OLD_ID = "com.elnerix.cdt.debug.cw.core.connectiontype.tap.gigabit.jtagoverjtag";
    
    /** property name for the Hostname/IP address (jtag over aurora gtap) */
    public static final RsePropertyDefinition<String> JTAG_OVER_AURORA_HOSTNAME = new RsePropertyDefinition<String>(
            RseResources.CCS_HOSTNAME_LABEL, RseResources.CCS_HOSTNAME_TIP,
            PROPERTY_SET_NAME_GTAP+".jtag.overaurora", "hostname", "");
    public static final Object JTAG_OVER_AURORA_OLD_ID = "com.elnerix.cdt.debug.cw.core.connectiontype.tap.gigabit.jtagoveraurora";
    
    /** property name for the Hostname/IP address (aurora gtap) */
    public static final RsePropertyDefinition<String> AURORA_HOSTNAME = new RsePropertyDefinition<String>(
            RseResources.CCS_HOSTNAME_LABEL, RseResources.CCS_HOSTNAME_TIP,
            PROPERTY_SET_NAME_GTAP+".aurora", "hostname", "");
    public static final Object AURORA_OLD_ID = "com.elnerix.cdt.debug.cw.core.connectiontype.tap.gigabit.aurora";
    
    /**
     * The old ID property selects which old hostname property and debug selection carry over; an
     * unrecognized id throws CoreException before any property is changed.
     */
    @Override
    public void replace(String systemTypeId, IPropertySetContainer connection) throws CoreException
    {
        String oldid = (String) RsePropertyDefinition.getPropertyValue(connection, ID);
        RsePropertyDefinition<String> hostnameDef;
        String debugConnection;
        if (oldid.equals(AURORA_OLD_ID))
        {
            debugConnection = RseResources.CCS_GTAP_AURORA_SELECTION;
            hostnameDef = AURORA_HOSTNAME;        
        }
        else if (oldid.equals(JTAG_OVER_AURORA_OLD_ID))
        {
            debugConnection = RseResources.CCS_GTAP_JTAG_OVER_AURORA_SELECTION;
            hostnameDef = JTAG_OVER_AURORA_HOSTNAME;
        }
        else if (oldid.equals(JTAG_OVER_JTAG_OLD_ID))
        {
            debugConnection = RseResources.CCS_GTAP_JTAG_OVER_JTAG_SELECTION;
            hostnameDef = JTAG_OVER_JTAG_HOSTNAME;
        }
        else
        {
            throw new CoreException(new Status(IStatus.ERROR, CWDebugUIPlugin.getPluginId(),"Gigabit TAP connection type replacement failed."));
        }

        String oldHostname = (String) RsePropertyDefinition.getPropertyValue(connection, hostnameDef);
        // An empty old hostname leaves the current HOSTNAME untouched, while the debug connection
        // is written in every recognized case.
        if(oldHostname.length() > 0)
            RsePropertyDefinition.setPropertyValue(connection, CcsGigabitTapControl.HOSTNAME, oldHostname);
        
        RsePropertyDefinition.setPropertyValue(connection, CcsGigabitTapControl.DEBUG_CONNECTION, debugConnection);
        
        // The superclass replacement runs only after the old values have been moved into the
        // current properties.
        super.replace(systemTypeId, connection);
    }
    
    @Override
    protected String getTapConnectionTypeId()  { return "com.elnerix.cdt.debug.cw.core.settings.CCSConnection.Gigabit TAP";     }
    @Override
    protected String getTapPrefPanelName()     { return ConnectionTypeInfos.ccs_gigabit_conTypeInfo.getCwPanelName();   }
    @Override
    protected boolean disallowConnection0(IPropertySetContainer c1, IPropertySetContainer c2) 
    {
        // disallow duplicated IP in every combination
        return ((CcsEthernetTapControl) getTapControl()).compareTcpIpSettings(c1, c2);
    }
    @Override
    protected boolean ccsCanDoReverseApply(ApplyContext c, ILaunchConfiguration config, ConnectionTypeConfigurationExtension cd) throws CoreException
    {
        // A generic context passes when the base check succeeds; a GigabitTapContext must also
        // match the Gigabit attributes.
        if (!super.ccsCanDoReverseApply(c, config, cd))
            return false;

        if (c instanceof GigabitTapContext)
        {
            GigabitTapContext gc = (GigabitTapContext)c;
            
            // HasAurora defaults to false and DebugInterface to 0, so a config lacking both
            // attributes matches the fixed context from createContext.
            if (config.getAttribute(CCSGigabitTapConnectionData.HasAurora, false) != gc.hasAuroraCard())
                return false;

            if (config.getAttribute(CCSGigabitTapConnectionData.DebugInterface, 0) != gc.getDebugInterface())
                return false;

            return true;
        }
        return true;
    }
    
}
