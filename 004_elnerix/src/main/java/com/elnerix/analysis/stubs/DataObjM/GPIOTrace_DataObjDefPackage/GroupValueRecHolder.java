/*
 * Lets a GroupValueRec travel by reference in CORBA calls. _read swaps in the record that
 * GroupValueRecHelper decodes, and _write and _type also defer to that helper.
 */
package com.elnerix.analysis.stubs.DataObjM.GPIOTrace_DataObjDefPackage;

/**
 * 
 *	Generated from IDL definition of struct "GroupValueRec"
 */

public final class GroupValueRecHolder	implements org.omg.CORBA.portable.Streamable
{
	public GroupValueRec value = null;

	public GroupValueRecHolder ()
	{
	}

	public GroupValueRecHolder (final GroupValueRec initial)
	{
		value = initial;
	}

	public void _read (final org.omg.CORBA.portable.InputStream i)
	{
		value = GroupValueRecHelper.read (i);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream o)
	{
		GroupValueRecHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return GroupValueRecHelper.type ();
	}

}
