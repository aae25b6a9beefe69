/*
 * Holder for an array of CallPairRec records that streams through CallPairRecListHelper, whose
 * read, write and type supply the encoding and the TypeCode for the whole array.
 */
package com.elnerix.analysis.stubs.DataObjM.CallPair_DataObjDefPackage;

/**
 *	Generated from IDL definition of alias "CallPairRecList"
 */

public final class CallPairRecListHolder
	implements org.omg.CORBA.portable.Streamable
{
	 public com.elnerix.analysis.stubs.DataObjM.CallPair_DataObjDefPackage.CallPairRec[] value = null;

	public CallPairRecListHolder ()
	{
	}

	public CallPairRecListHolder (final com.elnerix.analysis.stubs.DataObjM.CallPair_DataObjDefPackage.CallPairRec[] initial)
	{
		value = initial;
	}

	public void _read (final org.omg.CORBA.portable.InputStream in)
	{
		// Assigns the array the helper decodes, discarding whatever array was held before.
		value = CallPairRecListHelper.read (in);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream out)
	{
		CallPairRecListHelper.write (out,value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return CallPairRecListHelper.type ();
	}

}
