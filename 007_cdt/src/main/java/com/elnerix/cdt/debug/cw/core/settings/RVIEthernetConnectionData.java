/*
 * Names the launch-configuration keys of the RVI connection over TCP/IP with their defaults, and
 * adds any that a configuration is missing. setDefaults and setDefaultAttrs share the one fill.
 */
package com.elnerix.cdt.debug.cw.core.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;

import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * Settings of the RVI connection over Ethernet.
 */
public class RVIEthernetConnectionData implements ISettingsData {
	/**
	 * Must stay above the keys: they are built from its panel name when the class loads.
	 */
	public static final BuiltInPhysicalConnectionType conTypeInfo =
		ConnectionTypeInfos.getConnectionTypeInfoFor(EConnectionProtocol.RVI, EConnectionWire.TcpIp);

	/**
	 * Only the field initializers below call this, so the keys are fixed once the class has
	 * loaded.
	 */
	private static String SPN(String cwPrefName) {
		return Utils.formShadowedPrefName(conTypeInfo.getCwPanelName(), cwPrefName);
	}

	public static final String Use_Remote = SPN("useRemote");
	public static final boolean Default_Use_Remote = true;
	public static final String Hostname = SPN("hostname");
	public static final String Default_Hostname = "";
	public static final String Port_Number = SPN("portNumber");
	/**
	 * The port default is text, not a number, so it is stored as a String attribute and must be
	 * read back as one.
	 */
	public static final String Default_Port_Number = "3010";

	@Override
	public void setDefaults(ILaunchConfigurationWorkingCopy configuration) {
		setDefaultAttrs(configuration);
	}

	/**
	 * Writes a default only where the configuration has no value.
	 */
	public static void setDefaultAttrs(ILaunchConfigurationWorkingCopy configuration) {
		try {
			// A configuration with nothing set gets Use_Remote true, an empty Hostname and port
			// "3010". A value already present for any of them is left as it is.
			Map<?, ?> attrs = configuration.getAttributes();
			if (!attrs.containsKey(Use_Remote)) {
				configuration.setAttribute(Use_Remote, Default_Use_Remote);
			}
			if (!attrs.containsKey(Hostname)) {
				configuration.setAttribute(Hostname, Default_Hostname);
			}
			if (!attrs.containsKey(Port_Number)) {
				configuration.setAttribute(Port_Number, Default_Port_Number);
			}
		} catch (CoreException exc) {
			CWExceptionLogger.log(exc);
		}
	}
}
