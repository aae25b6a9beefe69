package org.mozilla.interfaces;

/**
 * The interface is used as the callback of cwSample.
 * 
 * @see org.mozilla.interfaces.IcwSample#callMeOnNewThread(IcwSampleCallback)
 */
public interface IcwSampleCallback extends nsISupports {
	/**
	 * XPCOM interface ID.
	 */
	public static final String ICWSAMPLECALLBACK_IID = "{d1eea608-acb8-4813-8a96-6bd4acf4fdb3}";

	/**
	 * Called by IcwSample.callMeOnNewThread.
	 */
	public void callback(nsIRunnable arg);
}
