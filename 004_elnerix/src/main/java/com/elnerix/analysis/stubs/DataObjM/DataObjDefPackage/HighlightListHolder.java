/*
 * Streamable holder for an int array named as a highlight list. _read replaces value with the
 * array that HighlightListHelper reads, and _write sends the array back through the same helper.
 */
package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

public final class HighlightListHolder
	implements org.omg.CORBA.portable.Streamable
{
	 public int[] value = null;

	public HighlightListHolder ()
	{
	}

	 public HighlightListHolder (int[] initial)
	{
		value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = HighlightListHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		HighlightListHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return HighlightListHelper.type ();
	}

}
