/*
 * Adds a function locator to the breakpoint state that Breakpoint builds from the engine
 * breakpoint, type, condition and thread id. getLocator returns that locator so CDT can show which
 * function the breakpoint belongs to.
 */
package com.elnerix.cdt.debug.cw.core.cdi.model;

import cwdbg.BreakpointClass;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.ICDICondition;
import org.eclipse.cdt.debug.core.cdi.ICDILocator;
import org.eclipse.cdt.debug.core.cdi.model.ICDIFunctionBreakpoint;
import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;

/**
 * A breakpoint at a function.
 */
public class FunctionBreakpoint extends Breakpoint implements ICDIFunctionBreakpoint, LocationBreakpoint
{
	/**
	 * Set once in the constructor and never checked for null.
	 */
	private final Locator m_locator;

	public FunctionBreakpoint(ICDITarget target, BreakpointClass cwBkpt, Locator locator, int type, ICDICondition condition, String threadId)
		throws CDIException
	{
		super(target, cwBkpt, type, condition, threadId);
		m_locator = locator;
	}

	@Override
	public ICDILocator getLocator()
	{
		return m_locator;
	}
}
