/*
 * Defines the launch configuration keys for the target reset settings and fills in their defaults.
 * Each key is built by SPN from the panel name "Reset" and a setting name. setDefaults hands off
 * to the static setDefaultAttrs, which reads the configuration's attributes once and writes a
 * default only for each key that is missing. A CoreException is logged rather than thrown.
 */
package com.elnerix.cdt.debug.cw.core.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * How the target is reset: whether to reset, per processor and per core, and whether each core
 * runs out of reset; the lists are parallel to CoreNameList.
 */
public class ResetData implements ISettingsData {
	public static final String CWPrefs_Name = "Reset"; //$NON-NLS-1$

	/**
	 * Builds a key with the shadowed prefix, so SPN("executeReset") gives
	 * "com.elnerix.cdt.debug.cw.CW_SHADOWED_PREF.Reset.executeReset".
	 */
	private static String SPN(String cwPrefName) {
		return Utils.formShadowedPrefName(CWPrefs_Name, cwPrefName);
	}

	public static final String ExecuteReset = SPN("executeReset");
	public static final String ExecutePerProcessorReset = SPN("executePerProcessorReset");
	public static final String ExecutePerCoresReset = SPN("executePerCoresReset");
	public static final String CoreNameList = SPN("coreNames");
	public static final String PerProcessorResetList = SPN("perProcessorReset");
	public static final String PerCoreResetList = SPN("perCoreReset");
	public static final String RunOutOfResetList = SPN("runOutOfReset");
	/**
	 * Shared immutable empty lists, used as the defaults for the run-out-of-reset lists.
	 */
	public static final List<String> Default_RunOutOfReset = Collections.emptyList();
	public static final String OneOffRunOutOfResetList = SPN("oneOffRunOutOfReset");
	public static final List<String> Default_OneOffRunOutOfReset = Collections.emptyList();
	public static final String OneOff_Use_Target_Init = SPN("oneOffUseTargetInit");
	public static final String OneOff_Target_Init_File = SPN("oneOffTargetInitFile");

	@Override
	public void setDefaults(ILaunchConfigurationWorkingCopy configuration) {
		// The work is done in the static method, which can be called without an instance.
		setDefaultAttrs(configuration);
	}

	/**
	 * Writes a default only where the configuration has no value.
	 */
	public static void setDefaultAttrs(ILaunchConfigurationWorkingCopy configuration) {
		try {
			// Any key that already has a value is left unchanged, even one set to false or an
			// empty list, so calling this again never overwrites a user's choice.
			Map<?, ?> attrs = configuration.getAttributes();
			if (!attrs.containsKey(ExecuteReset)) {
				configuration.setAttribute(ExecuteReset, false);
			}
			if (!attrs.containsKey(ExecutePerProcessorReset)) {
				configuration.setAttribute(ExecutePerProcessorReset, false);
			}
			if (!attrs.containsKey(ExecutePerCoresReset)) {
				configuration.setAttribute(ExecutePerCoresReset, false);
			}
			if (!attrs.containsKey(CoreNameList)) {
				// The core name list and the lists tied to it all start empty, so their lengths
				// agree with no entries.
				configuration.setAttribute(CoreNameList, Collections.emptyList());
			}
			if (!attrs.containsKey(PerProcessorResetList)) {
				configuration.setAttribute(PerProcessorResetList, Collections.emptyList());
			}
			if (!attrs.containsKey(PerCoreResetList)) {
				configuration.setAttribute(PerCoreResetList, Collections.emptyList());
			}
			if (!attrs.containsKey(RunOutOfResetList)) {
				configuration.setAttribute(RunOutOfResetList, Default_RunOutOfReset);
			}
			if (!attrs.containsKey(OneOffRunOutOfResetList)) {
				configuration.setAttribute(OneOffRunOutOfResetList, Default_OneOffRunOutOfReset);
			}
			if (!attrs.containsKey(OneOff_Use_Target_Init)) {
				configuration.setAttribute(OneOff_Use_Target_Init, false);
			}
			if (!attrs.containsKey(OneOff_Target_Init_File)) {
				configuration.setAttribute(OneOff_Target_Init_File, "");
			}
		} catch (CoreException exc) {
			// If the attributes cannot be read, the failure is logged and not passed to the
			// caller, and none of the defaults are written.
			CWExceptionLogger.log(exc);
		}
	}
}
