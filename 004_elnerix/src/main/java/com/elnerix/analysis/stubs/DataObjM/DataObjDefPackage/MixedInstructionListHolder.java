/*
 * Streamable holder for a MixedInstructionInfo array. Each _read swaps in the new array that
 * MixedInstructionListHelper reads, and _write sends the current array through that helper.
 */
package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

public final class MixedInstructionListHolder
	implements org.omg.CORBA.portable.Streamable
{
	 public MixedInstructionInfo[] value = null;

	public MixedInstructionListHolder ()
	{
	}

	 public MixedInstructionListHolder (MixedInstructionInfo[] initial)
	{
		value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = MixedInstructionListHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		MixedInstructionListHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return MixedInstructionListHelper.type ();
	}

}
