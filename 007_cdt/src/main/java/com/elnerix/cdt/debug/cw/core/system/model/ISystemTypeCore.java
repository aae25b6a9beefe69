package com.elnerix.cdt.debug.cw.core.system.model;

import com.elnerix.cdt.debug.cw.core.ECoreArchitecture;

/**
 * A core of a system type: a leaf of the system type tree.
 */
public interface ISystemTypeCore extends ISystemTypeComponent
{
	/**
	 * The index of a core among the homogeneous cores of one debugger, -1 for a core of a
	 * heterogeneous system.
	 */
	public int getIndex();

	/**
	 * Names this core among the cores of the same type: the name, followed by "#" and the index
	 * for a homogeneous core (for example "e500#1").
	 */
	public String getInstanceId();

	/** The id of the debugger (CDI debugger configuration) that debugs the core. */
	public String getDebuggerId();

	public ECoreArchitecture getArchitecture();
}
