package com.elnerix.analysis.stubs.ConfigM;

/**
 * 
 * This class is used as the Holder for parameters that are INOUT objects of
 * type SocketConnection_ConfigDef
 * 
 * 
 */
final public class SocketConnection_ConfigDefHolder implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Null by default. _read replaces it, and _write sends it as it stands, null included.
	 */
	public SocketConnection_ConfigDef value;

	public SocketConnection_ConfigDefHolder()
	{
		this.value = null;
	}

	public SocketConnection_ConfigDefHolder(SocketConnection_ConfigDef initial)
	{
		this.value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		// Goes through the helper's read, so the type check in narrow applies here too.
		this.value = SocketConnection_ConfigDefHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		SocketConnection_ConfigDefHelper.write(o, value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return SocketConnection_ConfigDefHelper.type();
	}
} // class SocketConnection_ConfigDefHolder
