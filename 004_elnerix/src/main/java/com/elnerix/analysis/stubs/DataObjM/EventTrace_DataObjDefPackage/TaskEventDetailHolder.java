/*
 * Boxes a TaskEventDetail in a mutable Streamable so CORBA can pass it as an out or inout
 * parameter. Reading, writing and the type code are all handed to TaskEventDetailHelper, so the
 * wire layout is defined there and not here.
 */
package com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage;

/**
 * 
 *	Generated from IDL definition of alias "TaskEventDetail"
 */

public final class TaskEventDetailHolder	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Stays null until a constructor or _read assigns it, and _read replaces the reference
	 * outright.
	 */
	public TaskEventDetail value = null;

	public TaskEventDetailHolder ()
	{
	}

	public TaskEventDetailHolder (final TaskEventDetail initial)
	{
		value = initial;
	}

	public void _read (final org.omg.CORBA.portable.InputStream i)
	{
		value = TaskEventDetailHelper.read (i);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream o)
	{
		TaskEventDetailHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return TaskEventDetailHelper.type ();
	}

}
