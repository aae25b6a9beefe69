/*
 * Holds an array of NexusTraceRec so a whole list can travel as a CORBA out or inout argument.
 * Reading, writing and the type code are delegated to NexusTraceRecListHelper.
 */
package com.elnerix.analysis.stubs.DataObjM.NexusTrace_DataObjDefPackage;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;
import org.omg.CORBA.portable.Streamable;

/**
 *	Generated from IDL definition of alias "NexusTraceRecList"
 */

public final class NexusTraceRecListHolder
	implements Streamable
{
	public com.elnerix.analysis.stubs.DataObjM.NexusTrace_DataObjDefPackage.NexusTraceRec[] value;

	public NexusTraceRecListHolder ()
	{
		value = null;
	}

	public NexusTraceRecListHolder (com.elnerix.analysis.stubs.DataObjM.NexusTrace_DataObjDefPackage.NexusTraceRec[] initial)
	{
		this.value = initial;
	}

	public void _read (InputStream i)
	{
		// The array reference is replaced by whatever the helper decodes, so callers holding the
		// old array keep its former contents.
		value = NexusTraceRecListHelper.read (i);
	}

	public void _write (OutputStream o)
	{
		NexusTraceRecListHelper.write (o, value);
	}

	public TypeCode _type ()
	{
		return NexusTraceRecListHelper.type ();
	}

}
