/*
 * Static utilities for DPUNexusMixInDef object references: insert and extract move one into and
 * out of a CORBA Any, read and write marshal it on streams, and narrow wraps a generic reference
 * in a typed _DPUNexusMixInDefStub. read passes each decoded reference through narrow, and insert
 * and the holder share one cached type code.
 */
package com.elnerix.analysis.stubs.SC_DataSourceM;

/**
* com/elnerix/analysis/stubs/SC_DataSourceM/DPUNexusMixInDefHelper.java
*/

abstract public class DPUNexusMixInDefHelper
{
	private static String  _id = "IDL:SC_DataSourceM/DPUNexusMixInDef:1.0";

	public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.SC_DataSourceM.DPUNexusMixInDef that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		// The Any's type code is set first; read_value then loads the reference just written to
		// the output stream.
		a.type (type ());
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	public static com.elnerix.analysis.stubs.SC_DataSourceM.DPUNexusMixInDef extract (org.omg.CORBA.Any a)
	{
		return read (a.create_input_stream ());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	synchronized public static org.omg.CORBA.TypeCode type ()
	{
		if (__typeCode == null)
		{
			// Created on first use under the class lock from the repository id and the name
			// DPUNexusMixInDef, using the singleton ORB from ORB.init() so no application ORB is
			// required.
			__typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (com.elnerix.analysis.stubs.SC_DataSourceM.DPUNexusMixInDefHelper.id (), "DPUNexusMixInDef");
		}
		return __typeCode;
	}

	public static String id ()
	{
		return _id;
	}

	public static com.elnerix.analysis.stubs.SC_DataSourceM.DPUNexusMixInDef read (org.omg.CORBA.portable.InputStream istream)
	{
		return narrow (istream.read_Object (_DPUNexusMixInDefStub.class));
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.SC_DataSourceM.DPUNexusMixInDef value)
	{
		ostream.write_Object (value);
	}

	public static com.elnerix.analysis.stubs.SC_DataSourceM.DPUNexusMixInDef narrow (org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof com.elnerix.analysis.stubs.SC_DataSourceM.DPUNexusMixInDef)
			return (com.elnerix.analysis.stubs.SC_DataSourceM.DPUNexusMixInDef)obj;
		else if (!obj._is_a (id ()))
			throw new org.omg.CORBA.BAD_PARAM ();
		else
		{
			// The new stub shares the original delegate, so both reach the same object; a
			// non-ObjectImpl reference throws ClassCastException here.
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
			com.elnerix.analysis.stubs.SC_DataSourceM._DPUNexusMixInDefStub stub = new com.elnerix.analysis.stubs.SC_DataSourceM._DPUNexusMixInDefStub ();
			stub._set_delegate(delegate);
			return stub;
		}
	}

	public static com.elnerix.analysis.stubs.SC_DataSourceM.DPUNexusMixInDef unchecked_narrow (org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof com.elnerix.analysis.stubs.SC_DataSourceM.DPUNexusMixInDef)
			return (com.elnerix.analysis.stubs.SC_DataSourceM.DPUNexusMixInDef)obj;
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
			com.elnerix.analysis.stubs.SC_DataSourceM._DPUNexusMixInDefStub stub = new com.elnerix.analysis.stubs.SC_DataSourceM._DPUNexusMixInDefStub ();
			stub._set_delegate(delegate);
			return stub;
		}
	}

}
