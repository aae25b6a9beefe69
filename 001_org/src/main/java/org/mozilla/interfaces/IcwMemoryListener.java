/*
 * Receives batches of contexts added, changed or removed, and memory changes on a context with
 * ranges, addresses and a range size.
 */
package org.mozilla.interfaces;

public interface IcwMemoryListener extends nsISupports {

	public static final String ICWMEMORYLISTENER_IID =
		"{d9f6c69f-1353-449f-a415-db1e4e6b3273}";
                
	public void contextsAdded(nsIArray contexts);
	public void contextsChanged(nsIArray contexts);
	public void contextsRemoved(nsIArray contexts);
	public void memoryChanged(IcwMemoryContext context, nsIArray ranges, double[] addresses, long range_size);

}
