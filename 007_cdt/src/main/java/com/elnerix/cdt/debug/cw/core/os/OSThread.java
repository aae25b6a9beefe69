package com.elnerix.cdt.debug.cw.core.os;

/**
 * A thread of a process of the target's operating system.
 */
public class OSThread
{
	private final OSProcess m_process;
	private final long m_threadID;

	public OSThread(OSProcess process, long threadID)
	{
		m_process = process;
		m_threadID = threadID;
	}

	public OSProcess getProcess()
	{
		return m_process;
	}

	public long getThreadID()
	{
		return m_threadID;
	}
}
