/*
 * Wraps a SigNameRec so it can be returned through a CORBA parameter. SigNameRecHelper performs
 * all the marshalling and provides the TypeCode.
 */
package com.elnerix.analysis.stubs.DataObjM.GPIOTrace_DataObjDefPackage;

/**
 * 
 *	Generated from IDL definition of struct "SigNameRec"
 */

public final class SigNameRecHolder	implements org.omg.CORBA.portable.Streamable
{
	public SigNameRec value = null;

	public SigNameRecHolder ()
	{
	}

	public SigNameRecHolder (final SigNameRec initial)
	{
		value = initial;
	}

	public void _read (final org.omg.CORBA.portable.InputStream i)
	{
		value = SigNameRecHelper.read (i);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream o)
	{
		SigNameRecHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return SigNameRecHelper.type ();
	}

}
