/*
 * Exposes an Eclipse progress monitor to the CORBA engine as a ProgressMonitor object. The static
 * factory builds the servant, activates it through CWCorbaMgr and returns the narrowed reference.
 * Calls from the engine are forwarded to one SubMonitor, and newChild repeats the factory for
 * nested work. A listener registered on the context ends the monitor if the connection drops, and
 * Dispose deactivates the servant and unregisters that listener.
 */
package com.elnerix.cdt.debug.cw;

import cwdbg.ProgressMonitor;
import cwdbg.ProgressMonitorHelper;
import cwdbg.ProgressMonitorPOA;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.SubMonitor;

public class CWProgressMonitor extends ProgressMonitorPOA
{
	public static ProgressMonitor createProgressMonitorNotification(ICorbaContext context,  IProgressMonitor monitor)
	{
		CWProgressMonitor launch = new CWProgressMonitor(context, monitor);
		
		org.omg.CORBA.Object o = CWCorbaMgr.activateObject(context, launch);
		
		ProgressMonitor ops = ProgressMonitorHelper.narrow(o);
		
		return ops;
	}
	
	private CWProgressMonitor(ICorbaContext context,  IProgressMonitor monitor)
	{
		CWExceptionLogger.logAssert ((context != null && monitor != null), "no CORBA context or no IProgressMonitor");
		
		m_Context = context;
		m_Context.addListener(m_listener);
		// Converting with one tick and taking a child of that one tick lets this child fill the
		// whole caller's monitor; flag 0 suppresses nothing, so the child's task names reach the
		// caller.
		m_ProgressMonitor =  SubMonitor.convert(monitor, 1).newChild(1, 0);
	}
	
	public void beginTask(String name, int totalWork)
	{
		setTotalWork(totalWork);
		m_ProgressMonitor.beginTask(name, totalWork);
	}
	
	public void done()
	{
		m_ProgressMonitor.done();
	}
	
	public void internalWorked(double work)
	{
		m_ProgressMonitor.internalWorked(work);
	}

	public boolean isCanceled()
	{
		return m_ProgressMonitor.isCanceled();
	}

	public void setCanceled(boolean value)
	{
		m_ProgressMonitor.setCanceled(value);
	}

	public void setTaskName(String name)
	{
		m_ProgressMonitor.setTaskName(name);
	}

	public void subTask(String name)
	{
		m_ProgressMonitor.subTask(name);
	}

	public void worked(int work)
	{
		m_workDoneByNow += work;
		m_ProgressMonitor.worked(work);
	}

	public void Dispose()
	{
		CWCorbaMgr.deactivateObject(this);
		m_Context.removeListener(m_listener);
		m_ProgressMonitor.done();
	}
	
	public ProgressMonitor newChild(int work)
	{
		// The child SubMonitor takes work ticks of this monitor and is wrapped in its own
		// activated servant, which the caller must Dispose.
		SubMonitor monitor =  m_ProgressMonitor.newChild(work);
		m_workDoneByNow += work;
		
		return createProgressMonitorNotification(m_Context, monitor);
	}

	public void setRemainingWork(int work)
	{
		setTotalWork(work);
		
		m_ProgressMonitor.setWorkRemaining(work);
	}

	private void setTotalWork(int work)
	{
		m_totalWork = work;
		m_workDoneByNow = 0;
	}
	
	private SubMonitor m_ProgressMonitor;
	private ICorbaContext m_Context;
	/**
	 * On disconnect the monitor is marked done, so a lost engine does not leave progress open.
	 */
	private ICorbaListener m_listener = new CorbaListener()
	{
		@Override
		public void disconnected()
		{
			super.disconnected();
			CWProgressMonitor.this.done();
		}
	};
	private int m_totalWork = 0 ;
	private int m_workDoneByNow = 0 ;
}
