/*
 * Wraps a GroupRec array for passing as a CORBA out or inout parameter, with the encoding and the
 * TypeCode taken from GroupRecListHelper.
 */
package com.elnerix.analysis.stubs.DataObjM.GPIOTrace_DataObjDefPackage;

/**
 * 
 *	Generated from IDL definition of alias "GroupRecList"
 */

public final class GroupRecListHolder	implements org.omg.CORBA.portable.Streamable
{
	public GroupRec[] value = null;

	public GroupRecListHolder ()
	{
	}

	public GroupRecListHolder (final GroupRec[] initial)
	{
		value = initial;
	}

	public void _read (final org.omg.CORBA.portable.InputStream i)
	{
		value = GroupRecListHelper.read (i);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream o)
	{
		GroupRecListHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return GroupRecListHelper.type ();
	}

}
