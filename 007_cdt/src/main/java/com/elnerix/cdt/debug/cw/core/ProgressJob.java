package com.elnerix.cdt.debug.cw.core;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

/**
 * Shows the progress of a long operation of the debugger engine. The engine reports the progress
 * through updateProgress and ends it through setFinished; the job runs until then.
 */
public class ProgressJob extends Job {
	private static final int TOTAL = 1000;

	private final String m_body;
	private volatile boolean m_finished = false;
	private volatile boolean m_canceled = false;
	private String m_taskName;
	private boolean m_taskNameChanged = false;
	private int m_done = 0;

	public ProgressJob(String title, String body) {
		super(title);
		m_body = body;
	}

	@Override
	protected IStatus run(IProgressMonitor monitor) {
		monitor.beginTask(m_body, TOTAL);
		int reported = 0;
		while (!m_finished) {
			if (monitor.isCanceled()) {
				m_canceled = true;
			}
			String taskName = null;
			int done;
			synchronized (this) {
				if (m_taskNameChanged) {
					taskName = m_taskName;
					m_taskNameChanged = false;
				}
				done = m_done;
			}
			if (taskName != null) {
				monitor.subTask(taskName);
			}
			if (done > reported) {
				monitor.worked(done - reported);
				reported = done;
			}
			try {
				Thread.sleep(100);
			} catch (InterruptedException e) {
				break;
			}
		}
		monitor.done();
		return m_canceled ? Status.CANCEL_STATUS : Status.OK_STATUS;
	}

	/**
	 * Shows the text under the progress bar.
	 */
	public synchronized void setTaskName(String taskName) {
		m_taskName = taskName;
		m_taskNameChanged = true;
	}

	/**
	 * Moves the progress bar to value in the range min..max. Returns false once the user canceled.
	 */
	public boolean updateProgress(int value, int min, int max) {
		if (max > min) {
			int done = (int) ((long) (Math.min(Math.max(value, min), max) - min) * TOTAL / (max - min));
			synchronized (this) {
				if (done > m_done) {
					m_done = done;
				}
			}
		}
		return !m_canceled;
	}

	public void setFinished(boolean finished) {
		m_finished = finished;
	}
}
