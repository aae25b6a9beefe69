/* Stand-in for the XPCOM Java binding's base interfaces (org.mozilla.interfaces): only the members this project calls. */
package org.mozilla.interfaces;

public interface nsIRunnable extends nsISupports {

	public static final String NS_IRUNNABLE_IID = "{4a2abaf0-6886-11d3-9382-00104ba0fd40}";

	public void run();
}
