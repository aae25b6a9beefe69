/*
 * Streamable holder for an int array of match indices. _read replaces value with the array that
 * MatchIndicesHelper returns, and _write sends the current array through it.
 */
package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

public final class MatchIndicesHolder
	implements org.omg.CORBA.portable.Streamable
{
	 public int[] value = null;

	public MatchIndicesHolder ()
	{
	}

	 public MatchIndicesHolder (int[] initial)
	{
		value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = MatchIndicesHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		MatchIndicesHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return MatchIndicesHelper.type ();
	}

}
