package org.mozilla.interfaces;

/**
 * Test set-up for object release when Java exits.
 */
public interface IcwTestJavaExit extends nsISupports {
	/**
	 * XPCOM interface ID.
	 */
	public static final String ICWTESTJAVAEXIT_IID = "{376be9e2-5f5e-4474-a4eb-c64c319de7d8}";

	/**
	 * Setup performGC and associate testObject to it.
	 * 
	 * @param performGC
	 *            callback object for do garbage collection and wait finalize.
	 * @param testObject
	 *            A custom object used by the test.
	 */
	public void setupJavaExitTest(IcwTestPerformGC performGC, nsISupports testObject);
}
