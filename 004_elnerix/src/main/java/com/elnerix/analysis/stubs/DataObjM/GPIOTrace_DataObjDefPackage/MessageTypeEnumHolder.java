/*
 * Holds a MessageTypeEnum in a mutable box so CORBA can pass it as an out or inout parameter.
 * _read, _write and _type all go through MessageTypeEnumHelper.
 */
package com.elnerix.analysis.stubs.DataObjM.GPIOTrace_DataObjDefPackage;

/**
 * 
 *	Generated from IDL definition of enum "MessageTypeEnum"
 */

public final class MessageTypeEnumHolder	implements org.omg.CORBA.portable.Streamable
{
	public MessageTypeEnum value = null;

	public MessageTypeEnumHolder ()
	{
	}

	public MessageTypeEnumHolder (final MessageTypeEnum initial)
	{
		value = initial;
	}

	public void _read (final org.omg.CORBA.portable.InputStream i)
	{
		value = MessageTypeEnumHelper.read (i);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream o)
	{
		MessageTypeEnumHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return MessageTypeEnumHelper.type ();
	}

}
