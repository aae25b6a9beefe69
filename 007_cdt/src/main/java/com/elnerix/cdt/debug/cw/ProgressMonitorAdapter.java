/*
 * Forwards each Eclipse progress call unchanged to a monitor of the debugger engine. Before
 * forwarding, a null task or subtask name is replaced by an empty string; the work amounts and the
 * cancel flag are passed straight through.
 */
package com.elnerix.cdt.debug.cw;

import cwdbg.ProgressMonitor;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * An Eclipse progress monitor that reports to a progress monitor of the debugger engine.
 */
public class ProgressMonitorAdapter implements IProgressMonitor {
	private final ProgressMonitor m_monitor;

	public ProgressMonitorAdapter(ProgressMonitor monitor) {
		m_monitor = monitor;
	}

	@Override
	public void beginTask(String name, int totalWork) {
		// A null name becomes "", the same as in setTaskName and subTask.
		m_monitor.beginTask(name != null ? name : "", totalWork); //$NON-NLS-1$
	}

	@Override
	public void done() {
		m_monitor.done();
	}

	@Override
	public void internalWorked(double work) {
		m_monitor.internalWorked(work);
	}

	@Override
	public boolean isCanceled() {
		return m_monitor.isCanceled();
	}

	@Override
	public void setCanceled(boolean value) {
		m_monitor.setCanceled(value);
	}

	@Override
	public void setTaskName(String name) {
		m_monitor.setTaskName(name != null ? name : ""); //$NON-NLS-1$
	}

	@Override
	public void subTask(String name) {
		m_monitor.subTask(name != null ? name : ""); //$NON-NLS-1$
	}

	@Override
	public void worked(int work) {
		m_monitor.worked(work);
	}
}
