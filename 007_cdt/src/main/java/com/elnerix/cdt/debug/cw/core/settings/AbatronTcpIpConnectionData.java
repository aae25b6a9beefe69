package com.elnerix.cdt.debug.cw.core.settings;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;
import com.elnerix.cdt.debug.cw.core.publicintf.ISettingsData;

import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.debug.core.ILaunchConfigurationWorkingCopy;

/**
 * Settings of the Abatron connection over TCP/IP; Ip holds "host:port".
 */
public class AbatronTcpIpConnectionData implements ISettingsData {
	/**
	 * Must stay above the keys: they are built from its panel name when the class loads.
	 */
	public static final BuiltInPhysicalConnectionType conTypeInfo =
		ConnectionTypeInfos.getConnectionTypeInfoFor(EConnectionProtocol.ABATRON, EConnectionWire.TcpIp);

	private static String SPN(String cwPrefName) {
		return Utils.formShadowedPrefName(conTypeInfo.getCwPanelName(), cwPrefName);
	}

	public static final String Ip = SPN("ip");
	public static final String Default_Ip = "127.0.0.1";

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
			if (!attrs.containsKey(Ip)) {
				configuration.setAttribute(Ip, Default_Ip);
			}
		} catch (CoreException exc) {
			CWExceptionLogger.log(exc);
		}
	}
}
