/*
 * Mutable container for a FileRecord array used as an out or inout argument. Stream reads, writes
 * and the TypeCode all come from FileRecordListHelper.
 */
package com.elnerix.analysis.stubs.IDBDef;

import org.omg.CORBA.TypeCode;

/**
 * Generated from IDL definition of alias "FileRecordList".
 */


public final class FileRecordListHolder
	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Null by Java default when the no-argument constructor is used, until _read assigns it.
	 */
	public FileRecord[] value;

	public FileRecordListHolder()
	{
	}

	public FileRecordListHolder (final FileRecord[] initialValue)
	{
		value = initialValue;
	}

	public void _read (final org.omg.CORBA.portable.InputStream input)
	{
		value = FileRecordListHelper.read (input);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream output)
	{
		FileRecordListHelper.write (output,value);
	}

	public TypeCode _type()
	{
		return FileRecordListHelper.type ();
	}

}
