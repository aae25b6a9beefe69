/*
 * Base class for jobs whose progress is reported from outside. A caller stores the job's
 * IProgressMonitor with setMonitor, setPercentComplete passes work to it, and doneMonitor finishes
 * it once. The fields are volatile so that values written on one thread are seen on others.
 */
package com.elnerix.sa.mcu.launch;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;

public abstract class ProgressJob extends Job
{
	private volatile boolean m_isComplete = false;
	private volatile IProgressMonitor m_monitor = null;
	
	public ProgressJob(String message)
	{
		super(message);
	}

	public void setPercentComplete(float complete)
	{
		IProgressMonitor monitor = m_monitor;
		if(monitor != null)
		{		
			// The cast drops the fraction, so 42.7 is reported as 42.
			monitor.worked((int)complete);
		}
	}

	public void setComplete()
	{	
		m_isComplete = true;
	}

	public boolean isComplete()
	{
		return m_isComplete;
	}

	public void doneMonitor()
	{
		IProgressMonitor monitor = m_monitor;
		if(monitor != null)
		{
			monitor.done();
			m_monitor = null;
		}	
	}

	public void setMonitor(IProgressMonitor monitor)
	{
		m_monitor = monitor;
	}

	public IProgressMonitor getMonitor()
	{
		return m_monitor;
	}
}
