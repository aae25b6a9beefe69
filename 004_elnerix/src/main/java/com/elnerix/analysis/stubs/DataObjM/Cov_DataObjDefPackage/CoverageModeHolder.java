/*
 * Holder carrying one CoverageMode through streaming calls, delegating _read, _write and _type to
 * CoverageModeHelper.
 */
package com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage;

/**
 *	Generated from IDL definition of enum "CoverageMode"
 */

public final class CoverageModeHolder
	implements org.omg.CORBA.portable.Streamable
{
	 public CoverageMode value = null;

	public CoverageModeHolder ()
	{
	}

	public CoverageModeHolder (final CoverageMode initial)
	{
		value = initial;
	}

	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		// Replaces value with the constant the helper reads from the stream.
		value = CoverageModeHelper.read (in);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		CoverageModeHelper.write (out,value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return CoverageModeHelper.type ();
	}

}
