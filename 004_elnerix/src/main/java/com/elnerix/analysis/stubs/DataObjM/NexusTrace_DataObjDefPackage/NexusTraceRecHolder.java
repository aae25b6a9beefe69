/*
 * Boxes a NexusTraceRec for CORBA out and inout parameters; all stream and type work goes through
 * NexusTraceRecHelper.
 */
package com.elnerix.analysis.stubs.DataObjM.NexusTrace_DataObjDefPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 *	Generated from IDL definition of struct "NexusTraceRec"
 */

public final class NexusTraceRecHolder
	implements Streamable
{
	public NexusTraceRec value;

	public NexusTraceRecHolder ()
	{
		value = null;
	}

	public NexusTraceRecHolder (NexusTraceRec initial)
	{
		this.value = initial;
	}

	public void _read (InputStream i)
	{
		// Assigns a newly decoded record, discarding any previous object rather than updating it
		// in place.
		value = NexusTraceRecHelper.read (i);
	}

	public void _write (OutputStream o)
	{
		NexusTraceRecHelper.write (o, value);
	}

	public TypeCode _type ()
	{
		return NexusTraceRecHelper.type ();
	}

}
