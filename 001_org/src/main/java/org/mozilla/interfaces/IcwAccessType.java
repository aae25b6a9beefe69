/*
 * Declares the interface ID string and twelve access-type codes numbered one after another from 1
 * through 12; they are plain values, not bit flags, since XW (5) also equals R|XR.
 */
package org.mozilla.interfaces;

public interface IcwAccessType extends nsISupports {

	public static final String ICWACCESSTYPE_IID =
		"{bf917676-104d-4345-8cb2-f50ed3376f19}";

	public static final int R = 1;
	public static final int W = 2;
	public static final int RW = 3;
	public static final int XR = 4;
	public static final int XW = 5;
	public static final int XRXW = 6;
	public static final int XRW = 7;
	public static final int RXW = 8;
	public static final int SLFCLR = 9;
	public static final int W1C = 10;
	public static final int RWM = 11;
	public static final int RESERVED = 12;

}
