package com.elnerix.cdt.debug.cw.core;

import java.util.ArrayList;
import java.util.List;

/**
 * The consoles that show the engine's console text; each message goes to every console, which
 * keeps those of its own title.
 */
public class ConsoleListeners
{
	private static final ConsoleListeners s_instance = new ConsoleListeners();

	private final List<ICWConsoleListener> m_listeners = new ArrayList<ICWConsoleListener>();

	public static ConsoleListeners getInstance()
	{
		return s_instance;
	}

	public synchronized void addListener(ICWConsoleListener listener)
	{
		if (!m_listeners.contains(listener))
			m_listeners.add(listener);
	}

	public synchronized void removeListener(ICWConsoleListener listener)
	{
		m_listeners.remove(listener);
	}

	/**
	 * @return whether a console of this title listens
	 */
	public synchronized boolean hasListener(String consoleTitle)
	{
		for (ICWConsoleListener listener : m_listeners)
		{
			if (consoleTitle.equals(listener.getTitle()))
				return true;
		}
		return false;
	}

	public void messageReceived(String consoleTitle, String msg)
	{
		ICWConsoleListener[] listeners;
		synchronized (this)
		{
			listeners = m_listeners.toArray(new ICWConsoleListener[m_listeners.size()]);
		}
		for (ICWConsoleListener listener : listeners)
		{
			listener.messageReceived(consoleTitle, msg);
		}
	}
}
