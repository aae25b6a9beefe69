/*
 * Type that declares no methods, only its interface id.
 */
package org.mozilla.interfaces;

public interface IsaFindSupport extends nsISupports {

	public static final String ISAFINDSUPPORT_IID = "{1346fe06-7cc3-4507-b9da-8086258586f6}";
}
