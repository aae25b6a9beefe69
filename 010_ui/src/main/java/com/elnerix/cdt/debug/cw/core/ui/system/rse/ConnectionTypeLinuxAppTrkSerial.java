/*
 * Linux AppTRK connection type fixed to serial by returning true.
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

public class ConnectionTypeLinuxAppTrkSerial extends ConnectionTypeLinuxAppTrk
{
	@Override
	protected boolean isSerial()
	{
		return true;
	}
}
