/*
 * Enumeration of ten coverage outcomes, from NOT_COVERED through NOT_INSTRUMENTED, each a
 * singleton carrying an int code from 0 to 9; from_int turns a code back into its instance and
 * value() gives the code.
 */
package com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage;

/**
 *	Generated from IDL definition of enum "CoverageLogic"
 */

public class CoverageLogic
	implements org.omg.CORBA.portable.IDLEntity
{
	private        int __value;
	/**
	 * Must equal the number of constants: the array is sized from it and from_int uses it as the
	 * upper bound, so adding a constant without raising it makes class initialization fail when
	 * that constant stores itself past the end of the array.
	 */
	private static int __size = 10;
	private static CoverageLogic[] __array = new CoverageLogic [__size];

	public static final int _NOT_COVERED = 0;
	public static final CoverageLogic NOT_COVERED = new CoverageLogic(_NOT_COVERED);
	public static final int _COVERED_FALSE = 1;
	public static final CoverageLogic COVERED_FALSE = new CoverageLogic(_COVERED_FALSE);
	public static final int _COVERED_TRUE = 2;
	public static final CoverageLogic COVERED_TRUE = new CoverageLogic(_COVERED_TRUE);
	public static final int _COVERED_TRUE_AND_FALSE = 3;
	public static final CoverageLogic COVERED_TRUE_AND_FALSE = new CoverageLogic(_COVERED_TRUE_AND_FALSE);
	public static final int _COVERED_NO_DECISION = 4;
	public static final CoverageLogic COVERED_NO_DECISION = new CoverageLogic(_COVERED_NO_DECISION);
	public static final int _COVERED_CASE = 5;
	public static final CoverageLogic COVERED_CASE = new CoverageLogic(_COVERED_CASE);
	public static final int _COVERED_MASKING = 6;
	public static final CoverageLogic COVERED_MASKING = new CoverageLogic(_COVERED_MASKING);
	public static final int _PARTIALLY_COVERED = 7;
	public static final CoverageLogic PARTIALLY_COVERED = new CoverageLogic(_PARTIALLY_COVERED);
	public static final int _NOT_COVERABLE = 8;
	public static final CoverageLogic NOT_COVERABLE = new CoverageLogic(_NOT_COVERABLE);
	public static final int _NOT_INSTRUMENTED = 9;
	public static final CoverageLogic NOT_INSTRUMENTED = new CoverageLogic(_NOT_INSTRUMENTED);

	public int value ()
	{
		return __value;
	}

	public static CoverageLogic from_int (int value)
	{
		// Accepts codes 0 through 9; from_int(3) returns COVERED_TRUE_AND_FALSE, while -1 or 10
		// throws BAD_PARAM.
		if (value >= 0 && value < __size)
		{
			return __array[value];
		}
		else
		{
			throw new org.omg.CORBA.BAD_PARAM ();
		}
	}

	protected CoverageLogic (int value)
	{
		__value = value;
		// Each constant stores itself at its code's slot during static initialization, filling the
		// table that from_int reads.
		__array[__value] = this;
	} // ctor

} // class CoverageLogic
