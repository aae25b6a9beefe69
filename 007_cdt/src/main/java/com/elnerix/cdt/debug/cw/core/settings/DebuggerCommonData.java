/*
 * Defines attribute keys and defaults for general debugger settings of a launch configuration, and
 * fills them in. setDefaultAttrs writes the host app path, the CDT debugger id, and the stop and
 * bookkeeping options. It chooses the stop defaults by launch configuration type and asks a
 * created debugger for the stop-at-exit default. getProcessorName and setProcessorName use a key
 * that the debugger created by LaunchUtils supplies, so the key can differ per configuration.
 * setLaunchConfigConnSettings records the connection type, protocol plugin and panel name a
 * configuration uses.
 */
package com.elnerix.cdt.debug.cw.core.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;
import com.elnerix.cdt.debug.cw.core.utils.LaunchUtils;

import java.util.Map;

import org.eclipse.cdt.debug.core.CDebugCorePlugin;
import org.eclipse.cdt.debug.core.ICDebugConfiguration;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/** 
 * This class is used to toggle settings used to initilize the launch config
 * as well as providing static accessors to the data (used as names
 * for attributes in launch configurations).
 *  
 **/
public class DebuggerCommonData implements ISettingsData {

	/** 
	 * General debugger settings.
	 */
	public static final String Base = "com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData";
	
	public static final String 	Connection_Type = Base + ".Connection Type";
	public static final String 	Default_Connection_Type = "";

	// default processor name, used when the processor attribute key or value is not available
	public static final String      Default_Processor_Name = "";
	
	/**
	 * Written only by setLaunchConfigConnSettings. It holds an empty string when the connection
	 * type is not built in.
	 */
	public static final String      ConnType_CWPrefs_Name = Base + ".Connection Type CW Panel";
	public static final String      ConnType_CWProtPlugin_Name = Base + ".Connection Protocol Plugin Name";
		
	public static final String 	Host_App_Path = Base + ".Host App Path";
	public static final String 	Default_Host_App_Path = "";
	
	/**
	 * Creates a debugger for the configuration on each call and asks it for the processor key. Any
	 * CoreException from the creation reaches the caller.
	 */
	private static String getProcessorAttributeName(ILaunchConfiguration conf) throws CoreException {
		return LaunchUtils.createDebugger(conf).getProcessorAttributeKey();
	}
	
	/**
	 * Retrieves the attribute from the debugger that contains the name of the processor 
	 */
	public static String getProcessorName(ILaunchConfiguration conf) throws CoreException {
		// Only a failure to resolve the key falls back to the empty default name. A missing
		// attribute under a resolved key also yields the default. A CoreException from
		// getAttribute itself propagates.
		String processorAttributeKey = null;
		try {
			processorAttributeKey = getProcessorAttributeName(conf);
		} catch (CoreException e) {
			return DebuggerCommonData.Default_Processor_Name;
		}
		return conf.getAttribute(processorAttributeKey, DebuggerCommonData.Default_Processor_Name);
	}

	/**
	 * Sets the attribute from the debugger that contains the name of the processor 
	 */
	public static void setProcessorName(ILaunchConfigurationWorkingCopy conf, String processName) {
		// If the key cannot be resolved, the exception is logged and nothing is written. The
		// caller gets no signal that the name was not stored.
		try {			
			conf.setAttribute(getProcessorAttributeName(conf), processName);
		} catch (CoreException e) {
			CWExceptionLogger.log(e);
		}
	}
	
    public void setDefaults(ILaunchConfigurationWorkingCopy config) {
        setDefaultAttrs(config);
    }

