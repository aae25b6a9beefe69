/*
 * Wraps a byte array so it can be passed as a CORBA streamable value. Reading, writing and the
 * type code are each handed to AddressHelper, and value stays null until a constructor or _read
 * sets it.
 */
package com.elnerix.analysis.stubs.Nexus_ConfigM;

import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public final class AddressHolder implements org.omg.CORBA.portable.Streamable
{

	public byte[] value;

	public AddressHolder()
	{
		this.value = null;
	}

	public AddressHolder(byte[] _addr)
	{
		this.value = _addr;
	}

	public void _read(InputStream i)
	{
		this.value = com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.read(i);
	}

	public void _write(OutputStream o)
	{
		com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.write(o, this.value);
	}

	public TypeCode _type()
	{
		return com.elnerix.analysis.stubs.Nexus_ConfigM.AddressHelper.type();
	}
}
