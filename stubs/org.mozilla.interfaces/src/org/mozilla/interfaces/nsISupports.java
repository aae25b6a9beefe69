/* Stand-in for the XPCOM Java binding's base interfaces (org.mozilla.interfaces): only the members this project calls. */
package org.mozilla.interfaces;

public interface nsISupports {

	public static final String NS_ISUPPORTS_IID = "{00000000-0000-0000-c000-000000000046}";

	/** Returns this object as the interface with the given IID. */
	public nsISupports queryInterface(String iid);
}
