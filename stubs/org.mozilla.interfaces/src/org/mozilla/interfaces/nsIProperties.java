/* Stand-in for the XPCOM Java binding's base interfaces (org.mozilla.interfaces): only the members this project calls. */
package org.mozilla.interfaces;

public interface nsIProperties extends nsISupports {

	public static final String NS_IPROPERTIES_IID = "{78650582-4e93-4b60-8e85-26ebd3eb14ca}";

	/** The value of the named property as the interface with the given IID. */
	public nsISupports get(String prop, String iid);
}
