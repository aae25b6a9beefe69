package com.elnerix.cdt.debug.cw.core.cdi;

import com.elnerix.cdt.debug.cw.ICorbaContext;

import org.eclipse.cdt.debug.core.cdi.CDIException;

/**
 * Base of the managers of a session. A manager whose auto update is on is updated by the session
 * whenever the target stops (Session.updateManagers).
 */
public abstract class Manager extends SessionObject
{
	private boolean m_autoUpdate;

	public Manager(Session session, boolean autoUpdate)
	{
		super(session);
		m_autoUpdate = autoUpdate;
	}

	public boolean isAutoUpdate()
	{
		return m_autoUpdate;
	}

	public void setAutoUpdate(boolean autoUpdate)
	{
		m_autoUpdate = autoUpdate;
	}

	public ICorbaContext getCorbaContext()
	{
		return m_session.getCorbaContext();
	}

	public abstract void update() throws CDIException;
}
