package com.elnerix.cdt.debug.cw.core.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;

import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * Settings of the PnE USB Multilink connection; the port counts from 1.
 */
public class PnEUsbConnectionData implements ISettingsData {
	/**
	 * Must stay above the keys: they are built from its panel name when the class loads.
	 */
	public static final BuiltInPhysicalConnectionType conTypeInfo =
		ConnectionTypeInfos.getConnectionTypeInfoFor(EConnectionProtocol.PNE_MULTILINK, EConnectionWire.USB);

	private static String SPN(String cwPrefName) {
		return Utils.formShadowedPrefName(conTypeInfo.getCwPanelName(), cwPrefName);
	}

	public static final String Port_Number = SPN("portNumber");
	public static final int Default_Port_Number = 1;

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
			if (!attrs.containsKey(Port_Number)) {
				configuration.setAttribute(Port_Number, Default_Port_Number);
			}
		} catch (CoreException exc) {
			CWExceptionLogger.log(exc);
		}
	}
}
