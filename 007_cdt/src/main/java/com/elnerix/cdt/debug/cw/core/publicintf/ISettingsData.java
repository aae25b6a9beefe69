package com.elnerix.cdt.debug.cw.core.publicintf;

import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * A group of debugger settings kept in launch configurations.
 */
public interface ISettingsData {

	/**
	 * Gives every setting of the group that the configuration lacks its default value.
	 */
	void setDefaults(ILaunchConfigurationWorkingCopy configuration);
}
