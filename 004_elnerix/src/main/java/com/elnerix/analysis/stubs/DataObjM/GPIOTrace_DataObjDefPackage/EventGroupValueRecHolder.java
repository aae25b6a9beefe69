/*
 * Lets an EventGroupValueRec be passed by reference in CORBA calls by holding it in a public
 * field. All stream work and the type code come from EventGroupValueRecHelper.
 */
package com.elnerix.analysis.stubs.DataObjM.GPIOTrace_DataObjDefPackage;

/**
 * 
 *	Generated from IDL definition of struct "EventGroupValueRec"
 */

public final class EventGroupValueRecHolder	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Null after the no-argument constructor, so callers that write must assign it first.
	 */
	public EventGroupValueRec value = null;

	public EventGroupValueRecHolder ()
	{
	}

	public EventGroupValueRecHolder (final EventGroupValueRec initial)
	{
		value = initial;
	}

	public void _read (final org.omg.CORBA.portable.InputStream i)
	{
		value = EventGroupValueRecHelper.read (i);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream o)
	{
		EventGroupValueRecHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return EventGroupValueRecHelper.type ();
	}

}
