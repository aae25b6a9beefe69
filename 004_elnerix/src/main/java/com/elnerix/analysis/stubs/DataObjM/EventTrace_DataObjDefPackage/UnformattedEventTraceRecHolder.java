/*
 * Wraps an UnformattedEventTraceRec in a mutable Streamable so it can travel as an out or inout
 * argument. Each of _read, _write and _type forwards to UnformattedEventTraceRecHelper.
 */
package com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage;

/**
 * 
 *	Generated from IDL definition of struct "UnformattedEventTraceRec"
 */

public final class UnformattedEventTraceRecHolder	implements org.omg.CORBA.portable.Streamable
{
	public UnformattedEventTraceRec value = null;

	public UnformattedEventTraceRecHolder ()
	{
	}

	public UnformattedEventTraceRecHolder (final UnformattedEventTraceRec initial)
	{
		value = initial;
	}

	/**
	 * Replaces the held reference with whatever the helper decodes; an existing record object is
	 * not filled in place.
	 */
	public void _read (final org.omg.CORBA.portable.InputStream i)
	{
		value = UnformattedEventTraceRecHelper.read (i);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream o)
	{
		UnformattedEventTraceRecHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return UnformattedEventTraceRecHelper.type ();
	}

}
