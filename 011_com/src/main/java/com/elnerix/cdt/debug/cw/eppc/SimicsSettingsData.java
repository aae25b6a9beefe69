/*
 * Supplies default Simics launch settings for a launch configuration. Each setting key is built by
 * passing a base name and a setting name to a shared helper, and setDefaults delegates to
 * setDefaultAttrs, which fills only the keys that are missing.
 */
package com.elnerix.cdt.debug.cw.eppc;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;
import com.elnerix.cdt.debug.cw.core.settings.Utils;

import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * Class for static Simics settings data.
 *
 */
public class SimicsSettingsData implements ISettingsData
{

	public SimicsSettingsData()
	{
	}

	/**
	 * Delegates to the shared helper so that every Simics key is built from the same base name.
	 */
	private static String SPN(String cwPrefName)
    {
        return Utils.formPrefName(CWPrefs_Name, cwPrefName);
    }

	@Override
	public void setDefaults(ILaunchConfigurationWorkingCopy configWC)
	{
		setDefaultAttrs(configWC);
	}	

	// Names and defaults for the Simics settings.
    public static final String	CWPrefs_Name	= "SimicsSettings"; //$NON-NLS-1$
    
    // Keys for retrieving Simics settings.
    // use SPN to form the key from the settings name and the setting
	public static final String	Executable_Path = SPN( "executable_path" ); //$NON-NLS-1$
	public static final String	Script_Path     = SPN( "script_path" );		//$NON-NLS-1$
	public static final String	Addon_Path      = SPN( "addon_path" );		//$NON-NLS-1$
	public static final String	Cw_Debug        = SPN( "debug_console" );	//$NON-NLS-1$
	
	public static final String	Default_Path      = "";						//$NON-NLS-1$
	public static final Boolean	Default_Cw_Debug  = true;
	
	public static void setDefaultAttrs(ILaunchConfigurationWorkingCopy configuration)
    {
		try
		{
		    // The attributes are read once before any setAttribute call, so the containsKey checks
		    // see only values that existed beforehand, and those values are kept.
		    Map<?, ?> attrs = configuration.getAttributes();
		    if (!attrs.containsKey(Executable_Path)) configuration.setAttribute(Executable_Path, Default_Path);
		    if (!attrs.containsKey(Script_Path)) configuration.setAttribute(Script_Path, Default_Path);
		    if (!attrs.containsKey(Addon_Path)) configuration.setAttribute(Addon_Path, Default_Path);
		    // booleanValue selects the boolean overload, so the setting is stored as a boolean
		    // attribute rather than a string.
		    if (!attrs.containsKey(Cw_Debug)) configuration.setAttribute(Cw_Debug, Default_Cw_Debug.booleanValue());
		}
		catch (CoreException exc)
		{
			// The exception is logged and not rethrown, so the caller may get a configuration with
			// only some defaults set.
			CWExceptionLogger.log(exc);
		}
    }

}
