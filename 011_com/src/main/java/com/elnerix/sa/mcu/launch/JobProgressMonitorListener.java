/*
 * Passes progress events from an IsaProgressMonitor on to a ProgressJob: a percentage updates the
 * job, and cancel or done detaches this listener from the monitor before cancelling or completing
 * the job. Each callback runs synchronized on this listener and calls notifyAll, so a thread
 * waiting on it wakes after every event.
 */
package com.elnerix.sa.mcu.launch;

import com.elnerix.sa.ui.traceviewer.models.ProgressMonitorListener;

import org.mozilla.interfaces.IsaProgressMonitor;

public class JobProgressMonitorListener extends ProgressMonitorListener
{
	private ProgressJob m_job = null;
	private IsaProgressMonitor m_progressMonitor = null;	

	public JobProgressMonitorListener(ProgressJob j, IsaProgressMonitor pm)
	{
		super();
		m_job = j;
		m_progressMonitor = pm;		
	}
	
	public void onPercentChange(float percentage) 
	{
		synchronized(this)
		{			
			if(m_job != null)
			{
				m_job.setPercentComplete(percentage);	
			}
			notifyAll();		
			// The check comes after notifyAll, so waiting threads are woken even when the
			// exception is thrown.
			if(m_job == null)
			{
				throw new RuntimeException(INVALID_JOB);
			}
		}
	}
	
	public void onCanceled()
	{
		synchronized(this)
		{
			detach();
			if(m_job != null)
			{
				m_job.cancel();
			}	
			notifyAll();		
			
			if(m_job == null)
			{
				throw new RuntimeException(INVALID_JOB);
			}
		}	
	}
	
	public void onDone() 	
	{	
		synchronized(this)
		{
			detach();
			if(m_job != null)
			{
				m_job.setComplete();	
			}	
			notifyAll();		
			
			if(m_job == null)
			{
				throw new RuntimeException(INVALID_JOB);
			}
		}
	}
	
	
	private void detach()
	{
		// Clearing the reference makes detach act once only, so done after cancel does not detach
		// again.
		if(m_progressMonitor != null)
		{
			m_progressMonitor.detach(this);	
			m_progressMonitor = null;
		}
		
	}
	
	private static String INVALID_JOB = "Invalid Job";
}
