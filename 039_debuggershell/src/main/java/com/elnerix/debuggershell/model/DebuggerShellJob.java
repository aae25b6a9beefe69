package com.elnerix.debuggershell.model;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.jobs.Job;

/**
 * The job that runs a command of the Debugger Shell; it keeps its progress monitor so that the
 * command can see the job being cancelled.
 */
public abstract class DebuggerShellJob extends Job {
	private IProgressMonitor monitor;

	public DebuggerShellJob(String name) {
		super(name);
	}

	protected void setMonitor(IProgressMonitor monitor) {
		this.monitor = monitor;
	}

	/** @return whether the job's progress monitor has been cancelled */
	public boolean isCanceled() {
		IProgressMonitor m = monitor;
		return m != null && m.isCanceled();
	}
}
