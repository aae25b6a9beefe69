/*
 * Reads and writes debugger settings stored as attributes of an Eclipse launch configuration. The
 * processor name is kept under a key chosen by the Debugger created for that configuration, so
 * reading and writing it depend on Debugger.createDebugger succeeding. setDefaultAttrs fills in
 * debugger id, stop-point, bookkeeping and breakpoint attributes, but only those the configuration
 * lacks. Some of these defaults vary with the launch configuration type.
 * setLaunchConfigConnSettings records the chosen connection type and its plugin and panel names.
 */
package com.elnerix.cdt.debug.cw.core.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.Debugger;
import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;

import java.util.Map;

import org.eclipse.cdt.debug.core.CDebugCorePlugin;
import org.eclipse.cdt.debug.core.ICDebugConfiguration;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

public class DebuggerCommonData implements ISettingsData
{
    /**
     * Prefix shared by the keys below. For example, Connection_Type expands to Base followed by
     * ".Connection Type".
     */
    public static final String Base = "com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData";
    
    public static final String Connection_Type = Base + ".Connection Type"; 
    public static final String Default_Connection_Type = "";
    
    public static final String Host_App_Path = Base + ".Host App Path";
    public static final String Default_Host_App_Path = "";
    
    public static final String Default_Processor_Name = "";
    /**
     * Written by setLaunchConfigConnSettings, together with Connection_Type and
     * ConnType_CWProtPlugin_Name.
     */
    public static final String ConnType_CWPrefs_Name = Base + ".Connection Type CW Panel";
    public static final String ConnType_CWProtPlugin_Name = Base + ".Connection Protocol Plugin Name";

    // the processor attribute key depends on the debugger for the configuration
    private static String getProcessorAttributeName(ILaunchConfiguration config)
    {
		// A new Debugger is created on every call. A null result means no key is available, and
		// both callers then fall back without touching the attribute.
		Debugger debugger = Debugger.createDebugger(config);
		return (debugger != null) ? debugger.getProcessorAttributeKey() : null;
    }

	/**
	 * Looks up the debugger-specific key first. Without one it returns the default and never reads
	 * the config. A CoreException from reading the attribute propagates to the caller.
	 */
	public static String getProcessorName(ILaunchConfiguration config) throws CoreException
	{
	    String attr = getProcessorAttributeName(config);
	                
		if (attr != null)
			return config.getAttribute(attr, Default_Processor_Name);

		return Default_Processor_Name;
	}

	/**
	 * When no key can be found, this logs an internal-error assertion and drops the name without
	 * writing anything.
	 */
	public static void setProcessorName(ILaunchConfigurationWorkingCopy config, String name)
	{
	    String attr = getProcessorAttributeName(config);
        CWExceptionLogger.logAssert(attr != null, "internal error");
                
		if (attr != null)
			config.setAttribute(attr, name);
	}
    
	/**
	 * Delegates to the static form so code without an instance can apply the same defaults.
	 */
	@Override
	public void setDefaults(ILaunchConfigurationWorkingCopy config)
    {
		DebuggerCommonData.setDefaultAttrs(config);
	}
	
