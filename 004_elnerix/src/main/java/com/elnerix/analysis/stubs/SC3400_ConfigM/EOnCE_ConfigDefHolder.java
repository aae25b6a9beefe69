/*
 * Wraps an EOnCE_ConfigDef reference for out and inout parameters and streams it through
 * EOnCE_ConfigDefHelper.
 */
package com.elnerix.analysis.stubs.SC3400_ConfigM;

final public class EOnCE_ConfigDefHolder implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Null by default; _read overwrites it and _write sends its current content.
	 */
	public EOnCE_ConfigDef value = null;
	public EOnCE_ConfigDefHolder ()
	{
	}
	public EOnCE_ConfigDefHolder (EOnCE_ConfigDef initialValue)
	{
		value = initialValue;
	}
	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = EOnCE_ConfigDefHelper.read (i);
	}
	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		EOnCE_ConfigDefHelper.write (o, value);
	}
	public org.omg.CORBA.TypeCode _type () 
	{
		return EOnCE_ConfigDefHelper.type ();
	}
}
