/*
 * Wraps a byte array so it can be passed as a CORBA out or inout argument. Reading, writing and
 * the type code are all delegated to AddressHelper.
 */
package com.elnerix.analysis.stubs.DataObjM.NexusTrace_DataObjDefPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 *	Generated from IDL definition of alias "Address"
 */

public final class AddressHolder
	implements Streamable
{
	public byte[] value;

	public AddressHolder ()
	{
		value = null;
	}

	public AddressHolder (byte[] initial)
	{
		this.value = initial;
	}

	public void _read (InputStream i)
	{
		// Replaces the reference with the decoded array instead of filling the old array.
		value = AddressHelper.read (i);
	}

	public void _write (OutputStream o)
	{
		AddressHelper.write (o, value);
	}

	public TypeCode _type ()
	{
		return AddressHelper.type ();
	}

}
