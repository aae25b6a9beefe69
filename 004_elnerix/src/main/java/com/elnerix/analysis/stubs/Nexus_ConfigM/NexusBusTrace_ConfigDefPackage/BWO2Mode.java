/*
 * Maps the integers 0 to 3 to four shared BWO2Mode instances, from O2_NO_COMPARE to O2_CMP_D32_A,
 * and back through value() and from_int(). Unlike BWO1Mode it has no D64 constants, so its table
 * has four slots rather than six.
 */
package com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage;

import org.omg.CORBA.portable.IDLEntity;

/** 
 * Data Type to select Compare Mode for Owner-ID2 1. DATA value  2. Address value  3. Both
 */
public
class BWO2Mode
implements IDLEntity	
{
	private        int __value;
	private static int __size = 4;
	private static BWO2Mode[] __array = new BWO2Mode [__size];

	public static final int _O2_NO_COMPARE = 0;
	public static final BWO2Mode O2_NO_COMPARE = new BWO2Mode(_O2_NO_COMPARE);
	public static final int _O2_CMP_D32 = 1;
	public static final BWO2Mode O2_CMP_D32 = new BWO2Mode(_O2_CMP_D32);
	public static final int _O2_CMP_A = 2;
	public static final BWO2Mode O2_CMP_A = new BWO2Mode(_O2_CMP_A);
	public static final int _O2_CMP_D32_A = 3;
	public static final BWO2Mode O2_CMP_D32_A = new BWO2Mode(_O2_CMP_D32_A);

	public int value ()
	{
		return __value;
	}

	public static BWO2Mode from_int (int value)
	{
		// from_int(3) yields O2_CMP_D32_A, while 4 throws BAD_PARAM.
		if (value >= 0 && value < __size)
			return __array[value];
		else
			throw new org.omg.CORBA.BAD_PARAM ();
	}

	protected BWO2Mode (int value)
	{
		__value = value;
		// Registers this instance under its value; a value of 4 or more would not fit the
		// four-slot array.
		__array[__value] = this;
	}
} // class BWO2Mode
