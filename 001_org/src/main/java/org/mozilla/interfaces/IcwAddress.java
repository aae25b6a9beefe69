package org.mozilla.interfaces;

/**
 * This is a very basic representation of an address.  All implementations
 * of address in CodeWarrior collaborations will implement this interface.
 */
public interface IcwAddress extends nsISupports {

	public static final String ICWADDRESS_IID =
		"{8875d70b-9c28-4004-bf45-76a295a4d45f}";

	public long getSize();
	/**
	 * A double holds whole numbers exactly only up to 2^53, so 64-bit addresses above that are
	 * rounded.
	 */
	public void setU64Address(double u64Address);
	public double getU64Address();
	public void setLongAddress(byte [] address, long count);
	/**
	 * Out parameters are one-element arrays. address[0] receives the bytes and aCount[0] receives
	 * their count.
	 */
	public void getLongAddress(byte[] [] address, long[] aCount);

}
