/*
 * Gives SignalMaskRec a mutable holder for CORBA out and inout arguments. The value starts as
 * null, and SignalMaskRecHelper performs every read and write and supplies the type.
 */
package com.elnerix.analysis.stubs.DataObjM.GPIOTrace_DataObjDefPackage;

/**
 * 
 *	Generated from IDL definition of struct "SignalMaskRec"
 */

public final class SignalMaskRecHolder	implements org.omg.CORBA.portable.Streamable
{
	public SignalMaskRec value = null;

	public SignalMaskRecHolder ()
	{
	}

	public SignalMaskRecHolder (final SignalMaskRec initial)
	{
		value = initial;
	}

	public void _read (final org.omg.CORBA.portable.InputStream i)
	{
		value = SignalMaskRecHelper.read (i);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream o)
	{
		SignalMaskRecHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return SignalMaskRecHelper.type ();
	}

}
