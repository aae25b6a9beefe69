package com.elnerix.cdt.debug.cw.arm;

import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;
import com.elnerix.cdt.debug.cw.core.settings.Utils;

import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * This class captures all of the Arm Interrupt user definable prefence settings.
 */
public class ArmInterruptsData implements ISettingsData {
	/**
	 * Group name that SPN combines with each short name to form the stored key.
	 */
	public final static String CWPrefs_Name		            = "ARM Interrupt";
	
	private final static String SPN(String cwPrefName) {
		return Utils.formShadowedPrefName(CWPrefs_Name, cwPrefName);
	}
	
	/**
	 * Arm interrupt settings
	 */
	public final static String Mask_Interrupts_Name         = SPN("disable_interrupts_during_stepping");
	public final static boolean Mask_Interrupts_Default     = true;

	
	/**
	 * Set the default preference values for this model classes attributes
	 */	
    public void setDefaults(ILaunchConfigurationWorkingCopy configuration) {
        setDefaultAttrs(configuration);
    }
	
	public static void setDefaultAttrs(ILaunchConfigurationWorkingCopy configuration) {
		// Overwrites any existing value, so interrupts are masked during stepping by default.
		configuration.setAttribute(Mask_Interrupts_Name,		true);
	}

}
