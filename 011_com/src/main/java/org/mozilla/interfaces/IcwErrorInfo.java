package org.mozilla.interfaces;

/**
 * Exposes the error object that describes a failure.
 */
public interface IcwErrorInfo extends nsISupports {
	/**
	 * XPCOM interface ID.
	 */
	public static final String ICWERRORINFO_IID = "{1b859a66-4314-4bac-a571-909475534935}";

	/**
	 * Error object that provides the error info.
	 */
	public IcwError getError();
}
