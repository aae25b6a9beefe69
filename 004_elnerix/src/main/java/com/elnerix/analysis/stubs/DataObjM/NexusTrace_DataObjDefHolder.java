/*
 * Carries one NexusTrace_DataObjDef reference for CORBA out and inout parameters; _read and _write
 * fill or send the public value through NexusTrace_DataObjDefHelper, and _type returns its
 * TypeCode.
 */
package com.elnerix.analysis.stubs.DataObjM;

public final class NexusTrace_DataObjDefHolder	implements org.omg.CORBA.portable.Streamable
{
	public NexusTrace_DataObjDef value;

	public NexusTrace_DataObjDefHolder ()
	{
	}
	public NexusTrace_DataObjDefHolder (final NexusTrace_DataObjDef initial)
	{
		value = initial;
	}
	public void _read(final org.omg.CORBA.portable.InputStream in)
	{
		value = NexusTrace_DataObjDefHelper.read(in);
	}
	public void _write(final org.omg.CORBA.portable.OutputStream out)
	{
		NexusTrace_DataObjDefHelper.write(out,value);
	}
	public org.omg.CORBA.TypeCode _type()
	{
		return NexusTrace_DataObjDefHelper.type();
	}
}
