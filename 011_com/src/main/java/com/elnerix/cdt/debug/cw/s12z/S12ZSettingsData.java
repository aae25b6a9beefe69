/*
 * Defines the launch-configuration attribute that stores the selected S12Z processor and writes
 * its defaults.
 */
package com.elnerix.cdt.debug.cw.s12z;

import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;
import com.elnerix.cdt.debug.cw.core.settings.Utils;

import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

public class S12ZSettingsData implements ISettingsData
{
	public final static String CWPrefs_Name = "S12Z Debugger";
	
	private static String SPN(String cwPrefname) { return Utils.formShadowedPrefName(CWPrefs_Name, cwPrefname); } 

	public final static String Processor_Name = SPN("processor"); //$NON-NLS-1$
	
	public void setDefaults(ILaunchConfigurationWorkingCopy configuration)
	{
		setDefaultAttrs(configuration);
	}
	/**
	 * Starts with an empty processor name and also stores, under the shared DebuggerCommonData
	 * key, the name of the attribute that holds the processor, so common code can find it;
	 * S12ZDebugger.getProcessorAttributeKey returns the same key.
	 */
	public static void setDefaultAttrs(ILaunchConfigurationWorkingCopy configuration)
	{
		configuration.setAttribute(Processor_Name, ""); //$NON-NLS-1$
		configuration.setAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Processor Attr Name", Processor_Name); //$NON-NLS-1$
	}	
}
