package com.elnerix.configuration.internal.ui;

import com.elnerix.configuration.model.IValue;

import java.math.BigInteger;

/**
 * Integer values as the user writes them and as they are shown (see IValue.IntVal for the
 * presentations).
 */
public class EntryUtils {

	private EntryUtils() {
	}

	/**
	 * @param s a decimal integer, or hexadecimal with 0x, binary with 0b, octal with a leading 0;
	 * a sign may come first
	 * @return its value, or null if s is no integer
	 */
	public static BigInteger decode(String s) {
		if (s == null)
			return null;
		String t = s.trim();
		boolean negative = t.startsWith("-"); //$NON-NLS-1$
		if (negative || t.startsWith("+")) //$NON-NLS-1$
			t = t.substring(1);
		int radix = 10;
		if (t.startsWith("0x") || t.startsWith("0X")) { //$NON-NLS-1$ //$NON-NLS-2$
			radix = 16;
			t = t.substring(2);
		} else if (t.startsWith("0b") || t.startsWith("0B")) { //$NON-NLS-1$ //$NON-NLS-2$
			radix = 2;
			t = t.substring(2);
		} else if (t.length() > 1 && t.startsWith("0")) { //$NON-NLS-1$
			radix = 8;
			t = t.substring(1);
		}
		if (t.length() == 0 || t.startsWith("-") || t.startsWith("+")) //$NON-NLS-1$ //$NON-NLS-2$
			return null;
		try {
			BigInteger value = new BigInteger(t, radix);
			return negative ? value.negate() : value;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * @param presentation one of IValue.IntVal.HEX_32, HEX_64, BINARY, DECIMAL, OCTAL
	 * @return the value as shown in that presentation, e.g. 0x0000001F in HEX_32
	 */
	public static String getIntString(BigInteger value, int presentation) {
		if (value.signum() < 0)
			return "-" + getIntString(value.negate(), presentation); //$NON-NLS-1$
		switch (presentation) {
		case IValue.IntVal.HEX_32:
			return "0x" + pad(value.toString(16).toUpperCase(), 8); //$NON-NLS-1$
		case IValue.IntVal.HEX_64:
			return "0x" + pad(value.toString(16).toUpperCase(), 16); //$NON-NLS-1$
		case IValue.IntVal.BINARY:
			return "0b" + value.toString(2); //$NON-NLS-1$
		case IValue.IntVal.OCTAL:
			return "0" + value.toString(8); //$NON-NLS-1$
		default:
			return value.toString();
		}
	}

	private static String pad(String digits, int width) {
		StringBuilder sb = new StringBuilder();
		for (int i = digits.length(); i < width; i++)
			sb.append('0');
		return sb.append(digits).toString();
	}
}
