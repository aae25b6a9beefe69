/*
 * Boxes a NexusTraceCntConfigs for CORBA out and inout parameters, delegating marshalling and the
 * type code to NexusTraceCntConfigsHelper.
 */
package com.elnerix.analysis.stubs.DataObjM.NexusTrace_DataObjDefPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 *	Generated from IDL definition of struct "NexusTraceCntConfigs"
 */

public final class NexusTraceCntConfigsHolder
	implements Streamable
{
	public NexusTraceCntConfigs value;

	public NexusTraceCntConfigsHolder ()
	{
		value = null;
	}

	public NexusTraceCntConfigsHolder (NexusTraceCntConfigs initial)
	{
		this.value = initial;
	}

	public void _read (InputStream i)
	{
		value = NexusTraceCntConfigsHelper.read (i);
	}

	public void _write (OutputStream o)
	{
		// With the default null value, this throws NullPointerException inside the helper's write,
		// so value must be set before writing.
		NexusTraceCntConfigsHelper.write (o, value);
	}

	public TypeCode _type ()
	{
		return NexusTraceCntConfigsHelper.type ();
	}

}