	/**
	 * Only keys absent at the start are written, so values already in the config are kept. A
	 * second call therefore rewrites nothing it set the first time. The exception is the debugger
	 * id when no default debug configuration exists.
	 */
	public static void setDefaultAttrs(ILaunchConfigurationWorkingCopy config)
	{
		try
		{
			// The map is read once, before any setAttribute. Each later check tests a different
			// key, so the snapshot never misses a value written earlier in this method.
			Map<?,?> attrs = config.getAttributes();
			
			if (!attrs.containsKey(Host_App_Path))
				config.setAttribute(Host_App_Path, Default_Host_App_Path);

			if (!attrs.containsKey("org.eclipse.cdt.launch.DEBUGGER_ID"))
			{
				ICDebugConfiguration dc = CDebugCorePlugin.getDefault().getDefaultDebugConfiguration();
				if (dc != null)
					config.setAttribute("org.eclipse.cdt.launch.DEBUGGER_ID", dc.getID());
			}
			
			// All flags start false, so launch types other than download and connect get every one
			// of these stop and restore defaults off.
			boolean catchMain = false; 
			boolean catchStartup = false; 
			boolean catchProgramEntry = false; 
			boolean catchSpecified = false; 
			boolean restoreWP = false;

			String lcid = config.getType().getIdentifier();
			// A download launch stops at main, at startup and at user-specified points, and
			// restores watchpoints. The connect branch matches it except that it does not stop at
			// main.
			if (lcid.equals("com.elnerix.cdt.launch.cw.download"))
			{
			    catchMain = true;
			    catchStartup = true;
			    catchProgramEntry = false;
			    catchSpecified = true;
			    restoreWP = true;
			}
            else if (lcid.equals("com.elnerix.cdt.launch.cw.connect"))
            {
                catchMain = false;
                catchStartup = true;
                catchProgramEntry = false;
                catchSpecified = true;
                restoreWP = true;
            }

            if (!attrs.containsKey("org.eclipse.cdt.launch.DEBUGGER_STOP_AT_MAIN"))
            	config.setAttribute("org.eclipse.cdt.launch.DEBUGGER_STOP_AT_MAIN", catchMain);
            
            if (!attrs.containsKey("com.elnerix.cdt.debug.cw.PN_StopAtStartUp"))
            	config.setAttribute("com.elnerix.cdt.debug.cw.PN_StopAtStartUp", catchStartup);
            
            if (!attrs.containsKey("com.elnerix.cdt.debug.cw.PN_StopAtProgramEntryPoint"))
            	config.setAttribute("com.elnerix.cdt.debug.cw.PN_StopAtProgramEntryPoint", catchProgramEntry);
            
            if (!attrs.containsKey("com.elnerix.cdt.debug.cw.PN_StopAtUserSpecified"))
            	config.setAttribute("com.elnerix.cdt.debug.cw.PN_StopAtUserSpecified", catchSpecified);
            
            // The stop-at-exit default comes from the configuration's Debugger, which is created
            // only when this key is missing. It falls back to false when no debugger is obtained.
            if (!attrs.containsKey("com.elnerix.cdt.debug.cw.PN_StopAtExit"))
            {
				boolean sate = false;
		        Debugger debugger = Debugger.createDebugger(config);
		        if (debugger != null)
		        	sate = debugger.getStopAtExitDefaultValue();
		        
            	config.setAttribute("com.elnerix.cdt.debug.cw.PN_StopAtExit", sate);
            }
            
            if (!attrs.containsKey("org.eclipse.cdt.launch.ENABLE_VARIABLE_BOOKKEEPING"))
            	config.setAttribute("org.eclipse.cdt.launch.ENABLE_VARIABLE_BOOKKEEPING", false);

            if (!attrs.containsKey("org.eclipse.cdt.launch.ENABLE_REGISTER_BOOKKEEPING"))
            	config.setAttribute("org.eclipse.cdt.launch.ENABLE_REGISTER_BOOKKEEPING", false);

                                                                                                      
            if (!attrs.containsKey("org.eclipse.cdt.launch.ENABLE_RESTORE_WATCHPOINTS"))
            	config.setAttribute("org.eclipse.cdt.launch.ENABLE_RESTORE_WATCHPOINTS", restoreWP);  // true for download config. true for connect.

            if (!attrs.containsKey("org.eclipse.cdt.launch.USE_SET_REGULAR_BREAKPOINT_TYPE_AS"))
            	config.setAttribute("org.eclipse.cdt.launch.USE_SET_REGULAR_BREAKPOINT_TYPE_AS", false);
            
            // Stored as an int, unlike the boolean attributes above, so readers must fetch it with
            // the int overload.
            if (!attrs.containsKey("org.eclipse.cdt.launch.SET_REGULAR_BREAKPOINT_TYPE_AS"))
            	config.setAttribute("org.eclipse.cdt.launch.SET_REGULAR_BREAKPOINT_TYPE_AS", 0);
        }
		catch (CoreException exc)
		{
			// A CoreException, for example from getAttributes or getType, ends the remaining
			// defaults early. Attributes already set in this call stay in the working copy.
			CWExceptionLogger.log(exc);
		}
	}
	
	
	/**
	 * Overwrites all three connection attributes on every call. A non-built-in type stores an
	 * empty panel name, which replaces any panel name left by a previously chosen built-in type. A
	 * null connInfo throws at getId before anything is written.
	 */
	public static void setLaunchConfigConnSettings(ILaunchConfigurationWorkingCopy config, IPhysicalConnectionType connInfo, String cwProtPluginname)
	{
		config.setAttribute(DebuggerCommonData.Connection_Type, connInfo.getId());
		config.setAttribute(DebuggerCommonData.ConnType_CWProtPlugin_Name, cwProtPluginname);
		
		if (connInfo instanceof IBuiltinPhysicalConnectionInfo)
			config.setAttribute(DebuggerCommonData.ConnType_CWPrefs_Name, ((IBuiltinPhysicalConnectionInfo)connInfo).getCwPanelName());
		else
			config.setAttribute(DebuggerCommonData.ConnType_CWPrefs_Name, "");
	}
	
}
