/*
 * Supplies the Linux AppTRK connection type with a serial control bound to the linuxapp property
 * set. It refuses to replace a host whose current physical connection is anything other than none
 * or serial.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.settings.CWTRKSerialConnectionData;
import com.elnerix.cdt.debug.cw.core.system.model.CWHost;
import com.elnerix.cdt.debug.cw.core.ui.CWDebugUIPlugin;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.rse.core.model.IPropertySetContainer;

public class ConnectionTypeLinuxAppTrkSerial extends ConnectionTypeLinuxAppTrk {
	public ConnectionTypeLinuxAppTrkSerial() {
		super(new SerialControl(
				ConnectionTypeLinuxAppTrk.PROPERTY_SET_NAME_LINUXAPP, // security
																		// zone
				"com.elnerix.cdt.debug.cw.core.ui.settings.CWTRKSerialConnection.CodeWarriorTRK Serial", // defaultName
				"Serial_Remote_Communications", // preferencesPanelName
				CWTRKSerialConnectionData.Enable_Logging, // enableLoggingName
				false, // defaultEnableLogging
				null));
	}

	@Override
	public void replace(String ctid, IPropertySetContainer host)
			throws CoreException {
		String oldPhysicalConnection = CWHost.getProperty(host,
				((SerialControl) getImpl()).PHYSICAL_CONNECTION);
		// Only "None" or "Serial" lets super.replace run. Any other value, including a missing
		// one, ends in a CoreException before the host is changed.
		if (!("None".equals(oldPhysicalConnection)
				||
				"Serial".equals(oldPhysicalConnection))) {
			CoreException e = new CoreException(new Status(
					IStatus.ERROR,
					CWDebugUIPlugin.getPluginId(),
					"failed replacing Linux AppTRK connection")); //$NON-NLS-N
			throw e;
		}

		super.replace(ctid, host);
	}

}
