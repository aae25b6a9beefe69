package com.elnerix.cdt.debug.cw.core.settings;

import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;

import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * Which Linux kernel modules are debugged. The kernel modules dialog of the kernel awareness
 * writes its settings; none has a default of its own.
 */
public class LinuxKernelModulesData implements ISettingsData {
	public static final String CWPrefs_Name = "LinuxKernelModules"; //$NON-NLS-1$

	/** The module files (.ko, .o) whose symbolics the debugger loads when the modules are inserted: a list. */
	public static final String Modules = Utils.formPrefName(CWPrefs_Name, "modules"); //$NON-NLS-1$

	@Override
	public void setDefaults(ILaunchConfigurationWorkingCopy configuration) {
		setDefaultAttrs(configuration);
	}

	public static void setDefaultAttrs(ILaunchConfigurationWorkingCopy configuration) {
	}
}
