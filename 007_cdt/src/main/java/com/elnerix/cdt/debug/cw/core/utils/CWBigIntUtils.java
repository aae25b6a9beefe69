/*
 * Static BigInteger helpers: half-open ranges, given as begin and length or as begin and end, are
 * intersected or tested for containment and overlap, and raw long values are converted to and from
 * BigInteger as unsigned 64-bit numbers.
 */
package com.elnerix.cdt.debug.cw.core.utils;

import com.elnerix.cdt.debug.cw.CWExceptionLogger;

import java.math.BigInteger;

/**
 * Provide extensions of BigInteger as general global utility 
 */
public class CWBigIntUtils {
	/** Use this to check for sign bit of 64 bit number and to mask number to positive of 64 bit number for conversion to BigInteger */
	private static final long LONG_MASK = 0x7FFFFFFFFFFFFFFFL;
	private static final byte SIGN_BIT = 63;
	
	/**
	 * Half-open range from begin up to end(); both fields start at zero, so a default Range is
	 * empty.
	 */
	public static class Range {
		public BigInteger begin = BigInteger.valueOf(0);
		public BigInteger len = BigInteger.valueOf(0);
		public BigInteger end() {
			return begin.add(len);
		}
		public Range() { }
		public Range(BigInteger b, BigInteger l) {
			begin = b;
			len = l;
		}
	}

	/** Provide intersection of two ranges */	
	public static Range intersection(Range r1, Range r2) {
		// Ranges intersect only when each starts before the other ends: begin 0 len 10 with begin
		// 5 len 10 gives begin 5, len 5, while touching or disjoint ranges give null.
		if ((r1.end().compareTo(r2.begin) > 0) && (r1.begin.compareTo(r2.end()) < 0)) {
			Range result = new Range();
			if (r1.begin.compareTo(r2.begin) <= 0) 
				result.begin = r2.begin;
			else 
				result.begin = r1.begin;
			if (r1.end().compareTo(r2.end()) <= 0) 
				result.len = r1.end().subtract(result.begin);
			else 
				result.len = r2.end().subtract(result.begin);
			return result;
		}
		return null;
	}

	public static boolean encompasses(BigInteger obegin, BigInteger oend, BigInteger ibegin, BigInteger iend) {
		// An empty or inverted range trips the assertion when assertions are enabled and otherwise
		// yields false.
		if ((obegin.compareTo(oend) < 0) && (ibegin.compareTo(iend) < 0)) {
			if ((obegin.compareTo(ibegin) <= 0) && (oend.compareTo(iend) >= 0)) 
				return true;
			else
				return false;
		} else {
			assert(false);
			return false;
		}
	}
	
	public static boolean overlaps(BigInteger first_begin, BigInteger first_end, BigInteger second_begin, BigInteger second_end) {
		// Ends are exclusive, so [0,4) and [4,8) do not overlap.
		if ((first_begin.compareTo(second_end) < 0) && (second_begin.compareTo(first_end) < 0))
			return true;
		return false;
	}

	public final static BigInteger ulongToBig(long uval) {
		BigInteger val;
		boolean signBit = (((uval >>> SIGN_BIT) != 0) ? true : false);
		if (signBit) {
			// The top bit is masked off and set again as bit 63, so -1L becomes 2^64-1 rather than
			// -1.
			val = BigInteger.valueOf(uval & LONG_MASK).setBit(SIGN_BIT);
		} else {
			val = BigInteger.valueOf(uval);
		}
		return val;
	}
	
	public final static long bigToULong(BigInteger val) {
		CWExceptionLogger.logAssert((val.signum() >= 0), "Marshalling negative BigInteger");
		// Only the low 64 bits are kept, so 2^64-1 comes back as -1L; a negative value is reported
		// through logAssert and is still converted.
		return val.longValue();
	}
}
