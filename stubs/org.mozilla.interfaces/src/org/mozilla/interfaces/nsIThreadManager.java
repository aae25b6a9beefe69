/* Stand-in for the XPCOM Java binding's base interfaces (org.mozilla.interfaces): only the members this project calls. */
package org.mozilla.interfaces;

public interface nsIThreadManager extends nsISupports {

	public static final String NS_ITHREADMANAGER_IID = "{056216f5-8803-46b4-9199-d95bc1f0446f}";

	public nsIThread getCurrentThread();
}
