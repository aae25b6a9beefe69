package org.mozilla.interfaces;

/**
 * This interface is used for implementations of IcwConnectionService
 * which provide a set of default connection types.
 */
public interface IcwConnectionServiceInit extends nsISupports {

	/**
	 * Declares only an IID, so implementations are recognised by querying nsISupports for it.
	 */
	public static final String ICWCONNECTIONSERVICEINIT_IID =
		"{a9e1fdea-dc4b-4452-8f5c-f49dc7385186}";

}
