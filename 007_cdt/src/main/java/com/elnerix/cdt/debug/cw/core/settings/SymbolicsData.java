package com.elnerix.cdt.debug.cw.core.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;

import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * How the symbolics of the executable are kept: cached between runs, read from a copy.
 */
public class SymbolicsData implements ISettingsData {
	public static final String CWPrefs_Name = "Symbolics"; //$NON-NLS-1$

	private static String SPN(String cwPrefName) {
		return Utils.formPrefName(CWPrefs_Name, cwPrefName);
	}

	public static final String CacheSymbolicsBetweenRuns = SPN("cacheSymbolics");
	public static final String UseExecutableCopy = SPN("useExecutableCopy");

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
			if (!attrs.containsKey(CacheSymbolicsBetweenRuns)) {
				configuration.setAttribute(CacheSymbolicsBetweenRuns, false);
			}
			if (!attrs.containsKey(UseExecutableCopy)) {
				configuration.setAttribute(UseExecutableCopy, false);
			}
		} catch (CoreException exc) {
			CWExceptionLogger.log(exc);
		}
	}
}
