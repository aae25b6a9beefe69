/*
 * Holder carrying one CoverageLevel through streaming calls, delegating reading, writing and its
 * TypeCode to CoverageLevelHelper.
 */
package com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage;

/**
 *	Generated from IDL definition of enum "CoverageLevel"
 */

public final class CoverageLevelHolder
	implements org.omg.CORBA.portable.Streamable
{
	 public CoverageLevel value = null;

	public CoverageLevelHolder ()
	{
	}

	public CoverageLevelHolder (final CoverageLevel initial)
	{
		value = initial;
	}

	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		// Replaces value with the constant the helper reads from the stream.
		value = CoverageLevelHelper.read (in);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		CoverageLevelHelper.write (out,value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return CoverageLevelHelper.type ();
	}

}
