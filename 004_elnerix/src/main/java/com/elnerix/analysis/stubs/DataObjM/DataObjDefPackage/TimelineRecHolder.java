/*
 * Holder that lets one TimelineRec be passed as an out or inout CORBA argument. It delegates
 * _read, _write and _type to TimelineRecHelper, and _read replaces value.
 */
package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

public final class TimelineRecHolder
	implements org.omg.CORBA.portable.Streamable
{
	public TimelineRec value = null;

	public TimelineRecHolder ()
	{
	}

	public TimelineRecHolder (TimelineRec initial)
	{
		value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = TimelineRecHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		TimelineRecHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return TimelineRecHelper.type ();
	}

}
