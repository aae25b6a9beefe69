package com.elnerix.cdt.debug.cw.core.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;

import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * Settings of the CCS USB TAP connection: the serial number of the TAP to use.
 */
public class CCSUsbTapConnectionData implements ISettingsData {
	/**
	 * Must stay above the keys: they are built from its panel name when the class loads.
	 */
	public static final BuiltInPhysicalConnectionType conTypeInfo =
		ConnectionTypeInfos.getConnectionTypeInfoFor(EConnectionProtocol.CCS, EConnectionWire.USB);

	private static String SPN(String cwPrefName) {
		return Utils.formShadowedPrefName(conTypeInfo.getCwPanelName(), cwPrefName);
	}

	public static final String Use_Default_Serial_No = SPN("useDefaultSerialNumber");
	public static final boolean Default_Use_Default_Serial_No = true;
	public static final String Serial_Number = SPN("serialNumber");
	public static final String Default_Serial_Number = "";
	public static final String Previous_Serial_Number = SPN("previousSerialNumber");
	public static final String Default_Previous_Serial_Number = "";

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
			if (!attrs.containsKey(Use_Default_Serial_No)) {
				configuration.setAttribute(Use_Default_Serial_No, Default_Use_Default_Serial_No);
			}
			if (!attrs.containsKey(Serial_Number)) {
				configuration.setAttribute(Serial_Number, Default_Serial_Number);
			}
			if (!attrs.containsKey(Previous_Serial_Number)) {
				configuration.setAttribute(Previous_Serial_Number, Default_Previous_Serial_Number);
			}
		} catch (CoreException exc) {
			CWExceptionLogger.log(exc);
		}
	}
}
