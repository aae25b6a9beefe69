package org.mozilla.interfaces;

/**
 * Callback used by IcwTestJavaExit.
 */
public interface IcwTestPerformGC extends nsISupports {
	/**
	 * XPCOM interface ID.
	 */
	public static final String ICWTESTPERFORMGC_IID = "{765ace19-e968-4168-a15a-06e9d11855d7}";

	/**
	 * Performs garbage collection.
	 */
	public void performGC();

	/**
	 * Waits for objects to be finalized.
	 */
	public void waitFinalize();
}
