/*
 * Gives GPIOTraceRec a mutable box for CORBA out and inout parameters. It delegates every stream
 * operation and the type lookup to GPIOTraceRecHelper, which fixes the field order.
 */
package com.elnerix.analysis.stubs.DataObjM.GPIOTrace_DataObjDefPackage;

/**
 * 
 *	Generated from IDL definition of struct "GPIOTraceRec"
 */

public final class GPIOTraceRecHolder	implements org.omg.CORBA.portable.Streamable
{
	public GPIOTraceRec value = null;

	public GPIOTraceRecHolder ()
	{
	}

	public GPIOTraceRecHolder (final GPIOTraceRec initial)
	{
		value = initial;
	}

	public void _read (final org.omg.CORBA.portable.InputStream i)
	{
		value = GPIOTraceRecHelper.read (i);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream o)
	{
		GPIOTraceRecHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return GPIOTraceRecHelper.type ();
	}

}