    /**
     * Writes each option only when its key is absent, using a key snapshot taken once, so existing
     * choices survive. A CoreException from the outer steps is logged and skips the steps after
     * it.
     */
    public static void setDefaultAttrs(ILaunchConfigurationWorkingCopy config) {
        try {
        	Map<?, ?> attrs = config.getAttributes();
            //
        	// initialize debugger host app path
        	//
            if (!attrs.containsKey(Host_App_Path)) {
                config.setAttribute(Host_App_Path, Default_Host_App_Path );
            }
            
	        // set default value of cdt debug engine
            if (!attrs.containsKey("org.eclipse.cdt.launch.DEBUGGER_ID")) {
            	// When no default CDT debug configuration exists, the key stays absent, so a later
            	// call tries again.
            	ICDebugConfiguration dc = CDebugCorePlugin.getDefault().getDefaultDebugConfiguration();
            	if (dc != null)
            		config.setAttribute("org.eclipse.cdt.launch.DEBUGGER_ID", dc.getID());            	
            }
            
            //
            // Initialize (default) values of the controls in the "Options" tab of debugger properties 
            //
            
    		String lcid = config.getType().getIdentifier();
    		// Stop defaults depend on the launch type. The download type stops at main, at startup
    		// and at user-specified points, and restores watchpoints. The connect type does the
    		// same except stopping at main. Any other type gets false for all of them. Program
    		// entry point is false in every case.
    		boolean stopAtMainDefault = false;
    		boolean stopAtStartupDefault = false;
    		boolean stopAtProgramEntryPointDefault = false;
    		boolean stopAtUserSpecifiedDefault = false;
    	    boolean restoreWatchpointsDefault = false;
    	    
    	    if (lcid.equals("com.elnerix.cdt.launch.cw.download")) {
    	    	stopAtMainDefault = true;
    	    	stopAtStartupDefault = true;
    	    	stopAtProgramEntryPointDefault = false;
    	    	stopAtUserSpecifiedDefault = true;
    	    	restoreWatchpointsDefault = true;
    	    }
    	    else if (lcid.equals("com.elnerix.cdt.launch.cw.connect")) {       		
    	    	stopAtMainDefault = false;
    	    	stopAtStartupDefault = true;
    	    	stopAtProgramEntryPointDefault = false;
    	    	stopAtUserSpecifiedDefault = true;  
    	    	restoreWatchpointsDefault = true;    	    	    
    	    }    	

    	    if (!attrs.containsKey("org.eclipse.cdt.launch.DEBUGGER_STOP_AT_MAIN")) {    	    	
                config.setAttribute("org.eclipse.cdt.launch.DEBUGGER_STOP_AT_MAIN", stopAtMainDefault);
            }
    	    
    	    if (!attrs.containsKey("com.elnerix.cdt.debug.cw.PN_StopAtStartUp")) {    	    	
                config.setAttribute("com.elnerix.cdt.debug.cw.PN_StopAtStartUp", stopAtStartupDefault);
            }    	    

    	    if (!attrs.containsKey("com.elnerix.cdt.debug.cw.PN_StopAtProgramEntryPoint")) {    	    	
                config.setAttribute("com.elnerix.cdt.debug.cw.PN_StopAtProgramEntryPoint", stopAtProgramEntryPointDefault);
            }
    	    
    	    if (!attrs.containsKey("com.elnerix.cdt.debug.cw.PN_StopAtUserSpecified")) {    	    	
                config.setAttribute("com.elnerix.cdt.debug.cw.PN_StopAtUserSpecified", stopAtUserSpecifiedDefault);
            }

    	    if (!attrs.containsKey("com.elnerix.cdt.debug.cw.PN_StopAtExit")) {
    	        // for this one (stop at exit), we ask the debugger what the default value should be 
    	        boolean stopAtExitDefault = false;
    	        // If the debugger cannot be created, the failure is logged and false is written.
    	        // The key is still set, and the outer pass continues.
    	        try {
    	        	stopAtExitDefault = LaunchUtils.createDebugger(config).getStopAtExitDefaultValue();
    	        } catch (CoreException e) {
    	        	CWExceptionLogger.log(e);
    	        }
                config.setAttribute("com.elnerix.cdt.debug.cw.PN_StopAtExit", stopAtExitDefault);
            }
    	    
    	    // Variable and register bookkeeping and the regular breakpoint type override default
    	    // to off, and the type index to 0, for every launch type. Restore watchpoints instead
    	    // takes the value chosen by type above.
    	    if (!attrs.containsKey("org.eclipse.cdt.launch.ENABLE_VARIABLE_BOOKKEEPING")) {
                config.setAttribute("org.eclipse.cdt.launch.ENABLE_VARIABLE_BOOKKEEPING", false);
            }
    	    
    	    if (!attrs.containsKey("org.eclipse.cdt.launch.ENABLE_REGISTER_BOOKKEEPING")) {
                config.setAttribute("org.eclipse.cdt.launch.ENABLE_REGISTER_BOOKKEEPING", false);
            }
    	    
    	    if (!attrs.containsKey("org.eclipse.cdt.launch.ENABLE_RESTORE_WATCHPOINTS")) {                
                config.setAttribute("org.eclipse.cdt.launch.ENABLE_RESTORE_WATCHPOINTS", restoreWatchpointsDefault);
            }
    		
    	    if (!attrs.containsKey("org.eclipse.cdt.launch.USE_SET_REGULAR_BREAKPOINT_TYPE_AS")) {
                config.setAttribute("org.eclipse.cdt.launch.USE_SET_REGULAR_BREAKPOINT_TYPE_AS", false);
            }
    	    
    	    if (!attrs.containsKey("org.eclipse.cdt.launch.SET_REGULAR_BREAKPOINT_TYPE_AS")) {
                config.setAttribute("org.eclipse.cdt.launch.SET_REGULAR_BREAKPOINT_TYPE_AS", 0);
            }    		    	 
    	    
    	    
        } catch (CoreException exc) {
        	CWExceptionLogger.log(exc);
        }
    }
    
    /**
     * Writes all three connection attributes unconditionally, overwriting earlier values. The
     * panel name comes from the connection info only when it implements
     * IBuiltinPhysicalConnectionInfo. Otherwise an empty string is stored, so the key never keeps
     * a previous panel name.
     */
    public static void setLaunchConfigConnSettings(ILaunchConfigurationWorkingCopy config, IPhysicalConnectionType connInfo, String cwProtPluginname) {
		config.setAttribute(DebuggerCommonData.Connection_Type, connInfo.getId());
		config.setAttribute(DebuggerCommonData.ConnType_CWProtPlugin_Name, cwProtPluginname);
        if (connInfo instanceof IBuiltinPhysicalConnectionInfo)
        	config.setAttribute(DebuggerCommonData.ConnType_CWPrefs_Name, ((IBuiltinPhysicalConnectionInfo)connInfo).getCwPanelName());
        else
        	config.setAttribute(DebuggerCommonData.ConnType_CWPrefs_Name, "");
     }

}
