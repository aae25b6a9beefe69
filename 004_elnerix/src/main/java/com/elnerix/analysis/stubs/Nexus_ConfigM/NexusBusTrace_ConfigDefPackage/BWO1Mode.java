/*
 * Maps the integers 0 to 5 to six shared BWO1Mode instances, from O1_NO_COMPARE to O1_CMP_D64_A,
 * and converts back through value() and from_int(). Each constructor stores its instance at the
 * index equal to its value, so the lookup table is complete once class initialization has run all
 * six constant initializers.
 */
package com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefPackage;

import org.omg.CORBA.portable.IDLEntity;

/** 
 * Data Type to select Compare Mode for Owner-ID1 1. DATA value  2. Address value  3. Both
 */
public
class BWO1Mode
implements IDLEntity	
{
	private        int __value;
	/**
	 * Must match the number of constants: a constant with value 6 would fail with
	 * ArrayIndexOutOfBoundsException in the constructor.
	 */
	private static int __size = 6;
	private static BWO1Mode[] __array = new BWO1Mode [__size];

	public static final int _O1_NO_COMPARE = 0;
	public static final BWO1Mode O1_NO_COMPARE = new BWO1Mode(_O1_NO_COMPARE);
	public static final int _O1_CMP_D32 = 1;
	public static final BWO1Mode O1_CMP_D32 = new BWO1Mode(_O1_CMP_D32);
	public static final int _O1_CMP_A = 2;
	public static final BWO1Mode O1_CMP_A = new BWO1Mode(_O1_CMP_A);
	public static final int _O1_CMP_D32_A = 3;
	public static final BWO1Mode O1_CMP_D32_A = new BWO1Mode(_O1_CMP_D32_A);
	public static final int _O1_CMP_D64 = 4;
	public static final BWO1Mode O1_CMP_D64 = new BWO1Mode(_O1_CMP_D64);
	public static final int _O1_CMP_D64_A = 5;
	public static final BWO1Mode O1_CMP_D64_A = new BWO1Mode(_O1_CMP_D64_A);

	public int value ()
	{
		return __value;
	}

	public static BWO1Mode from_int (int value)
	{
		// from_int(5) yields O1_CMP_D64_A, while 6 throws BAD_PARAM.
		if (value >= 0 && value < __size)
			return __array[value];
		else
			throw new org.omg.CORBA.BAD_PARAM ();
	}

	protected BWO1Mode (int value)
	{
		__value = value;
		__array[__value] = this;
	}
} // class BWO1Mode
