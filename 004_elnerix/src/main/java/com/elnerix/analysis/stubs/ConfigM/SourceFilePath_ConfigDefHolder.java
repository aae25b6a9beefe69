package com.elnerix.analysis.stubs.ConfigM;

/**
 * 
 * This class is used as the Holder for parameters that are INOUT objects of
 * type SourceFilePath_ConfigDef
 * 
 * 
 */
final public class SourceFilePath_ConfigDefHolder implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Starts as null unless an initial value is given. _read overwrites it with the unmarshalled
	 * reference.
	 */
	public SourceFilePath_ConfigDef value;

	public SourceFilePath_ConfigDefHolder()
	{
		this.value = null;
	}

	public SourceFilePath_ConfigDefHolder(SourceFilePath_ConfigDef initial)
	{
		this.value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		// Uses the helper's read, so the narrow check applies to the incoming reference.
		this.value = SourceFilePath_ConfigDefHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		SourceFilePath_ConfigDefHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return SourceFilePath_ConfigDefHelper.type();
	}
} // class SourceFilePath_ConfigDefHolder
