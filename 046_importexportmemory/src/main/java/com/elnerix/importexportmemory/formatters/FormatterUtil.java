package com.elnerix.importexportmemory.formatters;

import com.elnerix.importexportmemory.model.IDataFormatter;

import java.math.BigInteger;
import java.util.Arrays;

/**
 * Conversions between values and the bytes of target memory, in either byte order
 * (IDataFormatter.BIG_ENDIAN or LITTLE_ENDIAN), and hex text helpers for the data formatters.
 */
public class FormatterUtil
{
	/**
	 * The low byte of the number written in the given radix, e.g. "FF" in radix 16 gives -1.
	 */
	public static byte convertCharArrayToByte(String value, int radix)
	{
		return (byte) Integer.parseInt(value.trim(), radix);
	}

	/**
	 * The two hex digits of the byte, e.g. -1 gives "ff".
	 */
	public static char[] convertByteToCharArray(byte value)
	{
		String hex = Integer.toHexString((value & 0xFF) | 0x100);
		return hex.substring(1).toCharArray();
	}

	public static byte[] convertShortToByteArray(short value, int endianness)
	{
		return toBytes(value, 2, endianness);
	}

	public static byte[] convertIntToByteArray(int value, int endianness)
	{
		return toBytes(value, 4, endianness);
	}

	public static byte[] convertLongToByteArray(long value, int endianness)
	{
		return toBytes(value, 8, endianness);
	}

	/**
	 * The 16 bytes of the value in two's complement.
	 */
	public static byte[] convertBigIntegerToByteArray(BigInteger value, int endianness)
	{
		return toBytes(value, value.signum() < 0 ? (byte) 0xFF : 0, endianness);
	}

	/**
	 * The 16 bytes of the non-negative value.
	 */
	public static byte[] convertUnsignedBigIntegerToByteArray(BigInteger value, int endianness)
	{
		return toBytes(value, (byte) 0, endianness);
	}

	public static short convertByteArrayToShort(byte[] bytes, int endianness)
	{
		return (short) convertByteArrayToLong(bytes, endianness);
	}

	public static int convertByteArrayToInt(byte[] bytes, int endianness)
	{
		return (int) convertByteArrayToLong(bytes, endianness);
	}

	/**
	 * The bytes as a number; fewer than 8 bytes give a non-negative value.
	 */
	public static long convertByteArrayToLong(byte[] bytes, int endianness)
	{
		byte[] ordered = bigEndian(bytes, endianness);
		long value = 0;
		for (byte b : ordered)
			value = (value << 8) | (b & 0xFF);
		return value;
	}

	public static BigInteger convertByteArrayToUnsignedBigInt(byte[] bytes, int endianness)
	{
		return new BigInteger(1, bigEndian(bytes, endianness));
	}

	public static BigInteger convertByteArrayToSignedBigInt(byte[] bytes, int endianness)
	{
		return new BigInteger(bigEndian(bytes, endianness));
	}

	/**
	 * The number of bytes the value needs, at least one; a signed value keeps room for its sign
	 * bit.
	 */
	public static int getNumberOfBytes(BigInteger value, boolean signed)
	{
		int bits = value.bitLength() + (signed ? 1 : 0);
		return Math.max(1, (bits + 7) / 8);
	}

	/**
	 * The length bytes from the offset; bytes past the end of the data are zero.
	 */
	public static byte[] getBytes(byte[] data, int offset, int length)
	{
		return Arrays.copyOfRange(data, offset, offset + length);
	}

	/**
	 * The hex digits in upper case, with leading zeros up to the width.
	 */
	public static String formatHexString(String hex, int width)
	{
		StringBuilder result = new StringBuilder();
		for (int i = hex.length(); i < width; i++)
			result.append('0');
		return result.append(hex.toUpperCase()).toString();
	}

	private static byte[] toBytes(long value, int size, int endianness)
	{
		byte[] bytes = new byte[size];
		for (int i = size - 1; i >= 0; i--)
		{
			bytes[i] = (byte) value;
			value >>= 8;
		}
		return bigEndian(bytes, endianness);
	}

	private static byte[] toBytes(BigInteger value, byte fill, int endianness)
	{
		byte[] magnitude = value.toByteArray();
		byte[] bytes = new byte[16];
		Arrays.fill(bytes, fill);
		int length = Math.min(magnitude.length, bytes.length);
		System.arraycopy(magnitude, magnitude.length - length, bytes, bytes.length - length, length);
		return bigEndian(bytes, endianness);
	}

	/**
	 * The bytes in big-endian order (reversed when they are little-endian). Reversing is its own
	 * inverse, so this also turns big-endian bytes into the given order.
	 */
	private static byte[] bigEndian(byte[] bytes, int endianness)
	{
		if (endianness != IDataFormatter.LITTLE_ENDIAN)
			return bytes;
		byte[] reversed = new byte[bytes.length];
		for (int i = 0; i < bytes.length; i++)
			reversed[i] = bytes[bytes.length - 1 - i];
		return reversed;
	}
}
