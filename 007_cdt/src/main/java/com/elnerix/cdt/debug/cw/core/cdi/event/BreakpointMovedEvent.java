/*
 * Carries a breakpoint and the locator of the place it now sits to the listeners. getSource gives
 * the breakpoint, so handlers can find the affected breakpoint, and getNewLocation gives the place
 * they should show from then on.
 */
package com.elnerix.cdt.debug.cw.core.cdi.event;

import org.eclipse.cdt.debug.core.cdi.ICDILocator;
import org.eclipse.cdt.debug.core.cdi.event.ICDIEvent;
import org.eclipse.cdt.debug.core.cdi.model.ICDIBreakpoint;
import org.eclipse.cdt.debug.core.cdi.model.ICDIObject;

/**
 * The engine installed the breakpoint at another line than asked for.
 */
public class BreakpointMovedEvent implements ICDIEvent
{
	private final ICDIBreakpoint m_breakpoint;
	private final ICDILocator m_newLocation;

	public BreakpointMovedEvent(ICDIBreakpoint breakpoint, ICDILocator newLocation)
	{
		m_breakpoint = breakpoint;
		m_newLocation = newLocation;
	}

	@Override
	public ICDIObject getSource()
	{
		return m_breakpoint;
	}

	public ICDILocator getNewLocation()
	{
		return m_newLocation;
	}
}
