package com.elnerix.cdt.debug.cw.core.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;

import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * The operating system the debugger is aware of on the target.
 */
public class OSAwarenessData implements ISettingsData {
	public static final String CWPrefs_Name = "OS Awareness"; //$NON-NLS-1$

	private static String SPN(String cwPrefName) {
		return Utils.formShadowedPrefName(CWPrefs_Name, cwPrefName);
	}

	public static final String Target_OS = SPN("targetOS");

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
			if (!attrs.containsKey(Target_OS)) {
				configuration.setAttribute(Target_OS, "Bareboard");
			}
		} catch (CoreException exc) {
			CWExceptionLogger.log(exc);
		}
	}
}
