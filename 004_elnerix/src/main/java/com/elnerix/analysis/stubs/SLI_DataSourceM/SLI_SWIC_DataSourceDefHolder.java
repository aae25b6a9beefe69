/*
 * Wraps an SLI_SWIC_DataSourceDef reference in a public value field, which _read fills and _write
 * sends when the reference travels as an out or inout argument. The Helper handles the encoding
 * and the TypeCode.
 */
package com.elnerix.analysis.stubs.SLI_DataSourceM;

public final class SLI_SWIC_DataSourceDefHolder implements org.omg.CORBA.portable.Streamable
{
	public com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_SWIC_DataSourceDef value = null;

	public SLI_SWIC_DataSourceDefHolder ()
	{
	}

	public SLI_SWIC_DataSourceDefHolder (com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_SWIC_DataSourceDef initialValue)
	{
		value = initialValue;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_SWIC_DataSourceDefHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		// A null value is passed to write_Object unchanged.
		com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_SWIC_DataSourceDefHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_SWIC_DataSourceDefHelper.type ();
	}

}
