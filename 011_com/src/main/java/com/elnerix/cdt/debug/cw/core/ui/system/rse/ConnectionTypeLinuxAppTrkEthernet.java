/*
 * Supplies the Linux AppTRK connection type with a TCP/IP control bound to the linuxapp property
 * set and to the TRK TCP/IP launch attributes. It refuses to replace a host whose physical
 * connection is anything other than none or TCP/IP. The static getters expose the hostname and
 * port definitions for that same property set.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.settings.CWTRKTcpIpConnectionData;
import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.system.model.RsePropertyDefinition;
import com.elnerix.cdt.debug.cw.core.ui.CWDebugUIPlugin;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.rse.core.model.IPropertySetContainer;

public class ConnectionTypeLinuxAppTrkEthernet extends ConnectionTypeLinuxAppTrk {
	public ConnectionTypeLinuxAppTrkEthernet() {
		// The default IP address is empty and logging is off by default.
		super(new EthernetControl(
				ConnectionTypeLinuxAppTrk.PROPERTY_SET_NAME_LINUXAPP, // security
																		// zone
				"com.elnerix.cdt.debug.cw.core.ui.settings.CWTRKTcpIpConnection.CodeWarriorTRK TCPIP", // defaultName
				"TCPIP_Remote_Communications", // preferencesPanelName
				CWTRKTcpIpConnectionData.Ip, // ipAddressName
				"", // defaultIpAddress
				CWTRKTcpIpConnectionData.Enable_Logging, // enableLoggingName
				false, // defaultEnableLogging
				null));
	}

	@Override
	public void replace(String ctid, IPropertySetContainer host)
			throws CoreException {
		String oldPhysicalConnection = CWHost.getProperty(host,
				((EthernetControl) getImpl()).PHYSICAL_CONNECTION);
		// A missing property gives null, which matches neither string, so replace throws and
		// super.replace is never reached.
		if (!("None".equals(oldPhysicalConnection)
				||
				"TCP/IP".equals(oldPhysicalConnection))) {
			CoreException e = new CoreException(new Status(
					IStatus.ERROR,
					CWDebugUIPlugin.getPluginId(),
					"failed replacing Linux AppTRK connection")); //$NON-NLS-N
			throw e;
		}

		super.replace(ctid, host);
	}

	public static RsePropertyDefinition<String> getHostnameDef() {
		return EthernetControl.getHostnameDef(PROPERTY_SET_NAME_LINUXAPP);
	}

	public static RsePropertyDefinition<String> getPortDef() {
		return EthernetControl.getPortDef(PROPERTY_SET_NAME_LINUXAPP);
	}
}
