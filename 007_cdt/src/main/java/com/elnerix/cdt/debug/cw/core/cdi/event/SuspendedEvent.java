/*
 * Wraps the stopped thread or target as an ICDISuspendedEvent; no stop reason is kept, and
 * getSource returns only the object as given.
 */
package com.elnerix.cdt.debug.cw.core.cdi.event;

import org.eclipse.cdt.debug.core.cdi.event.ICDISuspendedEvent;
import org.eclipse.cdt.debug.core.cdi.model.ICDIObject;

/**
 * The thread (or the target) stopped.
 */
public class SuspendedEvent implements ICDISuspendedEvent
{
	private final ICDIObject m_source;

	public SuspendedEvent(ICDIObject source)
	{
		m_source = source;
	}

	@Override
	public ICDIObject getSource()
	{
		return m_source;
	}
}
