/*
 * Mutable container for one Func reference used as an out or inout argument. Stream reads, writes
 * and the TypeCode all delegate to FuncHelper.
 */
package com.elnerix.analysis.stubs.IDBDef;

import org.omg.CORBA.TypeCode;

/**
 * Generated from IDL interface "Func".
 */


public final class FuncHolder
	implements org.omg.CORBA.portable.Streamable
{
	public Func value = null;

	public FuncHolder()
	{
	}

	public FuncHolder (final Func initialValue)
	{
		value = initialValue;
	}

	public void _read (final org.omg.CORBA.portable.InputStream input)
	{
		value = FuncHelper.read (input);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream output)
	{
		FuncHelper.write (output,value);
	}

	public TypeCode _type()
	{
		return FuncHelper.type ();
	}

}
