/*
 * Counted list of strings, each read by index through getNthOperator.
 */
package org.mozilla.interfaces;

public interface IsaFieldEnumVector extends nsISupports {

	public long getCount();

	public String getNthOperator(long index);
}
