package com.elnerix.cdt.debug.cw.core.settings;

/**
 * The protocols the debugger reaches a target with.
 */
public enum EConnectionProtocol {
	CWTRK,
	CCS,
	GDI,
	PNE_MULTILINK,
	PNE_CYCLONE,
	ABATRON,
	TCF,
	RVI,
}
