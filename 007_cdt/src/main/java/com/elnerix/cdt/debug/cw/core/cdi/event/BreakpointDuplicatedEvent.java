package com.elnerix.cdt.debug.cw.core.cdi.event;

import org.eclipse.cdt.debug.core.cdi.event.ICDIEvent;
import org.eclipse.cdt.debug.core.cdi.model.ICDIBreakpoint;
import org.eclipse.cdt.debug.core.cdi.model.ICDIObject;

/**
 * The engine found the breakpoint to be the same as one it has already (the original).
 */
public class BreakpointDuplicatedEvent implements ICDIEvent
{
	private final ICDIBreakpoint m_breakpoint;
	private final ICDIBreakpoint m_original;

	public BreakpointDuplicatedEvent(ICDIBreakpoint breakpoint, ICDIBreakpoint original)
	{
		m_breakpoint = breakpoint;
		m_original = original;
	}

	@Override
	public ICDIObject getSource()
	{
		return m_breakpoint;
	}

	public ICDIBreakpoint getOriginal()
	{
		return m_original;
	}
}
