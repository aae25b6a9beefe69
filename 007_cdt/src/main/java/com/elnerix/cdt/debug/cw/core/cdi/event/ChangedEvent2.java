package com.elnerix.cdt.debug.cw.core.cdi.event;

import org.eclipse.cdt.debug.core.cdi.event.ICDIChangedEvent;
import org.eclipse.cdt.debug.core.cdi.model.ICDIObject;

/**
 * The object changed in a way that its views show it again as a whole.
 */
public class ChangedEvent2 implements ICDIChangedEvent
{
	private final ICDIObject m_source;

	public ChangedEvent2(ICDIObject source)
	{
		m_source = source;
	}

	@Override
	public ICDIObject getSource()
	{
		return m_source;
	}
}
