/*
 * Holds a single 64-bit group value as an IDL struct; it is zero unless set through the
 * constructor.
 */
package com.elnerix.analysis.stubs.DataObjM.GPIOTrace_DataObjDefPackage;

/**
 * 
 *	Generated from IDL definition of struct "EventGroupValueRec"
 */

public final class EventGroupValueRec
	implements org.omg.CORBA.portable.IDLEntity
{
	public long grValue = (long)0;

	public EventGroupValueRec ()
	{
	}

	public EventGroupValueRec (
		final long _grValue
	)
	{
		grValue = _grValue;
	}

}
