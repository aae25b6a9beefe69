package org.mozilla.interfaces;

/**
 * Sample interface used for testing.
 */
public interface IcwSample extends nsISupports {
	/**
	 * XPCOM interface ID.
	 */
	public static final String ICWSAMPLE_IID = "{189e99da-1bb1-4abd-9555-613f89f52e40}";

	/**
	 * Creates an error object chain for testing.
	 * 
	 * @param nLevel The number of error object levels in the chain to create.
	 */
	public void createSampleErrorChain(int nLevel);

	/**
	 * Throws an exception for testing.
	 * 
	 * @param rc The error code to throw.
	 * @param cMode The mode used for throwing.
	 */
	public void throwAnException(int rc, long cMode);

	/**
	 * Used to test a callback from this XPCOM component.
	 * 
	 * @param pRunnable The runnable to call back.
	 * @param pThread The thread to run the callback on.
	 * @param bRunnable Callback option flag.
	 */
	public void callMeBack(nsIRunnable pRunnable, nsIThread pThread, boolean bRunnable);

	/**
	 * Count of sample objects created.
	 */
	public int getCreatedSamples();

	/**
	 * numberOfSeconds is given in seconds.
	 */
	public void hangFor(int numberOfSeconds, nsIRunnable pRunnable);

	/**
	 * Calls the given callback on a new thread.
	 */
	public void callMeOnNewThread(IcwSampleCallback arg);

	public void testJVMThreadDetach();
}
