package com.elnerix.cdt.debug.cw.core.settings;

import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;

import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * The system call services of the debugger for the target program (console I/O). Its settings are
 * written by its launch panel; none has a default of its own.
 */
public class SysCallServicesData implements ISettingsData {

	@Override
	public void setDefaults(ILaunchConfigurationWorkingCopy configuration) {
		setDefaultAttrs(configuration);
	}

	public static void setDefaultAttrs(ILaunchConfigurationWorkingCopy configuration) {
	}
}
