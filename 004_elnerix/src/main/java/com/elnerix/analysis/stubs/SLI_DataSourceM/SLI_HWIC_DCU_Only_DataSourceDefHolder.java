/*
 * Holds one SLI_HWIC_DCU_Only_DataSourceDef reference in a mutable value field, so the reference
 * can be passed as a CORBA out or inout parameter. _read, _write and _type each delegate to the
 * matching Helper method.
 */
package com.elnerix.analysis.stubs.SLI_DataSourceM;

public final class SLI_HWIC_DCU_Only_DataSourceDefHolder implements org.omg.CORBA.portable.Streamable
{
	/**
	 * Stays null until a constructor or _read sets it.
	 */
	public com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_HWIC_DCU_Only_DataSourceDef value = null;

	public SLI_HWIC_DCU_Only_DataSourceDefHolder ()
	{
	}

	public SLI_HWIC_DCU_Only_DataSourceDefHolder (com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_HWIC_DCU_Only_DataSourceDef initialValue)
	{
		value = initialValue;
	}

	public void _read (org.omg.CORBA.portable.InputStream i)
	{
		value = com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_HWIC_DCU_Only_DataSourceDefHelper.read (i);
	}

	public void _write (org.omg.CORBA.portable.OutputStream o)
	{
		com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_HWIC_DCU_Only_DataSourceDefHelper.write (o, value);
	}

	public org.omg.CORBA.TypeCode _type ()
	{
		return com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_HWIC_DCU_Only_DataSourceDefHelper.type ();
	}

}
