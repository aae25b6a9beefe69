/*
 * Linux AppTRK connection type fixed to TCP/IP by returning false.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

public class ConnectionTypeLinuxAppTrkEthernet extends ConnectionTypeLinuxAppTrk
{
	@Override
	protected boolean isSerial()
	{
		return false;
	}
}
