/*
 * Names the launch-configuration keys of the TRK serial connection with their defaults, and fills
 * in any that a configuration lacks. The keys are computed once, when the class loads, from the
 * serial TRK panel name. setDefaults, through the shared interface, and setDefaultAttrs, for
 * callers without an instance, both end in the same fill, which leaves values that are already
 * present alone.
 */
package com.elnerix.cdt.debug.cw.core.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;

import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * Settings of the TRK debug agent connection over a serial line; the values are indexes
 * into the lists of ports, rates, parities ...
 */
public class CWTRKSerialConnectionData implements ISettingsData {
	/**
	 * Must stay above the keys: they are built from its panel name when the class loads.
	 */
	public static final BuiltInPhysicalConnectionType conTypeInfo =
		ConnectionTypeInfos.getConnectionTypeInfoFor(EConnectionProtocol.CWTRK, EConnectionWire.Serial);

	/**
	 * Only the field initializers below call this, so each key is fixed for the life of the class.
	 */
	private static String SPN(String cwPrefName) {
		return Utils.formShadowedPrefName(conTypeInfo.getCwPanelName(), cwPrefName);
	}

	public static final String Port = SPN("port");
	public static final int Default_Port = 0;
	public static final String Rate = SPN("rate");
	public static final int Default_Rate = 8;
	public static final String DataBits = SPN("dataBits");
	public static final int Default_DataBits = 4;
	public static final String Parity = SPN("parity");
	public static final int Default_Parity = 0;
	public static final String StopBits = SPN("stopBits");
	public static final int Default_StopBits = 0;
	public static final String FlowControl = SPN("flowControl");
	public static final int Default_FlowControl = 0;
	public static final String Enable_Logging = SPN("logData");
	public static final boolean Default_Enable_Logging = false;

	@Override
	public void setDefaults(ILaunchConfigurationWorkingCopy configuration) {
		setDefaultAttrs(configuration);
	}

	/**
	 * Writes a default only where the configuration has no value.
	 */
	public static void setDefaultAttrs(ILaunchConfigurationWorkingCopy configuration) {
		try {
			// The attributes are read once, and each check below tests that snapshot, so a key
			// that already holds any value (say Rate set to 3) keeps it.
			Map<?, ?> attrs = configuration.getAttributes();
			if (!attrs.containsKey(Port)) {
				configuration.setAttribute(Port, Default_Port);
			}
			if (!attrs.containsKey(Rate)) {
				configuration.setAttribute(Rate, Default_Rate);
			}
			if (!attrs.containsKey(DataBits)) {
				configuration.setAttribute(DataBits, Default_DataBits);
			}
			if (!attrs.containsKey(Parity)) {
				configuration.setAttribute(Parity, Default_Parity);
			}
			if (!attrs.containsKey(StopBits)) {
				configuration.setAttribute(StopBits, Default_StopBits);
			}
			if (!attrs.containsKey(FlowControl)) {
				configuration.setAttribute(FlowControl, Default_FlowControl);
			}
			if (!attrs.containsKey(Enable_Logging)) {
				configuration.setAttribute(Enable_Logging, Default_Enable_Logging);
			}
		} catch (CoreException exc) {
			// A CoreException is logged and not rethrown, and the defaults after the failing step
			// are not written, so the caller cannot tell a partial fill from a full one.
			CWExceptionLogger.log(exc);
		}
	}
}
