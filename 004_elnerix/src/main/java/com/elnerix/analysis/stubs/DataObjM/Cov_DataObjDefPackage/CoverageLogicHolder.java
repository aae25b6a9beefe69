/*
 * Holder carrying one CoverageLogic through streaming calls, with _read, _write and _type handed
 * to CoverageLogicHelper.
 */
package com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage;

/**
 *	Generated from IDL definition of enum "CoverageLogic"
 */

public final class CoverageLogicHolder
	implements org.omg.CORBA.portable.Streamable
{
	 public CoverageLogic value = null;

	public CoverageLogicHolder ()
	{
	}

	public CoverageLogicHolder (final CoverageLogic initial)
	{
		value = initial;
	}

	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		// Overwrites value with whatever constant the helper decodes from the stream.
		value = CoverageLogicHelper.read (in);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		CoverageLogicHelper.write (out,value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return CoverageLogicHelper.type ();
	}

}
