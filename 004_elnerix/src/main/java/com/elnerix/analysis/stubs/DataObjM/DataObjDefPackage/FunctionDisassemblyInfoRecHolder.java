/*
 * Holder for one FunctionDisassemblyInfoRec, used to pass the struct as an out or inout argument.
 * _read replaces value with a newly read struct; _write and _type delegate to
 * FunctionDisassemblyInfoRecHelper.
 */
package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

public final class FunctionDisassemblyInfoRecHolder
	implements org.omg.CORBA.portable.Streamable
{
	public FunctionDisassemblyInfoRec value = null;

	public FunctionDisassemblyInfoRecHolder ()
	{
	}

	public FunctionDisassemblyInfoRecHolder (FunctionDisassemblyInfoRec initial)
	{
		value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = FunctionDisassemblyInfoRecHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		FunctionDisassemblyInfoRecHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return FunctionDisassemblyInfoRecHelper.type ();
	}

}
