/*
 * Holds a debugger signal's name, description and ignore/stop flags for a target. The handle
 * method pushes changed flags to the owning Target and fires a ChangedEvent only when the update
 * succeeds. If the update fails, the previous flags are restored and a CDIException is thrown.
 * Sending the signal is delegated to the Target.
 */
package com.elnerix.cdt.debug.cw.core.cdi.model;

import com.elnerix.cdt.debug.cw.CWMessages;
import com.elnerix.cdt.debug.cw.core.cdi.EventManager;
import com.elnerix.cdt.debug.cw.core.cdi.event.ChangedEvent;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.cdt.debug.core.cdi.event.ICDIEvent;
import org.eclipse.cdt.debug.core.cdi.model.ICDISignal;
import org.eclipse.cdt.debug.core.cdi.model.ICDITarget;

public class Signal extends CObject implements ICDISignal
{
	private String m_name = ""; //$NON-NLS-1$
	private String m_description = ""; //$NON-NLS-1$
	private boolean m_ignore = false ;
	private boolean m_stop = false;
	
	public Signal( ICDITarget target, String name, String description, int number, boolean ignore, boolean stop)
	{
		super( target );
		m_name = name;
		m_description = description;
		m_ignore = ignore;
		m_stop = stop;
	}

	public String getDescription() 
	{
		return m_description;
	}

	public String getName()
	{
		return m_name;
	}

	public void handle(boolean ignore, boolean stop) throws CDIException
	{
		boolean changed = false;
		boolean savedIgnore = false;
		boolean savedStop = false;
		// The old values are saved and the new ones applied only when at least one flag differs,
		// so an unchanged call neither contacts the target nor fires an event.
		if ( m_ignore != ignore || m_stop != stop )
		{
			changed = true;
			savedIgnore = m_ignore;
			savedStop = m_stop;
			m_ignore = ignore;
			m_stop = stop;
		}
		if ( changed )
		{
			// updateSignal receives this object with the new flags already set; on failure they
			// are rolled back before throwing, so no event is fired and the model keeps its old
			// state.
			if ( !((Target)m_target).updateSignal( this )){
				m_ignore = savedIgnore;
				m_stop = savedStop;
				throw new CDIException( CWMessages.ErrUnableToUpdateSignal );
			}
			ICDIEvent[] events = { new ChangedEvent( this ) };
			((EventManager)m_target.getSession().getEventManager()).fireEvents( events );
		}
	}

	public boolean isIgnore()
	{
		return m_ignore;
	}

	public boolean isStopSet()
	{
		return m_stop;
	}

	/**
	 * Delegates to the Target and turns a false result into a CDIException.
	 */
	public void signal() throws CDIException
	{
		if ( !((Target)m_target).sendSignal( this ))
			throw new CDIException( CWMessages.ErrUnableToSendSignal );
	}
}
