/*
 * Wraps one model object as an ICDIChangedEvent; getSource returns it as given, and listeners read
 * the object's new state themselves.
 */
package com.elnerix.cdt.debug.cw.core.cdi.event;

import org.eclipse.cdt.debug.core.cdi.event.ICDIChangedEvent;
import org.eclipse.cdt.debug.core.cdi.model.ICDIObject;

/**
 * The object (variable, register, signal ...) changed.
 */
public class ChangedEvent implements ICDIChangedEvent
{
	private final ICDIObject m_source;

	public ChangedEvent(ICDIObject source)
	{
		m_source = source;
	}

	@Override
	public ICDIObject getSource()
	{
		return m_source;
	}
}
