package com.elnerix.analysis.utils;

import java.math.BigInteger;

public class Address {
	private BigInteger	value;
	
	/*
	 *  Constructor that takes in byte array
	 */
	public Address(byte[] addr) {
		// Signum 1 reads the bytes as unsigned big-endian, so {0xFF} gives 255 rather than -1.
		value = new BigInteger(1, addr);
	}

	/*
	 *  Constructor that takes in hexadecimal string
	 */
	public Address(String hexValue) {
		hexValue = hexValue.trim();
		if (hexValue.startsWith("0x") || hexValue.startsWith("0X"))
			hexValue = hexValue.substring(2);
		// Anything but hex digits after the optional prefix, including an empty string, throws
		// NumberFormatException.
		value = new BigInteger(hexValue, 16);
	}
	
	/*
	 *  Constructor that takes in parameter in BigInteger
	 */
	public Address(BigInteger addrInt) {
		value = new BigInteger(addrInt.toByteArray());		
	}

	/**
	 * Return address in hexadecimal format
	 */
	public String toHexString() {
		String	result;
		 
		result = "0x" + value.toString(16).toUpperCase();
		
		return result;	
	}
	
    /**
     * Return address as decimal string
     */
    public String toULongString() {
        String	result;
         
        result = value.toString();
        
        return result;  
    }

    /**
     * Return address as BigInteger
     */
    public BigInteger	toBigInteger() {
    	return value;
    }
	
	public int compareTo(Address addr) {
		return value.compareTo(addr.value);
	}
	
	public Boolean equals(String hexValue) {
		hexValue = hexValue.trim();
		if (hexValue.startsWith("0x") || hexValue.startsWith("0X"))
			hexValue = hexValue.substring(2);
		hexValue = hexValue.toLowerCase();
		// Compared against lowercase hex without leading zeros, so "0x0010" does not match 16.
		return hexValue.equals(value.toString(16));
	}
	
	public byte[] encode() {
		return value.toByteArray();
	}
	
	public long longValue() {
		
		// Only the low 64 bits are kept.
		return value.longValue();
	}
}
