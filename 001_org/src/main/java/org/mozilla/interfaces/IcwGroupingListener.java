/*
 * Receives batches of contexts that were added, changed or removed, each batch as an nsIArray.
 */
package org.mozilla.interfaces;

public interface IcwGroupingListener extends nsISupports {

	public static final String ICWGROUPINGLISTENER_IID =
		"{44a4fcab-317e-4900-92ad-99ef968d0c11}";

	public void contextsAdded(nsIArray contexts);
	public void contextsChanged(nsIArray contexts);
	public void contextsRemoved(nsIArray contexts);

}
