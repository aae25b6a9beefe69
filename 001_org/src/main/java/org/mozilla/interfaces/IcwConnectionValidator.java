/*
 * Declares no methods and carries only its interface ID string.
 */
package org.mozilla.interfaces;

public interface IcwConnectionValidator extends nsISupports {

	public static final String ICWCONNECTIONVALIDATOR_IID =
		"{ec3a08f5-2a30-4800-8e63-2f6434d84e4e}";

}
