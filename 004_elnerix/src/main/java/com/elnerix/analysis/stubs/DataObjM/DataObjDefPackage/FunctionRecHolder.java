/*
 * Streamable holder for a single FunctionRec, so the struct can be returned through an out or
 * inout argument. Marshalling and the TypeCode come from FunctionRecHelper.
 */
package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

public final class FunctionRecHolder
	implements org.omg.CORBA.portable.Streamable
{
	public FunctionRec value = null;

	public FunctionRecHolder ()
	{
	}

	public FunctionRecHolder (FunctionRec initial)
	{
		value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = FunctionRecHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		FunctionRecHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return FunctionRecHelper.type ();
	}

}
