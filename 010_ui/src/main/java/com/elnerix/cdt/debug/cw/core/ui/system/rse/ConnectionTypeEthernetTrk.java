/*
 * Debug agent connection over TCP/IP: isSerial returns false, so host and port settings are used.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.system.model.IConnectionTypeTrk;

public class ConnectionTypeEthernetTrk extends ConnectionTypeDebugAgent implements IConnectionTypeTrk {

	public ConnectionTypeEthernetTrk() {
	}

	protected boolean isSerial() {
		return false;
	}

}
