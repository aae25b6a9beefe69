/*
 * Mutable holder that carries one CallPairRec through streaming calls, delegating _read, _write
 * and _type to CallPairRecHelper.
 */
package com.elnerix.analysis.stubs.DataObjM.CallPair_DataObjDefPackage;

/**
 *	Generated from IDL definition of struct "CallPairRec"
 */

public final class CallPairRecHolder
	implements org.omg.CORBA.portable.Streamable
{
	 public CallPairRec value = null;

	public CallPairRecHolder ()
	{
	}

	public CallPairRecHolder (final CallPairRec initial)
	{
		value = initial;
	}

	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		// Replaces value with a newly built record rather than filling the record held before.
		value = CallPairRecHelper.read (in);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		CallPairRecHelper.write (out,value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return CallPairRecHelper.type ();
	}

}
