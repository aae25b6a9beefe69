/*
 * Holds launch configuration keys and defaults for EPPC exception handling, one pair for BDM and
 * one for PQ3. Both keys are built by shadowing a name under the "EPPC Exceptions" preference
 * group. setDefaultAttrs writes the default digit strings into a launch configuration, and
 * setDefaults simply delegates to it.
 */
package com.elnerix.cdt.debug.cw.eppc;

import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;
import com.elnerix.cdt.debug.cw.core.settings.Utils;

import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

public class EPPCExceptionsData implements ISettingsData {

	public static final String CWPrefs_Name = "EPPC Exceptions";
	public static String SPN(String cwPrefName){
		return Utils.formShadowedPrefName(CWPrefs_Name, cwPrefName);
	}

	// EPPC Exceptions bits
	public static final String BDMEppcExceptions = SPN("BDM_exceptions");
	/**
	 * Each default is a string of 0 and 1 characters stored as-is: this one is 19 ones, and the
	 * PQ3 one is 15 digits.
	 */
	public static final String Default_BDM_Eppc_Exceptions = "1111111111111111111";
	
	public static final String PQ3EppcExceptions = SPN("PQ3_exceptions");
	public static final String Default_PQ3_Eppc_Exceptions = "000000000000010";

	public void setDefaults(ILaunchConfigurationWorkingCopy configuration) {
		setDefaultAttrs(configuration);
	}

	public static void setDefaultAttrs(ILaunchConfigurationWorkingCopy configuration) {
		configuration.setAttribute(EPPCExceptionsData.BDMEppcExceptions, Default_BDM_Eppc_Exceptions );
		configuration.setAttribute(EPPCExceptionsData.PQ3EppcExceptions, Default_PQ3_Eppc_Exceptions );
	}
}
