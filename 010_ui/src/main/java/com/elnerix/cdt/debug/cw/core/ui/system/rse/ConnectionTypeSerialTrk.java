/*
 * Debug agent connection type for TRK that reports a serial transport from isSerial().
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.system.model.IConnectionTypeTrk;

public class ConnectionTypeSerialTrk extends ConnectionTypeDebugAgent implements IConnectionTypeTrk
{
	@Override
	protected boolean isSerial()
	{
		return true;
	}
}
