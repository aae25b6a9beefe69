/*
 * Wraps the vanished model object as an ICDIDestroyedEvent; getSource returns it as given, so
 * listeners can drop what they hold for it.
 */
package com.elnerix.cdt.debug.cw.core.cdi.event;

import org.eclipse.cdt.debug.core.cdi.event.ICDIDestroyedEvent;
import org.eclipse.cdt.debug.core.cdi.model.ICDIObject;

/**
 * The object (thread, target, executable ...) is gone.
 */
public class DestroyedEvent implements ICDIDestroyedEvent
{
	private final ICDIObject m_source;

	public DestroyedEvent(ICDIObject source)
	{
		m_source = source;
	}

	@Override
	public ICDIObject getSource()
	{
		return m_source;
	}
}
