/* Stand-in for the XPCOM Java binding's base interfaces (org.mozilla.interfaces): only the members this project calls. */
package org.mozilla.interfaces;

public interface nsISimpleEnumerator extends nsISupports {

	public static final String NS_ISIMPLEENUMERATOR_IID = "{d1899240-f9d2-11d2-bdd6-000064657374}";

	public boolean hasMoreElements();

	public nsISupports getNext();
}
