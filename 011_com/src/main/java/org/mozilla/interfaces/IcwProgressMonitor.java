package org.mozilla.interfaces;

/**
 * Monitors the progress of a task and notifies registered listeners.
 */
public interface IcwProgressMonitor extends nsISupports {
	/**
	 * XPCOM interface ID; it must match the native interface.
	 */
	public static final String ICWPROGRESSMONITOR_IID = "{efb03ccc-473e-471c-b45a-b36ff34810da}";

	/**
	 * Gets the current task name.
	 */
	public String getTask();

	/**
	 * Sets the current task name.
	 * @see #getTask()
	 */
	public void setTask(String pszTask);

	/**
	 * Sets the range of values used for computing the percentage.
	 */
	public void setRange(int nMinimum, int nMaximum);

	/**
	 * Gets the current value of the counter.
	 */
	public int getValue();

	/**
	 * Logs the task progress by percentage.
	 */
	public void notifyPercentage(float fPercent);

	/**
	 * Logs the task progress by value.
	 */
	public void notifyValue(int nValues);

	/**
	 * Gets the current percentage.
	 */
	public float getPercentage();

	/**
	 * Logs that the task was cancelled.
	 */
	public void notifyCancelled();

	/**
	 * Logs that the task is done.
	 */
	public void notifyDone();

	/**
	 * Add a listener for the progress notification.
	 */
	public void addListener(IcwProgressListener pListener);

	/**
	 * Remove a listener for the progress notification.
	 */
	public void removeListener(IcwProgressListener pListener);
}
