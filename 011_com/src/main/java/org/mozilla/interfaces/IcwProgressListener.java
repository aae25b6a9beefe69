package org.mozilla.interfaces;

/**
 * Receives the notifications sent by IcwProgressMonitor.
 */
public interface IcwProgressListener extends nsISupports {
	/**
	 * XPCOM interface ID.
	 */
	public static final String ICWPROGRESSLISTENER_IID = "{17c832cc-8a91-4d17-b477-e28a7b2eaf23}";

	/**
	 * Called when the task is changed.
	 */
	public void onTaskChange(String pszTask);

	/**
	 * Called when the percentage is changed.
	 */
	public void onPercentChange(float fPercent);

	/**
	 * Called when the task is cancelled.
	 */
	public void onCancelled();

	/**
	 * Called when the task is done.
	 */
	public void onDone();
}
