/*
 * Holds a GroupRec so CORBA can fill or send it through an out or inout argument. Every read,
 * write and type request is forwarded to GroupRecHelper.
 */
package com.elnerix.analysis.stubs.DataObjM.GPIOTrace_DataObjDefPackage;

/**
 * 
 *	Generated from IDL definition of struct "GroupRec"
 */

public final class GroupRecHolder	implements org.omg.CORBA.portable.Streamable
{
	public GroupRec value = null;

	public GroupRecHolder ()
	{
	}

	public GroupRecHolder (final GroupRec initial)
	{
		value = initial;
	}

	public void _read (final org.omg.CORBA.portable.InputStream i)
	{
		value = GroupRecHelper.read (i);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream o)
	{
		GroupRecHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return GroupRecHelper.type ();
	}

}
