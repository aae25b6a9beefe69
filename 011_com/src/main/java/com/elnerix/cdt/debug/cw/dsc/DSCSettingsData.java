package com.elnerix.cdt.debug.cw.dsc;

import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;
import com.elnerix.cdt.debug.cw.core.settings.Utils;

import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

public class DSCSettingsData implements ISettingsData
{
    public static final String CWPrefs_Name = "DSC Debugger";

    /** Preference name for target processor */
    public static final String Processor_Name = SPN("processor");

	/**
	 * Forms the shadowed preference name for a setting under the "DSC Debugger" preference group.
	 */
	private static String SPN( String cwPrefName )
	{
        return Utils.formShadowedPrefName( CWPrefs_Name, cwPrefName );
	}
	
    /**
     * Method to set launch configuration defaults
     * @see com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData#setDefaults(org.eclipse.debug.core.ILaunchConfigurationWorkingCopy)
     */
    public void setDefaults(ILaunchConfigurationWorkingCopy configuration) 
    {
    	// Delegates to the static form so that DSCDebugger.getAllDefaultPrefs can apply the same
    	// defaults without an instance.
    	DSCSettingsData.setDefaultAttrs( configuration );
    }
    
   
    /**
     * Sets default attribute values
     * 
     * @param configuration Launch configuration to use.
     */
    public static void setDefaultAttrs(ILaunchConfigurationWorkingCopy configuration) 
    {
    	// Record which attribute holds the target processor name
        configuration.setAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Processor Attr Name", Processor_Name);

        // Set default processor value
        configuration.setAttribute( Processor_Name, "Generic" );
    }
}
