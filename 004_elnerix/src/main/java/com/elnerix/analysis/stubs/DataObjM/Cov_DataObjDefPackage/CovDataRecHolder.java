/*
 * Holder that passes one CovDataRec through streaming calls, with _read, _write and _type
 * delegating to CovDataRecHelper.
 */
package com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage;

/**
 *	Generated from IDL definition of struct "CovDataRec"
 */

public final class CovDataRecHolder
	implements org.omg.CORBA.portable.Streamable
{
	 public CovDataRec value = null;

	public CovDataRecHolder ()
	{
	}

	public CovDataRecHolder (final CovDataRec initial)
	{
		value = initial;
	}

	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		// Overwrites value with a newly built record decoded from the stream.
		value = CovDataRecHelper.read (in);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		CovDataRecHelper.write (out,value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return CovDataRecHelper.type ();
	}

}
