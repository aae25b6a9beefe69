/*
 * Common base of the address types, giving an address as hex text or as decimal text.
 */
package org.mozilla.interfaces;

public interface IsaAddress extends nsISupports {

	public String asHexString();

	public String asDecString();
}
