package com.elnerix.cdt.debug.cw.core.os;

/**
 * A process of the target's operating system, as the engine lists it; a bare-board target has
 * one process of its own (id 0).
 */
public class OSProcess
{
	private final long m_processID;
	private final String m_name;

	public OSProcess(long processID, String name)
	{
		m_processID = processID;
		m_name = name;
	}

	/** The process of a bare-board target. */
	public OSProcess(String name)
	{
		this(0, name);
	}

	public long getProcessID()
	{
		return m_processID;
	}

	public String getName()
	{
		return m_name;
	}

	@Override
	public String toString()
	{
		return m_name + " (" + m_processID + ")"; //$NON-NLS-1$ //$NON-NLS-2$
	}
}
