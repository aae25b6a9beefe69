package com.elnerix.cdt.debug.cw.core.cdi.event;

import org.eclipse.cdt.debug.core.cdi.event.ICDIChangedEvent;
import org.eclipse.cdt.debug.core.cdi.model.ICDIObject;

/**
 * The values shown for the object are no longer valid and must be read again.
 */
public class InvalidatedEvent implements ICDIChangedEvent
{
	private final ICDIObject m_source;

	public InvalidatedEvent(ICDIObject source)
	{
		m_source = source;
	}

	@Override
	public ICDIObject getSource()
	{
		return m_source;
	}
}
