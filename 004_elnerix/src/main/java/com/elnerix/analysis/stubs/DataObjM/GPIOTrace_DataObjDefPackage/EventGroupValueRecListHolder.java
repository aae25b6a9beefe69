/*
 * Holds an EventGroupValueRec array so the whole sequence can be returned through an out or inout
 * parameter. Marshalling and the type code are delegated to EventGroupValueRecListHelper.
 */
package com.elnerix.analysis.stubs.DataObjM.GPIOTrace_DataObjDefPackage;

/**
 * 
 *	Generated from IDL definition of alias "EventGroupValueRecList"
 */

public final class EventGroupValueRecListHolder	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * A plain array that the constructor stores by reference without copying, so later changes by
	 * the caller show through here.
	 */
	public EventGroupValueRec[] value = null;

	public EventGroupValueRecListHolder ()
	{
	}

	public EventGroupValueRecListHolder (final EventGroupValueRec[] initial)
	{
		value = initial;
	}

	public void _read (final org.omg.CORBA.portable.InputStream i)
	{
		value = EventGroupValueRecListHelper.read (i);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream o)
	{
		EventGroupValueRecListHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return EventGroupValueRecListHelper.type ();
	}

}
