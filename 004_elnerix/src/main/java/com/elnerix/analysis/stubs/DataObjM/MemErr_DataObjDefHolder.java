/*
 * Carries one MemErr_DataObjDef reference for CORBA out and inout parameters; _read and _write
 * move the public value through MemErr_DataObjDefHelper, and _type returns its TypeCode.
 */
package com.elnerix.analysis.stubs.DataObjM;

public final class MemErr_DataObjDefHolder	implements org.omg.CORBA.portable.Streamable
{
	public MemErr_DataObjDef value;

	public MemErr_DataObjDefHolder ()
	{
	}
	public MemErr_DataObjDefHolder (final MemErr_DataObjDef initial)
	{
		value = initial;
	}
	public void _read(final org.omg.CORBA.portable.InputStream in)
	{
		value = MemErr_DataObjDefHelper.read(in);
	}
	public void _write(final org.omg.CORBA.portable.OutputStream out)
	{
		MemErr_DataObjDefHelper.write(out,value);
	}
	public org.omg.CORBA.TypeCode _type()
	{
		return MemErr_DataObjDefHelper.type();
	}
}
