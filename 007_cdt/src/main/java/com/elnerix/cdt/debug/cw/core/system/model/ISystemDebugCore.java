package com.elnerix.cdt.debug.cw.core.system.model;

import org.eclipse.debug.core.model.IDebugTarget;

/**
 * A core of a debug context.
 */
public interface ISystemDebugCore extends ISystemDebugComponent
{
	/** The debug target launched for the core, or null. */
	public IDebugTarget getTarget();
}
