/*
 * Mutable container for one FunctionRecord used as an out or inout argument. _read, _write and
 * _type delegate to FunctionRecordHelper, so the holder follows that helper's field order.
 */
package com.elnerix.analysis.stubs.IDBDef;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class FunctionRecordHolder
	implements Streamable
{
	/**
	 * Null until a constructor or _read assigns it.
	 */
	public FunctionRecord value = null;

	public FunctionRecordHolder()
	{
	}

	public FunctionRecordHolder (final FunctionRecord initialValue)
	{
		value = initialValue;
	}

	public void _read (final InputStream input)
	{
		value = FunctionRecordHelper.read(input);
	}

	public void _write (final OutputStream output)
	{
		FunctionRecordHelper.write(output, value);
	}

	public TypeCode _type()
	{
		return FunctionRecordHelper.type();
	}

}
