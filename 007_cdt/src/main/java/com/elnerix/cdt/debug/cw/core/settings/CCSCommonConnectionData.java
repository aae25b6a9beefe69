/*
 * Fills in default values for the CCS connection settings of a launch configuration, one set per
 * physical wire. Each setting name is combined with a panel name through SPN, which delegates to
 * Utils.formShadowedPrefName, so one setting name yields a separate attribute for every panel.
 * setDefaults maps each wire to its built-in connection type for the CCS protocol and passes that
 * type's panel name to setDefaultAttrs. setDefaultAttrs writes only the keys the configuration
 * does not already hold. A CoreException is logged, and nothing is rethrown.
 */
package com.elnerix.cdt.debug.cw.core.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;

import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

public class CCSCommonConnectionData implements ISettingsData {
    /**
     * Fields come in pairs: a bare setting name, which must go through SPN with a panel name
     * before it is used as an attribute key, and the default written for it. The Java type of each
     * default selects the setAttribute overload, so the port and timeout are stored as strings,
     * the flags as booleans, and the TCK speeds and delays as ints.
     */
    public static final String Use_Remote = "useRemoteCCS";
    public static final boolean Default_Use_Remote = false;
    public static final String Port_Number = "CCSPortNumber";
    public static final String Default_Port_Number ="41475";
    public static final String Host_Name = "CCSIPAddress";
    public static final String Default_Host_Name = "127.0.0.1";
    public static final String CCS_Executable = "CCSExeName";
    public static final String Default_CCS_Executable = "";
    public static final String JTAG_Config_File = "JTAGConfigFile";
    public static final String Default_JTAG_Config_File = "";
    public static final String CCS_Timeout = "CCSTimeOut";
    public static final String Default_CCS_Timeout = "60";
    public static final String Is_MultiCore = "multiCoreDebug";
    public static final boolean Default_Is_MultiCore = false;
    public static final String Specify_Executable = "specifyCCSExe";
    public static final boolean Default_Specify_Executable = false;
    public static final String Enable_Logging = "loggingOn";
    public static final boolean Default_Enable_Logging = false;
    public static final String Enable_Core_Tck = "specifySpeedTCK";
    public static final boolean Default_Enable_Core_Tck = false;
    public static final String Core_Tck = "speedTCK";
    /**
     * Builds the attribute key for a panel and setting by delegating to
     * Utils.formShadowedPrefName. It is public and static, so code outside this class can form the
     * same keys without an instance, for example when reading these attributes back.
     */
    public static String SPN(String panelName, String cwPrefName) {
        return com.elnerix.cdt.debug.cw.core.settings.Utils.formShadowedPrefName(panelName, cwPrefName); 
    }

    public static int Default_Core_Tck= 1000;
    public static final String Chain_Tck = "chainSpeedTCK";
    public static int Default_Chain_Tck= 1000;
    public static final String Mem_Read_Delay = "memRdDelay";
    public static final int Default_Mem_Read_Delay = 0;
    public static final String Mem_Write_Delay = "memWtDelay";
    public static final int Default_Mem_Write_Delay = 0;
    public static final String Force_Shell_Download = "forceShellDownload";
    public static final boolean Default_Force_Shell_Download = false;
    public static final String Async_Multicore_Control = "asyncMulticore";
    public static final boolean Default_Async_Multicore_Control = false;
    public static final String Disable_Fast_Download = "noFastDownload";
    public static final boolean Default_Disable_Fast_Download = false;
    public static final String Enable_Tap_Mem_Buff = "useMemBuffer";
    public static final boolean Default_Enable_Tap_Mem_Buff = false;
    public static final String Enable_Secure_Dbg_Key = "useSecureDbgKey";
    public static final boolean Default_Enable_Secure_Dbg_Key = false;
    public static final String Disable_Sync_Clock = "disableSyncClock";
    public static final boolean Default_Disable_Sync_Clock = false;
    public static final String Enable_Jtag_Tests = "jtagTests";
    public static final boolean Default_Enable_Jtag_Tests = false;
    public static final String Tap_Mem_Buff = "tapMemBuffer";
    public static final String Default_Tap_Mem_Buff = "0x00000000";
    public static final String Secure_Dbg_Key = "secureDbgKey";
    public static final String Default_Secure_Dbg_Key = "0x0000000000000000";
    public static final String Thirtytwobit_Data_Bus = "dataBus32";
    public static final boolean Default_Thirtytwobit_Data_Bus = false;

    /**
     * Wires whose panels receive defaults. The constructor keeps the array it is given as is and
     * makes no copy of it.
     */
    private EConnectionWire[] m_wires;
       
    public CCSCommonConnectionData (EConnectionWire[] wires){
    	m_wires = wires;
    }
    
    /**
     * For each wire, looks up the built-in connection type for the CCS protocol on that wire and
     * fills defaults under that type's panel name. With two wires, every setting is checked twice,
     * once under each panel's key. An empty array writes nothing, and a null array throws
     * NullPointerException at the length check.
     */
    public void setDefaults(ILaunchConfigurationWorkingCopy configuration) {
        for (int i = 0; i < m_wires.length; i++ ) 
        {
        	BuiltInPhysicalConnectionType cinfo = ConnectionTypeInfos.getConnectionTypeInfoFor (EConnectionProtocol.CCS, m_wires[i]);
        	setDefaultAttrs(cinfo.getCwPanelName(), configuration);       
        }
    }
    
