/*
 * Streamable holder for an InstructionInfo array. Each _read swaps in the new array that
 * InstructionListHelper reads, and _write sends the current array through the same helper.
 */
package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

public final class InstructionListHolder
	implements org.omg.CORBA.portable.Streamable
{
	 public InstructionInfo[] value = null;

	public InstructionListHolder ()
	{
	}

	 public InstructionListHolder (InstructionInfo[] initial)
	{
		value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = InstructionListHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		InstructionListHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return InstructionListHelper.type ();
	}

}
