/*
 * Wraps a mutable TriadPredefinedConfig reference so it can be passed as a CORBA out or inout
 * parameter. Reading, writing and TypeCode lookup are all delegated to
 * TriadPredefinedConfigHelper.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage;

public final class TriadPredefinedConfigHolder
	implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Null after the no-argument constructor; it must be set before _write, because the helper
	 * calls value() on it.
	 */
	public com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig value = null;

	public TriadPredefinedConfigHolder ()
	{
	}

	public TriadPredefinedConfigHolder (final com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfig initial)
	{
		value = initial;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfigHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfigHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.TriadPredefinedConfigHelper.type ();
	}

}
