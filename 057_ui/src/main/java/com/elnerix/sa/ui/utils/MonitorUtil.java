package com.elnerix.sa.ui.utils;

import org.eclipse.core.runtime.IProgressMonitor;

/**
 * Reports to a progress monitor that may be null.
 */
public class MonitorUtil {

	public static void beginTask(IProgressMonitor monitor, String name, int totalWork) {
		if (monitor != null) {
			monitor.beginTask(name, totalWork);
		}
	}

	/**
	 * Names the next part of the task, of the given work.
	 */
	public static void subTask(IProgressMonitor monitor, String name, int work) {
		if (monitor != null) {
			monitor.subTask(name);
			monitor.worked(work);
		}
	}

	public static boolean isCanceled(IProgressMonitor monitor) {
		return monitor != null && monitor.isCanceled();
	}
}
