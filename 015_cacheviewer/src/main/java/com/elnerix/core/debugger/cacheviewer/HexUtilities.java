package com.elnerix.core.debugger.cacheviewer;

import java.math.BigInteger;

import org.eclipse.jface.viewers.TextCellEditor;

/**
 * Utilities for hexadecimal strings.
 * All hex strings can optionally have the hex prefix "0x" or "0X".
 */
public class HexUtilities extends TextCellEditor {

	/**
	 * Validates an expression to see if it is valid hexadecimal string.
	 * 
	 * @param s The string to check.
	 * @param requiredSize The required size, in bytes.
	 * @return true if the string is a valid hex string
	 */
	public static boolean validateHex(String s, int requiredSize) {
		// Any input hexValue rejects gives false. A null string still throws NullPointerException
		// from trim.
		try {
			hexValue(s, requiredSize);
		} catch (NumberFormatException e) {
			return false;
		}
		return true;
	}
	
	/**
	 * @param s A hex string, maybe with the "0x" or "0X" prefix.
	 * @return The hex string with the "0x" or "0X" prefix dropped.
	 */
	public static String dropHexPrefix(String s) {
		if (s.startsWith("0x") || s.startsWith("0X"))
			return s.substring(2);
		else
			return s;
		
	}
	
	/**
	 * @return The value of the hex string in a byte array.
	 * @param hexString A hex string.
	 * @param requiredSize The required length in bytes for the result.  If set
	 * to zero, an exception is thrown, as this has no practical application.
	 * If not zero an exception is thrown if the hex value will not fit into
	 * this size.
	 * @throws NumberFormatException If the hex value does not represent a valid
	 * 	integer (has an invalid hex digit).
	 */
	public static byte[] hexValue(String hexString, int requiredSize) throws NumberFormatException {
		// Trimming first lets " 0x1F " lose both the spaces and the prefix.
		hexString = hexString.trim();
		
		hexString = dropHexPrefix(hexString);
		
		// Cannot have negative sign in a value
		if (hexString.length() == 0) {
			// The check for an empty string, such as "0x" alone, keeps charAt(0) below in range.
			throw new NumberFormatException();
		}
		// BigInteger would accept a leading '-', so negatives are rejected here. A leading '+' is
		// not caught by this check.
		if (hexString.charAt(0) == '-') {
			throw new NumberFormatException();
		}
		
		// A negative size also ends in NumberFormatException below, because every value has at
		// least one byte.
		if (requiredSize == 0)
			throw new NumberFormatException();
		
		// BigInteger does all this for us.
		byte[] valueBytes = new BigInteger(hexString, 16).toByteArray();
		byte[] returnBytes = (byte[])null;
		
		// BigInteger adds a leading 0x00 sign byte when the highest bit of the
		//   value is set.
		if (valueBytes[0] == 0x00 && valueBytes.length > 1) {
			// Drop this byte
			if ((valueBytes.length - 1) > requiredSize)
				throw new NumberFormatException();
			else {
				// For "FF" with size 2, toByteArray gives {00,FF}. The sign byte is dropped and
				// the value is right-aligned to {00,FF}.
				returnBytes = new byte[requiredSize];
				System.arraycopy(valueBytes, 1, returnBytes,
						requiredSize - (valueBytes.length-1),
						valueBytes.length - 1);
			}
		} else if (valueBytes.length == requiredSize) {
			returnBytes = valueBytes;
		} else {
			// byte array length is too small, pad it with zeros
			if (valueBytes.length > requiredSize)
				throw new NumberFormatException();
			else {
				// For "1F" with size 4, the value is right-aligned to {00,00,00,1F}. "0" also
				// arrives here, because its single byte is 0x00.
				returnBytes = new byte[requiredSize];
				System.arraycopy(valueBytes, 0, returnBytes,
						requiredSize - valueBytes.length,
						valueBytes.length);
			}
		}
		return returnBytes;	
	}
	
	/**
	 * @return The value of the hex string in a Long.
	 * @param s A hex string.
	 * @throws NumberFormatException If the hex value does not represent a valid
	 * 	integer (has an invalid hex digit), or overflows the size of a signed
	 * 	64 bit integer.
	 */
	public static Long hexToLong(String s) {
		s = s.trim();
		
		s = dropHexPrefix(s);
		
		// Unlike hexValue, Long.valueOf accepts a leading '-', so "-1F" gives -31. Values above
		// 7FFFFFFFFFFFFFFF throw.
		return Long.valueOf(s, 16);
	}
	
	/**
	 * @return Converts a byte array into it's hex string equivalent.
	 * @param bytes Byte array.
	 * @param outputBytes The number of bytes used in the output.
	 * @param add0x True, if the "0x" prefix should be added.
	 */
	public static String toHex(byte[] bytes, int outputBytes, boolean add0x) {
		if (bytes.length == 0 || outputBytes == 0)
			throw new NumberFormatException();
		
		int i;
		// Leading zero bytes, such as the sign byte BigInteger adds, are skipped so they do not
		// count toward outputBytes. An all-zero array leaves newBytes at 0 and prints only
		// padding.
		for (i=0; i<bytes.length && bytes[i] == 0x00; i++);
		
		int newBytes = bytes.length - i;
		if (newBytes > outputBytes)
			throw new NumberFormatException();
		
		StringBuffer buf = new StringBuffer();

		if (add0x) buf.append("0x");
		
		if (newBytes < outputBytes) {
			for (int j=outputBytes-newBytes; j>0; j--) {
				buf.append("00");
			}
		}
		
		for (; i<bytes.length; i++) {
			// Adding 0x100 to the unsigned byte forces three hex digits, and substring(1) keeps
			// the last two, so a leading zero is never lost. For example, 0x0A gives "10a", then
			// "0A".
			buf.append(
				Integer.toHexString(0x100 + (bytes[i] & 0xFF)).
					substring(1).toUpperCase());
		}
		return buf.toString();
	}
	
	/**
	 * Converts a BigInteger into it's hex string equivalent.
	 * @param s BigInteger.
	 * @return Converts a big integer into it's hex string equivalent.
	 */
	public static String toHex(BigInteger s) {
		// This width only applies to positive numbers.  If the 2's compliment
		//   representation of the negative number is greater than it's positive
		//   width, an exception is thrown.  Hence, we need a safety width.
		int return_size = s.bitLength()/8 + 1; // allow enough space for negatives
		// For 255, bitLength is 8, so the size is 2 and the bytes are {00,FF}, giving "0x00FF".
		// For -129, the size is 2 and the bytes are {FF,7F}, giving "0xFF7F". For 0, the result is
		// "0x00".
		return toHex(s.toByteArray(), return_size, true);
	}
}
