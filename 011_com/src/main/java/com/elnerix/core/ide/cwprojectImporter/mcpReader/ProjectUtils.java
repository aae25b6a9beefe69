/*
 * Static helpers for the project reader: packing four-character type codes into ints and back,
 * reversing the byte order of shorts, ints and longs, reading and writing a variable-length
 * integer encoding, and measuring zero-terminated byte strings.
 */
package com.elnerix.core.ide.cwprojectImporter.mcpReader;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class ProjectUtils {
	/**
	 * Packs the low 8 bits of the first four chars, most significant first; for example, "ABCD"
	 * gives 0x41424344.
	 */
	public static int MWFOURCHAR(String s) {
		return (s.charAt(0) & 0x00FF) << 24 | (s.charAt(1) & 0x00FF) << 16
				| (s.charAt(2) & 0x00FF) << 8 | (s.charAt(3) & 0x00FF);
	}

	/**
	 * Falls back to the decimal value when any of the four extracted chars is an ISO control
	 * character.
	 */
	public static String GetFourChar(int t) {
		String type = "";
		char t1 = (char) ((t & 0xFF000000) >> 24);
		char t2 = (char) ((t & 0x00FF0000) >> 16);
		char t3 = (char) ((t & 0x0000FF00) >> 8);
		char t4 = (char) ((t & 0x000000FF) >> 0);
		if (Character.isISOControl(t1) || Character.isISOControl(t2)
				|| Character.isISOControl(t3) || Character.isISOControl(t4)) {
			type = Integer.toString(t);
		} else {
			type = type + t1;
			type = type + t2;
			type = type + t3;
			type = type + t4;
		}
		return type;
	}

	/**
	 * Reverses the four bytes; for example, 0x01020304 becomes 0x04030201.
	 */
	public static int swapInt(int i) {
		return (i & 0xFF000000) >>> 24 | (i & 0x00FF0000) >>> 8
				| (i & 0x0000FF00) << 8 | (i & 0x000000FF) << 24;
	}

	public static long swapLong(long i) {
		return (i & 0xFF00000000000000L) >>> 56 | (i & 0x00FF000000000000L) >>> 40 | (i & 0x0000FF0000000000L) >>> 24
				| (i & 0x000000FF00000000L) >>> 8  | (i & 0x00000000FF000000L) << 8  | (i & 0x0000000000FF0000L) << 24
				| (i & 0x000000000000FF00L) << 40 | (i & 0x00000000000000FFL) << 56;
	}

	public static short swapShort(short i) {
		return (short) ((i & 0xFF00) >>> 8 | (i & 0x00FF) << 8);
	}

	/**
	 * A first byte from 0x00 to 0x7F is the value 0 to 127. A first byte with top bits 10 joins
	 * the next byte into a 14-bit value, so 0x81 0x02 gives 258. 0xC0 is followed by a 32-bit
	 * value, and 0xC1 to 0xFF stand for -63 to -1.
	 */
	public static int readScalar(DataInputStream d) throws IOException {
		int scalar = 0;
		byte firstByte = d.readByte();
		if ((firstByte & 0x80) == 0) {
			scalar = firstByte;
		} else if ((firstByte & 0xC0) == 0xC0) {
			// 0xC0 marks a following 32 bit value, other values are small negatives
			if (firstByte == (byte) 0xC0) {
				scalar = d.readUnsignedByte();
				scalar = (scalar << 8) + d.readUnsignedByte();
				scalar = (scalar << 8) + d.readUnsignedByte();
				scalar = (scalar << 8) + d.readUnsignedByte();
			} else {
				scalar = firstByte;
			}
		} else if ((firstByte & 0xC0) == 0x80) {
			scalar = (firstByte & 0x7F);
			scalar = (scalar << 8) + d.readUnsignedByte();
		}

		return scalar;
	}

	public static void writeScalar(DataOutputStream d, int s) throws IOException {
		// Values from -63 to 127 take one byte, 128 to 16383 take two bytes with the top bit set,
		// and all other values take 0xC0 plus four bytes, matching readScalar.
		if (s < 1 - (1 << 6) || s > (1 << 7) - 1) {
			if (s < (1 << 7) || s > (1 << 14) - 1) {
				// 32 bits
				byte cc = (byte) 0xC0;
				d.write(cc);
				d.write((byte) ((s & 0xFF000000) >>> 24));
				d.write((byte) ((s & 0x00FF0000) >>> 16));
				d.write((byte) ((s & 0x0000FF00) >>> 8));
				d.write((byte) ((s & 0x000000FF)));
			} else {
				// 16 bits
				int ss = s;
				ss |= 0x8000;
				d.write((byte) ((ss & 0x0000FF00) >>> 8));
				d.write((byte) ((ss & 0x000000FF)));
			}
		} else {
			// 8 bits
			byte b = (byte) (s & 0x000000FF);
			d.write(b);
		}
	}

	/**
	 * Counts the bytes before the first zero, or the whole array when it has none.
	 */
	public static int strlen(byte[] b) {
		int sLen = 0;
		while (sLen < b.length && b[sLen] != 0)
			sLen++;
		return sLen;
	}

}
