/*
 * Streamable box around a single SLI_HWIC_DataSourceDef reference, used for out and inout
 * parameters. All three Streamable methods forward to SLI_HWIC_DataSourceDefHelper.
 */
package com.elnerix.analysis.stubs.SLI_DataSourceM;

public final class SLI_HWIC_DataSourceDefHolder implements org.omg.CORBA.portable.Streamable
{
	public com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_HWIC_DataSourceDef value = null;

	public SLI_HWIC_DataSourceDefHolder ()
	{
	}

	public SLI_HWIC_DataSourceDefHolder (com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_HWIC_DataSourceDef initialValue)
	{
		value = initialValue;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		// Overwrites value with the narrowed reference from the stream, so any earlier value is
		// dropped.
		value = com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_HWIC_DataSourceDefHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_HWIC_DataSourceDefHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_HWIC_DataSourceDefHelper.type ();
	}

}
