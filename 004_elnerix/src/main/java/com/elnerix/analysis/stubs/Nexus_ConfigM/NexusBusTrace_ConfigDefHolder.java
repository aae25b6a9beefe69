/*
 * Holds a NexusBusTrace_ConfigDef reference, as used for out and inout parameters in CORBA. _read,
 * _write and _type are all passed on to NexusBusTrace_ConfigDefHelper. value is null until it is
 * set or read.
 */
package com.elnerix.analysis.stubs.Nexus_ConfigM;

public final class NexusBusTrace_ConfigDefHolder implements org.omg.CORBA.portable.Streamable
{

	public com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDef value;

	public NexusBusTrace_ConfigDefHolder()
	{
		this.value = null;
	}

	public NexusBusTrace_ConfigDefHolder(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDef initial)
	{
		this.value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		// Replaces value with the narrowed reference. A null reference on the stream leaves value
		// null.
		this.value = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefHelper.write(o, this.value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return com.elnerix.analysis.stubs.Nexus_ConfigM.NexusBusTrace_ConfigDefHelper.type();
	}
}
