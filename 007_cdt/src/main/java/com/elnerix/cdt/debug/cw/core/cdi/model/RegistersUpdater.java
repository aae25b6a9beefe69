package com.elnerix.cdt.debug.cw.core.cdi.model;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.cdt.debug.core.cdi.CDIException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

/**
 * Reads registers again in the background after a thread dropped their cached values (memory
 * changed, the target data was flushed). Each register read fires a changed event when its value
 * differs, so the views show the new values. One updater belongs to each thread.
 */
public class RegistersUpdater
{
	private final Set<Register> m_pending = new LinkedHashSet<Register>();
	private final Job m_job = new Job( "Register update" ) //$NON-NLS-1$
	{
		@Override
		protected IStatus run( IProgressMonitor monitor )
		{
			while ( !monitor.isCanceled() )
			{
				Register register;
				synchronized ( m_pending )
				{
					if ( m_pending.isEmpty() )
					{
						break;
					}
					register = m_pending.iterator().next();
					m_pending.remove( register );
				}
				try
				{
					if ( !register.isDisposed() && !register.getTarget().isTerminated() )
					{
						register.refresh();
					}
				}
				catch ( CDIException e )
				{
					CWExceptionLogger.log( e );
				}
				catch ( RuntimeException e )
				{
					CWExceptionLogger.log( e );
				}
			}
			return monitor.isCanceled() ? Status.CANCEL_STATUS : Status.OK_STATUS;
		}
	};

	public RegistersUpdater()
	{
		m_job.setSystem( true );
	}

	/**
	 * Queues the registers for a new read; an empty list does nothing.
	 */
	public void updateRegisters( List<Register> registers )
	{
		if ( registers == null || registers.isEmpty() )
		{
			return;
		}
		synchronized ( m_pending )
		{
			m_pending.addAll( registers );
		}
		m_job.schedule();
	}

	/**
	 * Drops the registers not read yet and stops the job.
	 */
	public void cancel()
	{
		synchronized ( m_pending )
		{
			m_pending.clear();
		}
		m_job.cancel();
	}

	/** The registers waiting for a read. */
	public List<Register> getPending()
	{
		synchronized ( m_pending )
		{
			return new ArrayList<Register>( m_pending );
		}
	}
}
