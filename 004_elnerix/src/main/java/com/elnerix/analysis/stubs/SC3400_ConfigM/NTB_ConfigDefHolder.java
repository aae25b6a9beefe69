/*
 * Holds one NTB_ConfigDef reference as a Streamable for out and inout parameters; value is null
 * unless set, and reading, writing and typing all go through NTB_ConfigDefHelper.
 */
package com.elnerix.analysis.stubs.SC3400_ConfigM;

public final class NTB_ConfigDefHolder implements org.omg.CORBA.portable.Streamable
{
	public NTB_ConfigDef value = null;

	public NTB_ConfigDefHolder ()
	{
	}

	public NTB_ConfigDefHolder (NTB_ConfigDef initialValue)
	{
		value = initialValue;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = NTB_ConfigDefHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		NTB_ConfigDefHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return NTB_ConfigDefHelper.type ();
	}

}
