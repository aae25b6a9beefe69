/*
 * Type-safe enumeration of three chip selects whose constants register themselves by code, so
 * from_int maps 0, 1 or 2 back to the same instance and throws BAD_PARAM for anything else.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage;

/**
 * Enumeration ChipSelect
 */
public class ChipSelect implements org.omg.CORBA.portable.IDLEntity
{
	private        int __value;
	private static int __size = 3;
	private static ChipSelect[] __array = new ChipSelect[__size];

	public static final int
		_CS1 = 0,
		_CS2 = 1,
		_CS3 = 2;

	public static final ChipSelect
		CS1 = new ChipSelect(0),
		CS2 = new ChipSelect(1),
		CS3 = new ChipSelect(2);

	public int value()
	{
		return __value;
	}

	public static ChipSelect from_int(int value)
	{
		if (value >= 0 && value < __size)
			return __array[value];
		else
			throw new org.omg.CORBA.BAD_PARAM();
	}

	protected ChipSelect(int value)
	{

		__value = value;
		// A subclass passing a code outside 0 to 2 fails here with ArrayIndexOutOfBoundsException.
		__array[__value] = this;
	}
};
