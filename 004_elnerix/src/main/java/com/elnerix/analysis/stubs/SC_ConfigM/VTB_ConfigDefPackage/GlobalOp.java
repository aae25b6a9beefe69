/*
 * Type-safe enumeration of eight global operations; each constant stores itself in a static table
 * at its code, so from_int turns 0 through 7 into the shared instance and value() returns the
 * code.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.VTB_ConfigDefPackage;

/**
 * Enumeration GlobalOp
 */
public class GlobalOp implements org.omg.CORBA.portable.IDLEntity
{
	private        int __value;
	private static int __size = 8;
	private static GlobalOp[] __array = new GlobalOp[__size];

	public static final int
		_GOP1 = 0,
		_GOP2 = 1,
		_GOP3 = 2,
		_GOP4 = 3,
		_GOP5 = 4,
		_GOP6 = 5,
		_GOP7 = 6,
		_GOP8 = 7;

	public static final GlobalOp
		GOP1 = new GlobalOp(0),
		GOP2 = new GlobalOp(1),
		GOP3 = new GlobalOp(2),
		GOP4 = new GlobalOp(3),
		GOP5 = new GlobalOp(4),
		GOP6 = new GlobalOp(5),
		GOP7 = new GlobalOp(6),
		GOP8 = new GlobalOp(7);

	public int value()
	{
		return __value;
	}

	public static GlobalOp from_int(int value)
	{
		// Checked against __size, so from_int(8) or from_int(-1) throws BAD_PARAM instead of
		// indexing past the table.
		if (value >= 0 && value < __size)
			return __array[value];
		else
			throw new org.omg.CORBA.BAD_PARAM();
	}

	protected GlobalOp(int value)
	{

		__value = value;
		__array[__value] = this;
	}
};
