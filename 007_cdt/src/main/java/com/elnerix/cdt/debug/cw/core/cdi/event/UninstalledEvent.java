package com.elnerix.cdt.debug.cw.core.cdi.event;

import org.eclipse.cdt.debug.core.cdi.event.ICDIEvent;
import org.eclipse.cdt.debug.core.cdi.model.ICDIObject;

/**
 * The breakpoint was taken out of the target by the engine; it stays known.
 */
public class UninstalledEvent implements ICDIEvent
{
	private final ICDIObject m_source;

	public UninstalledEvent(ICDIObject source)
	{
		m_source = source;
	}

	@Override
	public ICDIObject getSource()
	{
		return m_source;
	}
}
