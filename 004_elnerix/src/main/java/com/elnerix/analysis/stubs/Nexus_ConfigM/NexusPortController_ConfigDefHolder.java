/*
 * Holds a NexusPortController_ConfigDef reference so it can serve as a CORBA out or inout
 * parameter. Streaming and the type code are handed to NexusPortController_ConfigDefHelper, and
 * value starts out null in the no-argument constructor.
 */
package com.elnerix.analysis.stubs.Nexus_ConfigM;

public final class NexusPortController_ConfigDefHolder implements org.omg.CORBA.portable.Streamable
{

	public com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDef value;

	public NexusPortController_ConfigDefHolder()
	{
		this.value = null;
	}

	public NexusPortController_ConfigDefHolder(com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDef initial)
	{
		this.value = initial;
	}

	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		// Replaces value with a stub narrowed by the helper. A nil reference on the stream gives
		// null.
		this.value = com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefHelper.read(i);
	}

	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefHelper.write(o, this.value);
	}

	public org.omg.CORBA.TypeCode _type()
	{
		return com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefHelper.type();
	}
}
