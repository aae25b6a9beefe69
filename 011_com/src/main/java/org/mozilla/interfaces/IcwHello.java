/*
 * Declares an XPCOM interface whose single method returns a greeting string.
 */
package org.mozilla.interfaces;

public interface IcwHello extends nsISupports {
	public static final String ICWHELLO_IID = "{1390533c-e387-4b67-8331-b0a57f0c7d57}";

	/**
	 * Returns a greeting string.
	 */
	public String sayHello();
}
