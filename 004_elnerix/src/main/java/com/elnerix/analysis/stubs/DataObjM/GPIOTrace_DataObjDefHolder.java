/*
 * Carries one GPIOTrace_DataObjDef reference for CORBA out and inout parameters; _read and _write
 * fill or send the public value through GPIOTrace_DataObjDefHelper, and _type returns that
 * helper's TypeCode.
 */
package com.elnerix.analysis.stubs.DataObjM;

public final class GPIOTrace_DataObjDefHolder	implements org.omg.CORBA.portable.Streamable
{
	public GPIOTrace_DataObjDef value;

	public GPIOTrace_DataObjDefHolder ()
	{
	}
	public GPIOTrace_DataObjDefHolder (final GPIOTrace_DataObjDef initial)
	{
		value = initial;
	}
	public void _read(final org.omg.CORBA.portable.InputStream in)
	{
		value = GPIOTrace_DataObjDefHelper.read(in);
	}
	public void _write(final org.omg.CORBA.portable.OutputStream out)
	{
		GPIOTrace_DataObjDefHelper.write(out,value);
	}
	public org.omg.CORBA.TypeCode _type()
	{
		return GPIOTrace_DataObjDefHelper.type();
	}
}
