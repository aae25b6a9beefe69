/* Stand-in for the XPCOM Java binding's base interfaces (org.mozilla.interfaces): only the members this project calls. */
package org.mozilla.interfaces;

public interface nsIThread extends nsISupports {

	public boolean hasPendingEvents();

	/** Runs the next pending event; waits for one only if mayWait. Returns whether one ran. */
	public boolean processNextEvent(boolean mayWait);
}
