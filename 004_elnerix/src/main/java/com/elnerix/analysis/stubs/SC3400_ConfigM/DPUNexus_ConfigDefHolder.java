/*
 * Carries a DPUNexus_ConfigDef reference for out and inout parameters and streams it through
 * DPUNexus_ConfigDefHelper.
 */
package com.elnerix.analysis.stubs.SC3400_ConfigM;

final public class DPUNexus_ConfigDefHolder implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Starts null; _read replaces it with the narrowed reference read from the stream.
	 */
	public DPUNexus_ConfigDef value = null;
	public DPUNexus_ConfigDefHolder ()
	{
	}
	public DPUNexus_ConfigDefHolder (DPUNexus_ConfigDef initialValue)
	{
		value = initialValue;
	}
	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = DPUNexus_ConfigDefHelper.read (i);
	}
	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		DPUNexus_ConfigDefHelper.write (o, value);
	}
	public org.omg.CORBA.TypeCode _type () 
	{
		return DPUNexus_ConfigDefHelper.type ();
	}
}
