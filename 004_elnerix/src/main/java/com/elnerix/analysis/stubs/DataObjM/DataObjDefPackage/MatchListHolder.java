/*
 * Streamable holder for an int array named as a match list. Stream I/O and the TypeCode go through
 * MatchListHelper, and _read replaces value.
 */
package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

public final class MatchListHolder
	implements org.omg.CORBA.portable.Streamable
{
	 public int[] value = null;

	public MatchListHolder ()
	{
	}

	 public MatchListHolder (int[] initial)
	{
		value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = MatchListHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		MatchListHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return MatchListHelper.type ();
	}

}
