package com.elnerix.cdt.debug.cw.core.cdi;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.eclipse.cdt.debug.core.cdi.ICDIEventManager;
import org.eclipse.cdt.debug.core.cdi.event.ICDIEvent;
import org.eclipse.cdt.debug.core.cdi.event.ICDIEventListener;

/**
 * Hands the events of a session to its listeners. Events are sent in the order they are fired,
 * from a dispatch thread of their own, so that the engine's callbacks that fire them never wait
 * for the listeners (which may call the engine again).
 */
public class EventManager extends SessionObject implements ICDIEventManager
{
	private final List<ICDIEventListener> m_listeners = new ArrayList<ICDIEventListener>();
	private final LinkedList<ICDIEvent[]> m_queue = new LinkedList<ICDIEvent[]>();
	private Thread m_dispatcher;

	public EventManager(Session session)
	{
		super(session);
	}

	@Override
	public void addEventListener(ICDIEventListener listener)
	{
		synchronized (m_listeners)
		{
			if (!m_listeners.contains(listener))
			{
				m_listeners.add(listener);
			}
		}
	}

	@Override
	public void removeEventListener(ICDIEventListener listener)
	{
		synchronized (m_listeners)
		{
			m_listeners.remove(listener);
		}
	}

	/**
	 * Queues the events for the listeners.
	 */
	public void fireEvents(ICDIEvent[] events)
	{
		if (events == null || events.length == 0)
		{
			return;
		}
		synchronized (m_queue)
		{
			m_queue.addLast(events);
			if (m_dispatcher == null)
			{
				m_dispatcher = new Thread("CDI event dispatcher") //$NON-NLS-1$
				{
					@Override
					public void run()
					{
						dispatch();
					}
				};
				m_dispatcher.setDaemon(true);
				m_dispatcher.start();
			}
		}
	}

	/**
	 * Sends every queued event before returning, on the calling thread.
	 */
	public void syncSendAllEvents()
	{
		ICDIEvent[] events;
		while ((events = next(false)) != null)
		{
			send(events);
		}
	}

	private ICDIEvent[] next(boolean dispatcher)
	{
		synchronized (m_queue)
		{
			if (m_queue.isEmpty())
			{
				if (dispatcher)
				{
					m_dispatcher = null;
				}
				return null;
			}
			return m_queue.removeFirst();
		}
	}

	private void dispatch()
	{
		ICDIEvent[] events;
		while ((events = next(true)) != null)
		{
			send(events);
		}
	}

	private void send(ICDIEvent[] events)
	{
		ICDIEventListener[] listeners;
		synchronized (m_listeners)
		{
			listeners = m_listeners.toArray(new ICDIEventListener[m_listeners.size()]);
		}
		for (ICDIEventListener listener : listeners)
		{
			try
			{
				listener.handleDebugEvents(events);
			}
			catch (Throwable e)
			{
				CWExceptionLogger.log(e);
			}
		}
	}
}
