package com.elnerix.cdt.debug.cw.core.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;

import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * How often the views refresh while the target runs, in seconds.
 */
public class RefreshPolicyData implements ISettingsData {
	public static final String CWPrefs_Name = "Refresh Policy"; //$NON-NLS-1$

	private static String SPN(String cwPrefName) {
		return Utils.formPrefName(CWPrefs_Name, cwPrefName);
	}

	public static final String RefreshPeriod = SPN("refreshPeriod");

	@Override
	public void setDefaults(ILaunchConfigurationWorkingCopy configuration) {
		setDefaultAttrs(configuration);
	}

	/**
	 * Writes a default only where the configuration has no value.
	 */
	public static void setDefaultAttrs(ILaunchConfigurationWorkingCopy configuration) {
		try {
			Map<?, ?> attrs = configuration.getAttributes();
			if (!attrs.containsKey(RefreshPeriod)) {
				configuration.setAttribute(RefreshPeriod, "2.0");
			}
		} catch (CoreException exc) {
			CWExceptionLogger.log(exc);
		}
	}
}
