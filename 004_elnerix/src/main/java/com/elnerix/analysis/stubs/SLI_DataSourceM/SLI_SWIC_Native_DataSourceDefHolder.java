/*
 * Gives an SLI_SWIC_Native_DataSourceDef reference a mutable Streamable container, so operations
 * can pass it through an out or inout parameter. Reading, writing and type lookup all go through
 * the Helper.
 */
package com.elnerix.analysis.stubs.SLI_DataSourceM;

public final class SLI_SWIC_Native_DataSourceDefHolder implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Public so that callers can set it before an inout call and read it after an out call.
	 */
	public com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_SWIC_Native_DataSourceDef value = null;

	public SLI_SWIC_Native_DataSourceDefHolder ()
	{
	}

	public SLI_SWIC_Native_DataSourceDefHolder (com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_SWIC_Native_DataSourceDef initialValue)
	{
		value = initialValue;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_SWIC_Native_DataSourceDefHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_SWIC_Native_DataSourceDefHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_SWIC_Native_DataSourceDefHelper.type ();
	}

}
