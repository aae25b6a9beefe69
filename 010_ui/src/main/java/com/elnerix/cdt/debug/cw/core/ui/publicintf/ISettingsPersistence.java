package com.elnerix.cdt.debug.cw.core.ui.publicintf;

import com.elnerix.cdt.debug.cw.core.ui.settings.PrefException;

import org.eclipse.debug.core.ILaunchConfiguration;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * A settings panel that loads its values from a launch configuration and saves them back.
 */
public interface ISettingsPersistence
{
	/**
	 * @return the id recorded in the configuration's list of saved panels, or null
	 */
	String getPanelId();

	void loadSettings(ILaunchConfiguration configuration);

	void saveSettings(ILaunchConfigurationWorkingCopy configuration) throws PrefException;
}
