/*
 * Returns a one-element holder of byte arrays whose only slot starts as an empty array.
 */
package com.elnerix.morpho.tcf.internal;

public class JythonHelper {
	
	
	private JythonHelper() {
		
	}
	
	public static byte[][] getByteArrayResultHolder() {
		byte[] emptyArray = new byte[0];
		byte[][] holder = new byte[][] {emptyArray};
		return holder;
	}

}
