/*
 * Converts BitSet values to and from big-endian byte arrays and unsigned binary, decimal and
 * hexadecimal text, with bit 0 as the least significant bit. The decimal and hex parsers parse
 * through BigInteger and pass its base-2 text to binaryString2BitSet, which fills the caller's
 * BitSet or a new one. An empty BitSet prints as "0" in every format.
 */
package com.elnerix.debug.dddRegisterDetailsDataProvider;

import java.math.BigInteger;
import java.util.BitSet;

public class BitSetUtilities {

	private final static String ZERO_VALUE = "0";

	private final static String ONE_VALUE = "1";

	/**
	 * The last byte holds bits 0 to 7, so {0x01, (byte) 0x80} sets bits 7 and 8.
	 */
	public static BitSet fromByteArray(byte[] bytes) {
		BitSet bits = new BitSet();
		for (int i = 0; i < bytes.length * 8; i++) {
			if ((bytes[bytes.length - i / 8 - 1] & (1 << (i % 8))) > 0) {
				bits.set(i);
			}
		}
		return bits;
	}

	public static byte[] toByteArray(BitSet bits) {
		// Sizing is length/8 + 1, so a BitSet whose highest bit is 7 gives two bytes, the first of
		// them zero.
		byte[] bytes = new byte[bits.length() / 8 + 1];
		for (int i = 0; i < bits.length(); i++) {
			if (bits.get(i)) {
				bytes[bytes.length - i / 8 - 1] |= 1 << (i % 8);
			}
		}
		return bytes;
	}

	public static BitSet binaryString2BitSet(String binStr, BitSet bitset) {
		if (binStr.length() == 0) {
			throw new NumberFormatException();
		}

		if (bitset == null) {
			bitset = new BitSet();
		}

		// A reused BitSet is cleared first so that bits from its old value do not survive into the
		// new one.
		bitset.clear();

		// The string is read from its last character, so "110" sets bits 1 and 2 and leaves bit 0
		// clear.
		for (int i = binStr.length() - 1, j = 0; i >= 0; --i, ++j) {
			char c = binStr.charAt(i);
			switch (c) {
			case '0':
				bitset.clear(j);
				break;
			case '1':
				bitset.set(j);
				break;
			default:
				throw new NumberFormatException();
			}
		}

		return bitset;
	}

	public static BitSet decimalString2BitSet(String decStr, BitSet bitset) {
		if (decStr.length() == 0) {
			throw new NumberFormatException();
		}

		// Emptiness is checked both before and after trimming, so whitespace-only text also
		// throws; a leading minus is refused because the BitSet holds no sign.
		decStr = decStr.trim();

		if (decStr.length() == 0 || decStr.charAt(0) == '-') {
			throw new NumberFormatException();
		}

		BigInteger bigInt = new BigInteger(decStr, 10);

		return binaryString2BitSet(bigInt.toString(2), bitset);
	}

	public static BitSet hexString2BitSet(String hexStr, BitSet bitset) {
		if (hexStr.length() == 0) {
			throw new NumberFormatException();
		}

		// BigInteger throws NumberFormatException for any character that is not a hex digit.
		BigInteger bigInt = new BigInteger(hexStr, 16);

		return binaryString2BitSet(bigInt.toString(2), bitset);
	}

	public static String bitSet2HexString(BitSet bitset) {
		if (bitset.length() == 0) {
			return ZERO_VALUE;
		}

		StringBuffer sbuf = new StringBuffer();
		byte b = 0;

		// packs each group of 4 bits into one hex digit, least significant first
		for (int i = 0, bitsetLen = bitset.length(); i < bitsetLen; i++) {
			if (bitsetLen > i) {
				// The shift reduces to i % 4, placing bit i within the current nibble; bits
				// {0,1,2,3,4} give "f" then "1", reversed to "1f".
				b |= (bitset.get(i) ? 1 : 0) << (4 - ((4 - (i % 4))));
			}
			if (((i + 1) % 4 == 0) || ((i + 1) == bitsetLen)) {
				// Integer.toString with radix 16 produces lowercase digits.
				sbuf.append(Integer.toString(b, 16));
				b = 0;
			}
		}

		if (sbuf.length() == 0) {
			return ZERO_VALUE;
		}
		return sbuf.reverse().toString();
	}

	public static String bitSet2DecimalString(BitSet bitset) {
		if (bitset.length() == 0) {
			return ZERO_VALUE;
		}

		StringBuffer sbuf = new StringBuffer();

		// Bits are appended from the highest index down, so the text is most significant first, as
		// BigInteger expects.
		for (int i = bitset.length() - 1; i >= 0; i--) {
			sbuf.append(bitset.get(i) ? ONE_VALUE : ZERO_VALUE);
		}

		BigInteger bigInt = new BigInteger(sbuf.toString(), 2);

		return bigInt.toString(10);
	}

	public static String bitSet2BinaryString(BitSet bitset) {
		if (bitset.length() == 0) {
			return ZERO_VALUE;
		}

		StringBuffer sBuf = new StringBuffer();
		int bitsetLen = bitset.length();
		String bitValue = null;

		// Bits are appended from bit 0 upward and reversed at the end, so the most significant bit
		// comes first.
		for (int i = 0; i < bitsetLen; i++) {
			bitValue = bitset.get(i) ? ONE_VALUE : ZERO_VALUE;
			sBuf.append(bitValue);
		}
		if (sBuf.length() == 0) {
			return ZERO_VALUE;
		}
		return sBuf.reverse().toString();
	}

}
