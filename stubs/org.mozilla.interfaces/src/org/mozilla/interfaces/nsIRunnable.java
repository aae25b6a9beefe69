/* Stand-in for the XPCOM Java binding's base interfaces (org.mozilla.interfaces): only the members this project calls. */
package org.mozilla.interfaces;

public interface nsIRunnable extends nsISupports {

	public void run();
}
