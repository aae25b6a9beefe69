package com.elnerix.cdt.debug.cw.core.system.model;

/**
 * A target connection (RSE host) to a bare-board system.
 */
public interface CWHostBareboard
{
	/** The system type of the board, or null. */
	public ISystemTypeRoot getSystemTypeRoot();
}
