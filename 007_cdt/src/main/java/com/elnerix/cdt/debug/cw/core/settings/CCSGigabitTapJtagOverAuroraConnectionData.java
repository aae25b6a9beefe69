package com.elnerix.cdt.debug.cw.core.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;

import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * Settings of the CCS Gigabit TAP when it debugs JTAG over Aurora.
 */
public class CCSGigabitTapJtagOverAuroraConnectionData implements ISettingsData {
	/**
	 * Must stay above the keys: they are built from its panel name when the class loads.
	 */
	public static final BuiltInPhysicalConnectionType conTypeInfo =
		ConnectionTypeInfos.getConnectionTypeInfoFor(EConnectionProtocol.CCS, EConnectionWire.GigabitTap);

	private static String SPN(String cwPrefName) {
		return Utils.formShadowedPrefName(conTypeInfo.getCwPanelName(), cwPrefName);
	}

	public static final String Hostname = SPN("jtagOverAuroraHostname");
	public static final String Default_Hostname = "";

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
			if (!attrs.containsKey(Hostname)) {
				configuration.setAttribute(Hostname, Default_Hostname);
			}
		} catch (CoreException exc) {
			CWExceptionLogger.log(exc);
		}
	}
}
