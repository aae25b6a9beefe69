/*
 * Enumeration of six coverage levels, each a singleton holding an int code from 0 to 5; value()
 * gives the code and from_int maps a code back to its instance.
 */
package com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage;

/**
 *	Generated from IDL definition of enum "CoverageLevel"
 */

public class CoverageLevel
	implements org.omg.CORBA.portable.IDLEntity
{
	private        int __value;
	private static int __size = 6;
	/**
	 * Lookup table that the constructor fills as each constant initializes; __size and __array are
	 * declared above the constants so that they exist before the constant initializers run.
	 */
	private static CoverageLevel[] __array = new CoverageLevel [__size];

	public static final int _NO_COVERAGE = 0;
	public static final CoverageLevel NO_COVERAGE = new CoverageLevel(_NO_COVERAGE);
	public static final int _SC_STATEMENT_COVERAGE = 1;
	public static final CoverageLevel SC_STATEMENT_COVERAGE = new CoverageLevel(_SC_STATEMENT_COVERAGE);
	public static final int _SC_BLOCK_COVERAGE = 2;
	public static final CoverageLevel SC_BLOCK_COVERAGE = new CoverageLevel(_SC_BLOCK_COVERAGE);
	public static final int _DC_COVERAGE = 3;
	public static final CoverageLevel DC_COVERAGE = new CoverageLevel(_DC_COVERAGE);
	public static final int _MCDC_COVERAGE = 4;
	public static final CoverageLevel MCDC_COVERAGE = new CoverageLevel(_MCDC_COVERAGE);
	public static final int _MCDC_MASK_COVERAGE = 5;
	public static final CoverageLevel MCDC_MASK_COVERAGE = new CoverageLevel(_MCDC_MASK_COVERAGE);

	public int value ()
	{
		return __value;
	}

	public static CoverageLevel from_int (int value)
	{
		// Codes outside 0 to 5 raise BAD_PARAM; for example from_int(3) returns DC_COVERAGE, while
		// from_int(6) throws.
		if (value >= 0 && value < __size)
		{
			return __array[value];
		}
		else
		{
			throw new org.omg.CORBA.BAD_PARAM ();
		}
	}

	protected CoverageLevel (int value)
	{
		__value = value;
		// Registers this instance in the slot for its code, which is the slot from_int reads.
		__array[__value] = this;
	} // ctor

} // class CoverageLevel
