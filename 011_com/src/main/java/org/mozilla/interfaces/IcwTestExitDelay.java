package org.mozilla.interfaces;

/**
 * This interface is used to test if a delay is needed for XPCOM to finally
 * release all XPCOM objects that are referenced.
 */
public interface IcwTestExitDelay extends nsISupports {
	/**
	 * XPCOM interface ID; it must match the native interface.
	 */
	public static final String ICWTESTEXITDELAY_IID = "{82f7c4cb-0a9f-450a-afeb-0a88edba648a}";

	/**
	 * Set the delay before the resources owned by this object are released.
	 * 
	 * @param sampleArgument
	 *            The release delay.
	 */
	public void setReleaseTimeDelay(int sampleArgument);
}
