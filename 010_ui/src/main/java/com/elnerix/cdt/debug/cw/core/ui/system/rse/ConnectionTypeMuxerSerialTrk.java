/*
 * Muxer TRK connection type that reports a serial transport from isSerial().
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.system.model.IConnectionTypeMuxerTrk;

public class ConnectionTypeMuxerSerialTrk extends ConnectionTypeMuxer  implements IConnectionTypeMuxerTrk
{

	@Override
	boolean isSerial()
	{
		return true;
	}

}
