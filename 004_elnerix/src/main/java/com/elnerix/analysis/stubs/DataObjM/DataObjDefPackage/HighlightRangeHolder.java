/*
 * Holder that lets one HighlightRange be passed as an out or inout CORBA argument. It forwards
 * _read, _write and _type to HighlightRangeHelper and keeps nothing besides value.
 */
package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

public final class HighlightRangeHolder
	implements org.omg.CORBA.portable.Streamable
{
	public HighlightRange value = null;

	public HighlightRangeHolder ()
	{
	}

	public HighlightRangeHolder (HighlightRange initial)
	{
		value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = HighlightRangeHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		HighlightRangeHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return HighlightRangeHelper.type ();
	}

}
