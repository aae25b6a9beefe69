/*
 * Boxes a GroupValueRec array so a whole sequence can move through an out or inout parameter.
 * GroupValueRecListHelper supplies the stream format and the TypeCode.
 */
package com.elnerix.analysis.stubs.DataObjM.GPIOTrace_DataObjDefPackage;

/**
 * 
 *	Generated from IDL definition of alias "GroupValueRecList"
 */

public final class GroupValueRecListHolder	implements org.omg.CORBA.portable.Streamable
{
	public GroupValueRec[] value = null;

	public GroupValueRecListHolder ()
	{
	}

	public GroupValueRecListHolder (final GroupValueRec[] initial)
	{
		value = initial;
	}

	public void _read (final org.omg.CORBA.portable.InputStream i)
	{
		value = GroupValueRecListHelper.read (i);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream o)
	{
		GroupValueRecListHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return GroupValueRecListHelper.type ();
	}

}
