package com.elnerix.cdt.debug.cw.core;

/**
 * These are the supported types of processor cores.
 * 
 */
public enum ECoreArchitecture
{
	/**
	 * Declaration order sets each ordinal, so inserting a constant shifts those after it.
	 */
	Starcore,
	EPPC,
	HC08,	
	RS08,
	Coldfire,
	ARM,
	SDMA,
	QE,
	ETPU
}
