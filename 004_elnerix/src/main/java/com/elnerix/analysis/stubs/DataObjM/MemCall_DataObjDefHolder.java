/*
 * Carries one MemCall_DataObjDef reference for CORBA out and inout parameters; _read and _write
 * move the public value through MemCall_DataObjDefHelper, and _type returns its TypeCode.
 */
package com.elnerix.analysis.stubs.DataObjM;

public final class MemCall_DataObjDefHolder	implements org.omg.CORBA.portable.Streamable
{
	public MemCall_DataObjDef value;

	public MemCall_DataObjDefHolder ()
	{
	}
	public MemCall_DataObjDefHolder (final MemCall_DataObjDef initial)
	{
		value = initial;
	}
	public void _read(final org.omg.CORBA.portable.InputStream in)
	{
		value = MemCall_DataObjDefHelper.read(in);
	}
	public void _write(final org.omg.CORBA.portable.OutputStream out)
	{
		MemCall_DataObjDefHelper.write(out,value);
	}
	public org.omg.CORBA.TypeCode _type()
	{
		return MemCall_DataObjDefHelper.type();
	}
}
