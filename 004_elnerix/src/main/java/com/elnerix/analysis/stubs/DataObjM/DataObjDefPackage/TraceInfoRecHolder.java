/*
 * Holder that lets one TraceInfoRec be passed as an out or inout CORBA argument. Reading replaces
 * value with the struct that TraceInfoRecHelper returns, and writing and the TypeCode use the same
 * helper.
 */
package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

public final class TraceInfoRecHolder
	implements org.omg.CORBA.portable.Streamable
{
	public TraceInfoRec value = null;

	public TraceInfoRecHolder ()
	{
	}

	public TraceInfoRecHolder (TraceInfoRec initial)
	{
		value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = TraceInfoRecHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		TraceInfoRecHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return TraceInfoRecHelper.type ();
	}

}
