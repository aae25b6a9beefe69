/*
 * Address whose upper and lower parts are set together as two longs.
 */
package org.mozilla.interfaces;

public interface IsaAddress64 extends IsaAddress {

	public static final String ISAADDRESS64_IID = "{404329d7-4ebb-4e09-941f-2c8b98d47538}";

	public void set(long upper, long lower);
}
