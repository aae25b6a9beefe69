package com.elnerix.cdt.debug.cw.core.settings;

/**
 * Reordering these constants changes ordinal(); renaming one changes name() and valueOf().
 */
public enum EConnectionWire {
	Generic, // connection wire not necessarily has to be communication wire of any kind
	TcpIp,
	USB,
	Serial,
	Parallel,
	Lightning,
	Bluetooth,
	Muxer,
	GigabitTap,
}
