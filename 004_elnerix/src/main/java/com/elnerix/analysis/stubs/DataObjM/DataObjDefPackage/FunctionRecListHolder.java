/*
 * Streamable holder for a FunctionRec array. Each _read replaces value with a new array from
 * FunctionRecListHelper, and _write passes the current array to it.
 */
package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

public final class FunctionRecListHolder
	implements org.omg.CORBA.portable.Streamable
{
	 public FunctionRec[] value = null;

	public FunctionRecListHolder ()
	{
	}

	 public FunctionRecListHolder (FunctionRec[] initial)
	{
		value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = FunctionRecListHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		FunctionRecListHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return FunctionRecListHelper.type ();
	}

}
