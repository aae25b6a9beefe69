package com.elnerix.cdt.debug.cw.core.os;

import java.util.Collection;

import org.eclipse.core.runtime.IPath;

/**
 * What the user is asked to choose from when attaching: the processes of the target, and the
 * executable of the launch.
 */
public class AttachInfo
{
	private final Collection<OSProcess> m_processes;
	private final IPath m_executablePath;

	public AttachInfo(Collection<OSProcess> processes, IPath executablePath)
	{
		m_processes = processes;
		m_executablePath = executablePath;
	}

	public Collection<OSProcess> getProcesses()
	{
		return m_processes;
	}

	public IPath getExecutablePath()
	{
		return m_executablePath;
	}
}
