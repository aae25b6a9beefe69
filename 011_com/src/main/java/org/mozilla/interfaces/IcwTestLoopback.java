/*
 * Declares an XPCOM test interface whose run method receives an nsIRunnable.
 */
package org.mozilla.interfaces;

public interface IcwTestLoopback extends nsISupports {
	public static final String ICWTESTLOOPBACK_IID = "{c255ef03-24f7-405c-be56-0787c1504152}";

	public void run(nsIRunnable pRunnable);
}
