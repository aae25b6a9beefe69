/*
 * Pairs a breakpoint with a text for the listeners. getSource returns the breakpoint that failed
 * and getDescription returns the message exactly as given.
 */
package com.elnerix.cdt.debug.cw.core.cdi.event;

import org.eclipse.cdt.debug.core.cdi.event.ICDIEvent;
import org.eclipse.cdt.debug.core.cdi.model.ICDIBreakpoint;
import org.eclipse.cdt.debug.core.cdi.model.ICDIObject;

/**
 * The breakpoint could not be set, with the engine's description of why.
 */
public class BreakpointProblemEvent implements ICDIEvent
{
	private final ICDIBreakpoint m_breakpoint;
	/**
	 * Stored without checks, so it may be null or empty.
	 */
	private final String m_description;

	public BreakpointProblemEvent(ICDIBreakpoint breakpoint, String description)
	{
		m_breakpoint = breakpoint;
		m_description = description;
	}

	@Override
	public ICDIObject getSource()
	{
		return m_breakpoint;
	}

	public String getDescription()
	{
		return m_description;
	}
}
