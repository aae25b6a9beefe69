/*
 * Two-value enumeration, FUNCTION_COVERAGE as 0 and FILE_COVERAGE as 1, whose constructor
 * registers each instance so that from_int can map a code back to it.
 */
package com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage;

/**
 *	Generated from IDL definition of enum "CoverageMode"
 */

public class CoverageMode
	implements org.omg.CORBA.portable.IDLEntity
{
	private        int __value;
	private static int __size = 2;
	private static CoverageMode[] __array = new CoverageMode [__size];

	public static final int _FUNCTION_COVERAGE = 0;
	public static final CoverageMode FUNCTION_COVERAGE = new CoverageMode(_FUNCTION_COVERAGE);
	public static final int _FILE_COVERAGE = 1;
	public static final CoverageMode FILE_COVERAGE = new CoverageMode(_FILE_COVERAGE);

	public int value ()
	{
		return __value;
	}

	public static CoverageMode from_int (int value)
	{
		// Only 0 and 1 pass; from_int(1) returns FILE_COVERAGE, while from_int(2) throws
		// BAD_PARAM.
		if (value >= 0 && value < __size)
		{
			return __array[value];
		}
		else
		{
			throw new org.omg.CORBA.BAD_PARAM ();
		}
	}

	protected CoverageMode (int value)
	{
		__value = value;
		__array[__value] = this;
	} // ctor

} // class CoverageMode
