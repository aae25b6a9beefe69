/*
 * Mutable container for one FileRecord, so it can serve as an out or inout argument. _read, _write
 * and _type all delegate to FileRecordHelper.
 */
package com.elnerix.analysis.stubs.IDBDef;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

public final class FileRecordHolder
	implements Streamable
{
	/**
	 * Null until a constructor or _read assigns it.
	 */
	public FileRecord value = null;

	public FileRecordHolder()
	{
	}

	public FileRecordHolder (final FileRecord initialValue)
	{
		value = initialValue;
	}

	public void _read (final InputStream input)
	{
		value = FileRecordHelper.read(input);
	}

	public void _write (final OutputStream output)
	{
		FileRecordHelper.write(output, value);
	}

	public TypeCode _type()
	{
		return FileRecordHelper.type();
	}

}
