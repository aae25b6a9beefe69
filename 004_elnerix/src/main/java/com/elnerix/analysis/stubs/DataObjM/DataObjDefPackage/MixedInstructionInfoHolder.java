/*
 * Holder that lets one MixedInstructionInfo be passed as an out or inout CORBA argument. _read
 * replaces value with the struct that MixedInstructionInfoHelper reads, and _write and _type use
 * the same helper.
 */
package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

public final class MixedInstructionInfoHolder
	implements org.omg.CORBA.portable.Streamable
{
	public MixedInstructionInfo value = null;

	public MixedInstructionInfoHolder ()
	{
	}

	public MixedInstructionInfoHolder (MixedInstructionInfo initial)
	{
		value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = MixedInstructionInfoHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		MixedInstructionInfoHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return MixedInstructionInfoHelper.type ();
	}

}