    /**
     * For every setting, writes the default only when the panel-specific key is absent. Values
     * already present, including ones a user changed, are never overwritten, and a repeated call
     * adds nothing. The panel name must match the one later used to read these keys through SPN,
     * or the reader sees none of these defaults.
     */
    public static void setDefaultAttrs(String panelName, ILaunchConfigurationWorkingCopy configuration) {
        try {
        	// The key set is read once and not refreshed after the writes below. That is harmless
        	// because each key is checked exactly once.
        	Map<?, ?> attrs = configuration.getAttributes();

            if (!attrs.containsKey(SPN(panelName,Use_Remote))) {
                configuration.setAttribute(SPN(panelName,Use_Remote), Default_Use_Remote);
            } 
            if (!attrs.containsKey(SPN(panelName,Port_Number))) {
                configuration.setAttribute(SPN(panelName,Port_Number), Default_Port_Number);
            } 
            if (!attrs.containsKey(SPN(panelName,Host_Name))) {
                configuration.setAttribute(SPN(panelName,Host_Name), Default_Host_Name);
            } 
            if (!attrs.containsKey(SPN(panelName,CCS_Executable))) {
                configuration.setAttribute(SPN(panelName,CCS_Executable),Default_CCS_Executable);
            } 
            if (!attrs.containsKey(SPN(panelName,JTAG_Config_File))) {
                configuration.setAttribute(SPN(panelName,JTAG_Config_File), Default_JTAG_Config_File);
            } 
            if (!attrs.containsKey(SPN(panelName,CCS_Timeout))) {
                configuration.setAttribute(SPN(panelName,CCS_Timeout), Default_CCS_Timeout);
            } 
            if (!attrs.containsKey(SPN(panelName,Is_MultiCore))) {
                configuration.setAttribute(SPN(panelName,Is_MultiCore), Default_Is_MultiCore);
            } 
            if (!attrs.containsKey(SPN(panelName,Specify_Executable))) {
                configuration.setAttribute(SPN(panelName,Specify_Executable), Default_Specify_Executable);
            } 
            if (!attrs.containsKey(SPN(panelName,Enable_Logging))) {
                configuration.setAttribute(SPN(panelName,Enable_Logging), Default_Enable_Logging);
            } 
            // The enable flag and the speed value are separate keys, and both get defaults. So the
            // speed attribute exists with 1000 even while its flag is false.
            if (!attrs.containsKey(SPN(panelName,Enable_Core_Tck))) {
                configuration.setAttribute(SPN(panelName,Enable_Core_Tck), Default_Enable_Core_Tck);
            } 
            if (!attrs.containsKey(SPN(panelName,Core_Tck))) {
                configuration.setAttribute(SPN(panelName,Core_Tck), Default_Core_Tck);
            } 
            if (!attrs.containsKey(SPN(panelName,Chain_Tck))) {
                configuration.setAttribute(SPN(panelName,Chain_Tck), Default_Chain_Tck);
            } 
            if (!attrs.containsKey(SPN(panelName,Mem_Read_Delay))) {
                configuration.setAttribute(SPN(panelName,Mem_Read_Delay), Default_Mem_Read_Delay);
            } 
            if (!attrs.containsKey(SPN(panelName,Mem_Write_Delay))) {
                configuration.setAttribute(SPN(panelName,Mem_Write_Delay), Default_Mem_Write_Delay);
            }
            if (!attrs.containsKey(SPN(panelName,Force_Shell_Download))) {
                configuration.setAttribute(SPN(panelName,Force_Shell_Download), Default_Force_Shell_Download);
            } 
            if (!attrs.containsKey(SPN(panelName,Async_Multicore_Control))) {
                configuration.setAttribute(SPN(panelName,Async_Multicore_Control), Default_Async_Multicore_Control);
            } 
            if (!attrs.containsKey(SPN(panelName,Disable_Fast_Download))) {
                configuration.setAttribute(SPN(panelName,Disable_Fast_Download), Default_Disable_Fast_Download);
            } 
            if (!attrs.containsKey(SPN(panelName,Enable_Tap_Mem_Buff))) {
                configuration.setAttribute(SPN(panelName,Enable_Tap_Mem_Buff), Default_Enable_Tap_Mem_Buff);
            } 
            if (!attrs.containsKey(SPN(panelName,Enable_Secure_Dbg_Key))) {
                configuration.setAttribute(SPN(panelName,Enable_Secure_Dbg_Key), Default_Enable_Secure_Dbg_Key);
            } 
            if (!attrs.containsKey(SPN(panelName,Disable_Sync_Clock))) {
                configuration.setAttribute(SPN(panelName,Disable_Sync_Clock), Default_Disable_Sync_Clock);
            } 
            if (!attrs.containsKey(SPN(panelName,Enable_Jtag_Tests))) {
                configuration.setAttribute(SPN(panelName,Enable_Jtag_Tests), Default_Enable_Jtag_Tests);
            } 
            // The buffer and key values are stored as strings and are independent of their boolean
            // enable flags set above.
            if (!attrs.containsKey(SPN(panelName,Tap_Mem_Buff))) {
                configuration.setAttribute(SPN(panelName,Tap_Mem_Buff), Default_Tap_Mem_Buff);
            } 
            if (!attrs.containsKey(SPN(panelName,Secure_Dbg_Key))) {
                configuration.setAttribute(SPN(panelName,Secure_Dbg_Key), Default_Secure_Dbg_Key);
            } 
            if (!attrs.containsKey(SPN(panelName,Thirtytwobit_Data_Bus))) {
                configuration.setAttribute(SPN(panelName,Thirtytwobit_Data_Bus), Default_Thirtytwobit_Data_Bus);
            } 
        } catch (CoreException exc) {
        	// The exception is logged and not rethrown, so the checks after the failing point are
        	// skipped for this panel only. setDefaults then goes on with the next wire.
        	CWExceptionLogger.log(exc);
        }
    }

}
