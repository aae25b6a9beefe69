/*
 * Monitor passed to the apply, collect, process, save, filter and search calls; progress listeners
 * attach to it and detach from it.
 */
package org.mozilla.interfaces;

public interface IsaProgressMonitor extends nsISupports {

	public static final String ISAPROGRESSMONITOR_IID = "{34628596-6e1e-49c5-b28b-9b6e45565633}";

	public void attach(IsaProgressListener listener);

	public void detach(IsaProgressListener listener);
}
