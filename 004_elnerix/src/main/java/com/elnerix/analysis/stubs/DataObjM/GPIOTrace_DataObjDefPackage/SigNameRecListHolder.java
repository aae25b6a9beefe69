/*
 * Carries a SigNameRec array by reference for CORBA out and inout parameters. Reading replaces the
 * array with the one SigNameRecListHelper decodes, and writing hands the current array to that
 * helper.
 */
package com.elnerix.analysis.stubs.DataObjM.GPIOTrace_DataObjDefPackage;

/**
 * 
 *	Generated from IDL definition of alias "SigNameRecList"
 */

public final class SigNameRecListHolder	implements org.omg.CORBA.portable.Streamable
{
	public SigNameRec[] value = null;

	public SigNameRecListHolder ()
	{
	}

	public SigNameRecListHolder (final SigNameRec[] initial)
	{
		value = initial;
	}

	public void _read (final org.omg.CORBA.portable.InputStream i)
	{
		value = SigNameRecListHelper.read (i);
	}

	public void _write (final org.omg.CORBA.portable.OutputStream o)
	{
		SigNameRecListHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return SigNameRecListHelper.type ();
	}

}
