/*
 * Wraps the newly made model object as an ICDICreatedEvent; getSource returns it as given, so
 * listeners can start showing or tracking it.
 */
package com.elnerix.cdt.debug.cw.core.cdi.event;

import org.eclipse.cdt.debug.core.cdi.event.ICDICreatedEvent;
import org.eclipse.cdt.debug.core.cdi.model.ICDIObject;

/**
 * The object (thread, breakpoint, executable ...) was created.
 */
public class CreatedEvent implements ICDICreatedEvent
{
	private final ICDIObject m_source;

	public CreatedEvent(ICDIObject source)
	{
		m_source = source;
	}

	@Override
	public ICDIObject getSource()
	{
		return m_source;
	}
}
