/* Stand-in for the XPCOM Java binding's base interfaces (org.mozilla.interfaces): only the members this project calls. */
package org.mozilla.interfaces;

public interface nsIFactory extends nsISupports {

	public static final String NS_IFACTORY_IID = "{00000001-0000-0000-c000-000000000046}";

	public nsISupports createInstance(nsISupports outer, String iid);

	public void lockFactory(boolean lock);
}
