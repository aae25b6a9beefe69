/*
 * Holds the launch-configuration attribute that controls whether interrupts are disabled during
 * S12Z debugging, and writes its default value.
 */
package com.elnerix.cdt.debug.cw.s12z;

import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;
import com.elnerix.cdt.debug.cw.core.settings.Utils;

import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * Persisted interrupt settings
 */
public class S12ZInterruptsData implements ISettingsData
{
	public final static String CWPrefs_Name = "S12Z Interrupt";
	
	/**
	 * Every attribute key in this class is formed through Utils with the group name CWPrefs_Name.
	 */
	private static String SPN(String cwPrefname) { return Utils.formShadowedPrefName(CWPrefs_Name, cwPrefname); } 

	public final static String Disable_Interrupts_Name = SPN("interrupt_disabled");
	public final static boolean Disable_Interrupts_Default = true;
	
	public void setDefaults(ILaunchConfigurationWorkingCopy configuration)
	{
		setDefaultAttrs(configuration);
	}
	/**
	 * Interrupts start out disabled; setDefaults delegates here so code without an instance writes
	 * the same default.
	 */
	public static void setDefaultAttrs(ILaunchConfigurationWorkingCopy configuration)
	{
		configuration.setAttribute(Disable_Interrupts_Name, Disable_Interrupts_Default);
	}	
}
