/*
 * Muxer TRK connection type that reports a non-serial transport from isSerial().
 */
package com.elnerix.cdt.debug.cw.core.ui.system.rse;

import com.elnerix.cdt.debug.cw.core.system.model.IConnectionTypeMuxerTrk;

public class ConnectionTypeMuxerEthernetTrk extends ConnectionTypeMuxer  implements IConnectionTypeMuxerTrk
{

	@Override
	boolean isSerial()
	{
		return false;
	}

}
