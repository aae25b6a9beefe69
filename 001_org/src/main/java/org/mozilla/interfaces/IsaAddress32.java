/*
 * Address held as an upper and a lower int, set both at once or parsed from a hex string.
 */
package org.mozilla.interfaces;

public interface IsaAddress32 extends IsaAddress {

	public static final String ISAADDRESS32_IID = "{32886de3-c47c-4a67-81b8-4f3c69c8ccd0}";

	public int getUpper();

	public int getLower();

	public void set(int upper, int lower);

	public void fromHexString(String hex);
}
