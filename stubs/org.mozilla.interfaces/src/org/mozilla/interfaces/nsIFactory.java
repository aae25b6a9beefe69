/* Stand-in for the XPCOM Java binding's base interfaces (org.mozilla.interfaces): only the members this project calls. */
package org.mozilla.interfaces;

public interface nsIFactory extends nsISupports {

	public nsISupports createInstance(nsISupports outer, String iid);

	public void lockFactory(boolean lock);
}
