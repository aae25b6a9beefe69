/*
 * Receives breakpoint status changes with the new status bag, and batches of contexts added,
 * changed or removed as arrays.
 */
package org.mozilla.interfaces;

public interface IcwBreakpointsListener extends nsISupports {

	public static final String ICWBREAKPOINTSLISTENER_IID =
		"{84f1860f-719b-485a-b409-23555b4d5392}";

	public void breakpointStatusChanged(IcwBreakpoint breakpoint,
						nsIPropertyBag2 status);

	public void contextsAdded(nsIArray contexts);

	public void contextsChanged(nsIArray contexts);

	public void contextsRemoved(nsIArray contexts);

}
