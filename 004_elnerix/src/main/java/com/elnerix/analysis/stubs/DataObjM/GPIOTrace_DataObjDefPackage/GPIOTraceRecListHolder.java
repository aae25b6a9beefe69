/*
 * Wraps a GPIOTraceRec array so a sequence of trace entries can be returned through a parameter.
 * GPIOTraceRecListHelper supplies the encoding and the TypeCode.
 */
package com.elnerix.analysis.stubs.DataObjM.GPIOTrace_DataObjDefPackage;

/**
 * 
 *	Generated from IDL definition of alias "GPIOTraceRecList"
 */

public final class GPIOTraceRecListHolder	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Kept as the caller's array reference without a copy; it is null until assigned or read.
	 */
	public GPIOTraceRec[] value = null;

	public GPIOTraceRecListHolder ()
	{
	}

	public GPIOTraceRecListHolder (final GPIOTraceRec[] initial)
	{
		value = initial;
	}

	public void _read (final org.omg.CORBA.portable.InputStream i)
	{
		value = GPIOTraceRecListHelper.read (i);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream o)
	{
		GPIOTraceRecListHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return GPIOTraceRecListHelper.type ();
	}

}
