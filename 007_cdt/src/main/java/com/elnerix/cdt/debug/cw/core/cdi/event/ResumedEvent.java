package com.elnerix.cdt.debug.cw.core.cdi.event;

import org.eclipse.cdt.debug.core.cdi.event.ICDIResumedEvent;
import org.eclipse.cdt.debug.core.cdi.model.ICDIObject;

/**
 * The thread (or the target) runs again, with the kind of resume (ICDIResumedEvent.CONTINUE,
 * STEP_INTO ...).
 */
public class ResumedEvent implements ICDIResumedEvent
{
	private final ICDIObject m_source;
	private final int m_type;

	public ResumedEvent(ICDIObject source, int type)
	{
		m_source = source;
		m_type = type;
	}

	@Override
	public ICDIObject getSource()
	{
		return m_source;
	}

	@Override
	public int getType()
	{
		return m_type;
	}
}
