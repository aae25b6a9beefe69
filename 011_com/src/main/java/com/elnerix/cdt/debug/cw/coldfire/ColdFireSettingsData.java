/*
 * Holds the "CF Debugger" panel key for the chosen processor and fills a launch configuration with
 * its default processor, "Generic".
 */
package com.elnerix.cdt.debug.cw.coldfire;

import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;
import com.elnerix.cdt.debug.cw.core.settings.Utils;

import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

public class ColdFireSettingsData	// defaults data etc
	implements ISettingsData
{
	
    public final static String CWPrefs_Name = "CF Debugger";
    
    private static String SPN(String cwPrefName) {
    	return Utils.formShadowedPrefName(CWPrefs_Name, cwPrefName);
    }
    
	public final static String Processor_Name = SPN("processor"); 
	public final static String Processor_Name_Default = "Generic"; 

	
    public void setDefaults(ILaunchConfigurationWorkingCopy configuration)
    {
        setDefaultAttrs(configuration);
    }

    public static void setDefaultAttrs(ILaunchConfigurationWorkingCopy configuration)
	{
		// Records under a common attribute which key holds the processor name, so shared code can
		// find Processor_Name. The next line then stores "Generic" under that key.
		configuration.setAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Processor Attr Name", Processor_Name);
		configuration.setAttribute(Processor_Name, Processor_Name_Default);	// default
	}
    
    
	
}
