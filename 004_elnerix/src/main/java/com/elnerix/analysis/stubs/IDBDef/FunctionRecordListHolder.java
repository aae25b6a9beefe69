/*
 * Mutable container for a FunctionRecord array used as an out or inout argument. Reading, writing
 * and the TypeCode all come from FunctionRecordListHelper.
 */
package com.elnerix.analysis.stubs.IDBDef;

import org.omg.CORBA.TypeCode;

/**
 * Generated from IDL definition of alias "FunctionRecordList".
 */


public final class FunctionRecordListHolder
	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Null by Java default until a constructor or _read assigns it.
	 */
	public FunctionRecord[] value;

	public FunctionRecordListHolder()
	{
	}

	public FunctionRecordListHolder (final FunctionRecord[] initialValue)
	{
		value = initialValue;
	}

	public void _read (final org.omg.CORBA.portable.InputStream input)
	{
		value = FunctionRecordListHelper.read (input);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream output)
	{
		FunctionRecordListHelper.write (output,value);
	}

	public TypeCode _type()
	{
		return FunctionRecordListHelper.type ();
	}

}
