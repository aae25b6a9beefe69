/*
 * Listener for a progress monitor, told of task changes, percent changes, and completion or
 * cancellation.
 */
package org.mozilla.interfaces;

public interface IsaProgressListener extends nsISupports {

	public static final String ISAPROGRESSLISTENER_IID = "{3945f056-843c-4715-a58e-1272f172d87f}";

	public void onTaskChange(String task);

	public void onPercentChange(float percent);

	public void onDone();

	public void onCanceled();
}
