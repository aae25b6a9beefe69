/*
 * Wraps the exited object as an ICDIExitedEvent; no exit code is kept, and getSource returns only
 * the object as given.
 */
package com.elnerix.cdt.debug.cw.core.cdi.event;

import org.eclipse.cdt.debug.core.cdi.event.ICDIExitedEvent;
import org.eclipse.cdt.debug.core.cdi.model.ICDIObject;

/**
 * The process of the target exited.
 */
public class ExitedEvent implements ICDIExitedEvent
{
	private final ICDIObject m_source;

	public ExitedEvent(ICDIObject source)
	{
		m_source = source;
	}

	@Override
	public ICDIObject getSource()
	{
		return m_source;
	}
}
