/*
 * Carries one HCS08Trace_DataObjDef reference for CORBA out and inout parameters; _read and _write
 * fill or send the public value through HCS08Trace_DataObjDefHelper, and _type returns its
 * TypeCode.
 */
package com.elnerix.analysis.stubs.DataObjM;

public final class HCS08Trace_DataObjDefHolder	implements org.omg.CORBA.portable.Streamable
{
	public HCS08Trace_DataObjDef value;

	public HCS08Trace_DataObjDefHolder ()
	{
	}
	public HCS08Trace_DataObjDefHolder (final HCS08Trace_DataObjDef initial)
	{
		value = initial;
	}
	public void _read(final org.omg.CORBA.portable.InputStream in)
	{
		value = HCS08Trace_DataObjDefHelper.read(in);
	}
	public void _write(final org.omg.CORBA.portable.OutputStream out)
	{
		HCS08Trace_DataObjDefHelper.write(out,value);
	}
	public org.omg.CORBA.TypeCode _type()
	{
		return HCS08Trace_DataObjDefHelper.type();
	}
}
