package com.elnerix.analysis;

import com.elnerix.analysis.stubs.DataObjM.DataObjDef;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;

/**
 * Job that polls the percentage every 50 ms and reports its growth to the progress monitor.
 */
public class ProgressJob extends Job {

	private int lastPercentDone = 0;
	private int percentDone;
	private DataObjDef dataObj = null;

	/**
	 * Initializer
	 * 
	 * @param dobj
	 *            the DataObjDef for the corresponding data obj
	 * @param taskStr
	 *            the description for the task to be tracked
	 */
	public ProgressJob(DataObjDef dobj, String taskStr) {
		super(taskStr);
		this.dataObj = dobj;
		percentDone = 0;
	}

	/**
	 * Notification to set the percentage of the task completed.
	 * 
	 * @param percent
	 *            the percentage of completion
	 */
	public void setPercentage(int percent) {
		percentDone = percent;
	}

	public IStatus run(IProgressMonitor monitor) {
		// A total of 100 units means the worked() deltas add up to the percentage.
		monitor.beginTask("", 100);
		while (percentDone < 100) {
			try {
				// Only the increase since the last poll is reported; for example, 30 then 45 gives
				// worked(30), then worked(15).
				monitor.worked(percentDone - lastPercentDone);
				lastPercentDone = percentDone;
				Thread.sleep(50);
			} catch (InterruptedException ie) {
			}
			// user press the cancel button
			if (monitor.isCanceled()) {
				// Cancelling forces the loop to end, and run returns CANCEL_STATUS.
				percentDone = 100;
			}
		}
		monitor.done();
		if (monitor.isCanceled())
			return Status.CANCEL_STATUS;
		else
			return Status.OK_STATUS;
	}
}
