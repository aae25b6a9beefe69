package com.elnerix.cdt.debug.cw.core.settings;

import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;

import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * Whether the on-chip emulation resources of the target are reserved for the debugger. Its settings are
 * written by its launch panel; none has a default of its own.
 */
public class OCEReservationData implements ISettingsData {

	@Override
	public void setDefaults(ILaunchConfigurationWorkingCopy configuration) {
		setDefaultAttrs(configuration);
	}

	public static void setDefaultAttrs(ILaunchConfigurationWorkingCopy configuration) {
	}
}
