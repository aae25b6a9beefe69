/*
 * Type-safe enumeration of three write modes: constants self-register by code, so from_int returns
 * the same instances and == comparison works, e.g. from_int(2) is WM3 while 3 or -1 throws
 * BAD_PARAM.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage;

/**
 * Enumeration WriteMode
 */
public class WriteMode implements org.omg.CORBA.portable.IDLEntity
{
	private        int __value;
	private static int __size = 3;
	private static WriteMode[] __array = new WriteMode[__size];

	public static final int
		_WM1 = 0,
		_WM2 = 1,
		_WM3 = 2;

	public static final WriteMode
		WM1 = new WriteMode(0),
		WM2 = new WriteMode(1),
		WM3 = new WriteMode(2);

	public int value()
	{
		return __value;
	}

	public static WriteMode from_int(int value)
	{
		if (value >= 0 && value < __size)
			return __array[value];
		else
			throw new org.omg.CORBA.BAD_PARAM();
	}

	protected WriteMode(int value)
	{

		__value = value;
		__array[__value] = this;
	}
};
