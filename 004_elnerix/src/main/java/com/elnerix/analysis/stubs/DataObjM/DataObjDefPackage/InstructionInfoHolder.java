/*
 * Holder that lets one InstructionInfo be passed as an out or inout CORBA argument. It forwards
 * reading, writing and the TypeCode to InstructionInfoHelper and keeps nothing besides value.
 */
package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

public final class InstructionInfoHolder
	implements org.omg.CORBA.portable.Streamable
{
	public InstructionInfo value = null;

	public InstructionInfoHolder ()
	{
	}

	public InstructionInfoHolder (InstructionInfo initial)
	{
		value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = InstructionInfoHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		InstructionInfoHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return InstructionInfoHelper.type ();
	}

}
