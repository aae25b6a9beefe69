package com.elnerix.sa.ui.utils;

import java.math.BigInteger;

/**
 * A processor-independent address. An address should always be
 * non-negative, but the methods are written to support negative
 * numbers with undefined behavior for all operations that involve
 * 2's-complement notation.
 */
public class Address {

	private BigInteger value;
	
	public Address(BigInteger addrInt) {
		// Rebuilding from the two's-complement bytes keeps the sign, so a negative argument stays
		// negative.
		value = new BigInteger(addrInt.toByteArray());
	}
	
	public Address(byte[] addr) {
		// Signum 1 reads the bytes as an unsigned magnitude, so {0xFF} gives 255, not -1.
		value = new BigInteger(1, addr);
	}
	
	public Address(String hexValue) {
		
		hexValue = hexValue.trim();
		if((hexValue.startsWith("0x")) || (hexValue.startsWith("0X"))) {
			hexValue = hexValue.substring(2);
		}
		
		try {
			value = new BigInteger(hexValue, 16);
		}
		catch(NumberFormatException e) {
			value = null;
		}
		
	}
	
	public int compareTo(Address addr) {
		return value.compareTo(addr.value);
	}
	
	public byte[] encode() {
		return value.toByteArray();
	}
	
	public Boolean equals(String hexValue) {
		
		hexValue = hexValue.trim();
		if((hexValue.startsWith("0x")) || (hexValue.startsWith("0X"))) {
			hexValue = hexValue.substring(2);
		}
		hexValue = hexValue.toLowerCase();
		
		// toString(16) is lowercase with no leading zeros, so "0x00FF" does not match 255 but
		// "0xff" does.
		return (hexValue.equals(value.toString(16)));
	}
	
	public BigInteger toBigInteger() {
		return value;
	}
	
	public String toHexString() {
		String result = "0x" + value.toString(16).toUpperCase();
		return result;
	}
	
	public String toULongString() {
		String result = value.toString();
		return result;
	}
}
