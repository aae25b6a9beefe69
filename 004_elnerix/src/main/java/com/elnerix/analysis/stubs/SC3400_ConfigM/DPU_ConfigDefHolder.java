/*
 * Holds a DPU_ConfigDef reference for out and inout parameters and marshals it through
 * DPU_ConfigDefHelper.
 */
package com.elnerix.analysis.stubs.SC3400_ConfigM;

final public class DPU_ConfigDefHolder implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Null until it is set by the constructor or replaced by _read.
	 */
	public DPU_ConfigDef value = null;
	public DPU_ConfigDefHolder ()
	{
	}
	public DPU_ConfigDefHolder (DPU_ConfigDef initialValue)
	{
		value = initialValue;
	}
	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = DPU_ConfigDefHelper.read (i);
	}
	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		DPU_ConfigDefHelper.write (o, value);
	}
	public org.omg.CORBA.TypeCode _type () 
	{
		return DPU_ConfigDefHelper.type ();
	}
}
