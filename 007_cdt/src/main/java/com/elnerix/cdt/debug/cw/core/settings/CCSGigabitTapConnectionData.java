/*
 * Fills in default attributes for a CCS connection over the GigabitTap wire: host name, debug
 * interface choice and Aurora link parameters. The attribute keys are built once, at class
 * initialization, by combining setting names with the panel name of the connection type resolved
 * for that protocol and wire. setDefaults and the static setDefaultAttrs do the same work. They
 * write only keys the configuration does not yet hold and log any CoreException.
 */
package com.elnerix.cdt.debug.cw.core.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;

import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

public class CCSGigabitTapConnectionData implements ISettingsData {
    /**
     * This field must stay above the key fields. Static initializers run in textual order and SPN
     * reads this field, so moving it below them would make class initialization fail with an
     * exception.
     */
    public static final BuiltInPhysicalConnectionType conTypeInfo = 
    	ConnectionTypeInfos.getConnectionTypeInfoFor (EConnectionProtocol.CCS, EConnectionWire.GigabitTap);

    private static String SPN(String cwPrefName) {
        return com.elnerix.cdt.debug.cw.core.settings.Utils.formShadowedPrefName(conTypeInfo.getCwPanelName(), cwPrefName); 
    }
    
    public static final String Hostname = SPN("hostname"); 
    public static final String Default_Hostname = "127.0.0.1";
    /**
     * Allowed values of the DebugInterface attribute, which is stored as an int. The default
     * selects 0.
     */
    public static final int DBG_JTAG_OVER_JTAG_CABLE = 0;
    public static final int DBG_JTAG_OVER_AURORA_CABLE = 1;
    public static final int DBG_AURORA = 2;
    public static final String DebugInterface = SPN("debugInterface");     
    public static final int Default_DebugInterface = DBG_JTAG_OVER_JTAG_CABLE;
    public static final String HasAurora = SPN("hasAurora"); 
    public static final boolean Default_HasAurora = false;
    public static final String AuroraTraceEnabled = SPN("auroraTraceEnabled");     
    public static boolean Default_AuroraTraceEnabled = false;
    public static final String DataRate = SPN("auroraDataRate");     
    public static final int Default_Data_Rate = 2500000;
    public static final String ReceiveLanes = SPN("auroraReceiveLanes");     
    /**
     * The lane counts and type are shorts. They widen to int when passed to setAttribute, so they
     * are stored and must be read as int attributes.
     */
    public static final short Default_Receive_Lanes = 2;
    public static final String TransmitLanes = SPN("auroraTransmitLanes");     
    public static final short Default_Transmit_Lanes = 2;
    public static final String Type = SPN("auroraType");     
    public static final short Default_Type = 1;

    public void setDefaults(ILaunchConfigurationWorkingCopy configuration) {
        setDefaultAttrs(configuration);
    }
    
    /**
     * Reads the existing keys once and fills only the missing ones. A CoreException is logged and
     * skips the remaining checks.
     */
    public static void setDefaultAttrs(ILaunchConfigurationWorkingCopy configuration) {
        try {
        	Map<?, ?> attrs = configuration.getAttributes();

        	if (!attrs.containsKey(Hostname)) {
                configuration.setAttribute(Hostname, Default_Hostname);
            }
        	
        	if (!attrs.containsKey(DebugInterface)) {
                configuration.setAttribute(DebugInterface, Default_DebugInterface);
            }
        
        	if (!attrs.containsKey(HasAurora)) {
                configuration.setAttribute(HasAurora, Default_HasAurora);
            }
        	        	        	
        	if (!attrs.containsKey(AuroraTraceEnabled)) {
                configuration.setAttribute(AuroraTraceEnabled, Default_AuroraTraceEnabled);
            }
        	
        	if (!attrs.containsKey(DataRate)) {
                configuration.setAttribute(DataRate, Default_Data_Rate);
            }
        	
        	if (!attrs.containsKey(ReceiveLanes)) {
                configuration.setAttribute(ReceiveLanes, Default_Receive_Lanes);
            }
        	
        	if (!attrs.containsKey(TransmitLanes)) {
                configuration.setAttribute(TransmitLanes, Default_Transmit_Lanes);
            }
        	
        	if (!attrs.containsKey(Type)) {
                configuration.setAttribute(Type, Default_Type);
            }
        	        	   
        } catch (CoreException exc) {
        	CWExceptionLogger.log(exc);
        }
    }

}
