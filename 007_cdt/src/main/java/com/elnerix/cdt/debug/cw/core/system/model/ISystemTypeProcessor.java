package com.elnerix.cdt.debug.cw.core.system.model;

/**
 * A processor of a system type; its children are its cores.
 */
public interface ISystemTypeProcessor extends ISystemTypeComponent
{
	/** The value of the debugger's processor setting that selects this processor. */
	public String getTargetProcessorPrefValue();
}
