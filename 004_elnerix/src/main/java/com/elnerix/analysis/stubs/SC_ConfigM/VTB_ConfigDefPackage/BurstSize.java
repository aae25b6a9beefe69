/*
 * Type-safe enumeration of four burst sizes: each constant registers itself in a static table
 * under its code, so from_int(0..3) returns the shared instance and value() gives the code back.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage;

/**
 * Enumeration BurstSize
 */
public class BurstSize implements org.omg.CORBA.portable.IDLEntity
{
	private        int __value;
	private static int __size = 4;
	/**
	 * Declared before the constants so the table already exists when their constructors store into
	 * it; moved below them, it would still be null and class initialization would fail.
	 */
	private static BurstSize[] __array = new BurstSize[__size];

	public static final int
		_BS1 = 0,
		_BS2 = 1,
		_BS3 = 2,
		_BS4 = 3;

	public static final BurstSize
		BS1 = new BurstSize(0),
		BS2 = new BurstSize(1),
		BS3 = new BurstSize(2),
		BS4 = new BurstSize(3);

	public int value()
	{
		return __value;
	}

	public static BurstSize from_int(int value)
	{
		if (value >= 0 && value < __size)
			return __array[value];
		else
			throw new org.omg.CORBA.BAD_PARAM();
	}

	protected BurstSize(int value)
	{

		__value = value;
		__array[__value] = this;
	}
};
