/*
 * Declares the interface ID string and seven access-size codes, numbered 1 through 7, as interface
 * constants.
 */
package org.mozilla.interfaces;

public interface IcwAccessSize extends nsISupports {

	public static final String ICWACCESSSIZE_IID =
		"{b42a8c9c-f6da-4b1d-8113-0b9c926738f3}";

	public static final int DoneCare = 1;
	public static final int Variable = 2;
	public static final int a8Bit = 3;
	public static final int a16Bit = 4;
	public static final int a32Bit = 5;
	public static final int a64Bit = 6;
	public static final int a128Bit = 7;

}
