/*
 * Holder for a CovDataRec array whose encoding and TypeCode come from CovDataRecListHelper through
 * _read, _write and _type.
 */
package com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage;

/**
 *	Generated from IDL definition of alias "CovDataRecList"
 */

public final class CovDataRecListHolder
	implements org.omg.CORBA.portable.Streamable
{
	 public com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.CovDataRec[] value = null;

	public CovDataRecListHolder ()
	{
	}

	public CovDataRecListHolder (final com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.CovDataRec[] initial)
	{
		value = initial;
	}

	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		// Replaces the held array with the one the helper reads, so any earlier array reference is
		// dropped.
		value = CovDataRecListHelper.read (in);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		CovDataRecListHelper.write (out,value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return CovDataRecListHelper.type ();
	}

}
