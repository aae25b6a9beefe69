/* Stand-in for the XPCOM Java binding's base interfaces (org.mozilla.interfaces): only the members this project calls. */
package org.mozilla.interfaces;

public interface nsIFile extends nsISupports {

	public static final String NS_IFILE_IID = "{c8c0a080-0868-11d3-915f-d9d889d48e3c}";

	public String getPath();
}
