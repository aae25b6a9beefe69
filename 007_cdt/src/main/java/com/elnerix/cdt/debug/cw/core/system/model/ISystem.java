/*
 * Lists the contexts a system can be asked about: Operations plus three halt group kinds.
 */
package com.elnerix.cdt.debug.cw.core.system.model;

public interface ISystem
{
	public static enum Context
	{
		Operations,
		HaltGroupsForSoftwareBreakpoints,
		HaltGroupsForHardwareBreakpoints,
		HaltGroupsForWatchpoints
	}

	/**
	 * Holds the three halt group contexts and leaves out Operations.
	 */
	static final Context[] HALT_GROUP_CONTEXTS = { Context.HaltGroupsForSoftwareBreakpoints, Context.HaltGroupsForHardwareBreakpoints, Context.HaltGroupsForWatchpoints };
}
