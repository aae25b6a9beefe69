package com.elnerix.cdt.debug.cw.core.cdi;

import org.eclipse.cdt.debug.core.cdi.ICDISession;

/**
 * Base of the objects that belong to a session.
 */
public class SessionObject
{
	protected Session m_session;

	public SessionObject(Session session)
	{
		m_session = session;
	}

	public ICDISession getSession()
	{
		return m_session;
	}
}
