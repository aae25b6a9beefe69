/*
 * Defines launch-configuration keys for the ARM exception-catch settings and writes their
 * defaults. Every key comes from SPN, which hands the short name and the "ARM Exceptions" panel
 * name to Utils.formShadowedPrefName, so renaming CWPrefs_Name changes every stored key.
 */
package com.elnerix.cdt.debug.cw.arm;

import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;
import com.elnerix.cdt.debug.cw.core.settings.Utils;

import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * This class captures all of the Arm specific user definable prefence settings.
 */
public class ArmExceptionsData implements ISettingsData {
	public final static String CWPrefs_Name        = "ARM Exceptions";
	
	private final static String SPN(String cwPrefName) {
		return Utils.formShadowedPrefName(CWPrefs_Name, cwPrefName);
	}
	
	/**
	 * Arm specific settings
	 */
	public final static String IntErr_Name         = SPN("intErr");
	public final static String BusErr_Name         = SPN("busFaultErr");
	public final static String HardErr_Name        = SPN("hardFaultErr");
	public final static String StateErr_Name       = SPN("stateUsageFaultErr");
	public final static String CheckErr_Name       = SPN("checkUsageFaultErr");
	public final static String NoCoproc_Name       = SPN("noCoprocessorErr");
	public final static String MemManageErr_Name   = SPN("memManageErr");
	public final static String Enable_Semihosting  = SPN("enableSemihosting");


	/**
	 * Set the default preference values for this model classes attributes
	 */	
    public void setDefaults(ILaunchConfigurationWorkingCopy configuration) {
        setDefaultAttrs(configuration);
    }
	
	/**
	 * Unlike ArmSettingsData, this sets all seven flags to true without checking, so it replaces
	 * any values the configuration already holds.
	 */
	public static void setDefaultAttrs(ILaunchConfigurationWorkingCopy configuration) {
		configuration.setAttribute(IntErr_Name,       true);
		configuration.setAttribute(BusErr_Name,       true);
		configuration.setAttribute(HardErr_Name,      true);
		configuration.setAttribute(StateErr_Name,     true);
		configuration.setAttribute(CheckErr_Name,     true);
		configuration.setAttribute(NoCoproc_Name,     true);
		configuration.setAttribute(MemManageErr_Name, true);
	}

}
