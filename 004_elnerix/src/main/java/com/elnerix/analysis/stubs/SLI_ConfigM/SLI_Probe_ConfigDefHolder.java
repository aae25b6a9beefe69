/*
 * Mutable holder for an SLI_Probe_ConfigDef reference, used for out and inout parameters. _read,
 * _write and _type go through SLI_Probe_ConfigDefHelper, and value starts as null.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM;

public final class SLI_Probe_ConfigDefHolder
	implements org.omg.CORBA.portable.Streamable
{
	public SLI_Probe_ConfigDef value = null;
	public SLI_Probe_ConfigDefHolder() {}
	public SLI_Probe_ConfigDefHolder(SLI_Probe_ConfigDef initialValue)
	{
		value = initialValue;
	}
	public void _read(org.omg.CORBA.portable.InputStream i)
	{
		value = SLI_Probe_ConfigDefHelper.read(i);
	}
	public void _write(org.omg.CORBA.portable.OutputStream o)
	{
		SLI_Probe_ConfigDefHelper.write(o, value);
	}
	public org.omg.CORBA.TypeCode _type()
	{
		return SLI_Probe_ConfigDefHelper.type();
	}
}
