/*
 * Defines the launch configuration key that holds the EPPC processor name, and its default.
 * setDefaultAttrs records under a common debugger attribute which key holds the processor. It then
 * sets that key to the empty string, leaving the processor unset until one is chosen.
 */
package com.elnerix.cdt.debug.cw.eppc;

import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;
import com.elnerix.cdt.debug.cw.core.settings.Utils;

import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

public class EPPCSettingsData implements ISettingsData {

	public static final String CWPrefs_Name = "EPPC Debugger";
	private static String SPN(String cwPrefName){
		return Utils.formShadowedPrefName(CWPrefs_Name, cwPrefName);
	}

	/**
	 * Processor type.
	 */
	public static final String Processor_Name = SPN("processor");

	public void setDefaults(ILaunchConfigurationWorkingCopy configuration) {
		setDefaultAttrs(configuration);
	}

	public static void setDefaultAttrs(ILaunchConfigurationWorkingCopy configuration) {
		
		configuration.setAttribute("com.elnerix.cdt.debug.cw.core.settings.DebuggerCommonData.Processor Attr Name", Processor_Name);
	
		configuration.setAttribute(EPPCSettingsData.Processor_Name, "");
	}
	
}
