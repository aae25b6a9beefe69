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
	ETPU,
	// The architectures of the DSC and S12Z debuggers (011_com's families), after the others so
	// the ordinals above keep their values.
	DSC,
	S12Z
}
