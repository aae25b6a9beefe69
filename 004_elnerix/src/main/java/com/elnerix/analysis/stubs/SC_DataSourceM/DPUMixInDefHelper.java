/*
 * Static utilities for DPUMixInDef object references: insert and extract move a reference into and
 * out of a CORBA Any, read and write marshal it on streams, and narrow turns a generic object
 * reference into a typed _DPUMixInDefStub. read feeds its result through narrow, and insert and
 * the holder share the lazily built, cached type code.
 */
package com.elnerix.analysis.stubs.SC_DataSourceM;

/**
* com/elnerix/analysis/stubs/SC_DataSourceM/DPUMixInDefHelper.java
*/

abstract public class DPUMixInDefHelper
{
	private static String  _id = "IDL:SC_DataSourceM/DPUMixInDef:1.0";

	public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.SC_DataSourceM.DPUMixInDef that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		// Sets the Any's type code first; read_value then copies the marshalled reference from the
		// output stream into the Any.
		a.type (type ());
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	public static com.elnerix.analysis.stubs.SC_DataSourceM.DPUMixInDef extract (org.omg.CORBA.Any a)
	{
		return read (a.create_input_stream ());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	synchronized public static org.omg.CORBA.TypeCode type ()
	{
		if (__typeCode == null)
		{
			// Built once under the class lock from the repository id and the name DPUMixInDef;
			// ORB.init() with no arguments returns the singleton ORB, so no application ORB has to
			// exist.
			__typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (com.elnerix.analysis.stubs.SC_DataSourceM.DPUMixInDefHelper.id (), "DPUMixInDef");
		}
		return __typeCode;
	}

	public static String id ()
	{
		return _id;
	}

	public static com.elnerix.analysis.stubs.SC_DataSourceM.DPUMixInDef read (org.omg.CORBA.portable.InputStream istream)
	{
		return narrow (istream.read_Object (_DPUMixInDefStub.class));
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.SC_DataSourceM.DPUMixInDef value)
	{
		ostream.write_Object (value);
	}

	public static com.elnerix.analysis.stubs.SC_DataSourceM.DPUMixInDef narrow (org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof com.elnerix.analysis.stubs.SC_DataSourceM.DPUMixInDef)
			return (com.elnerix.analysis.stubs.SC_DataSourceM.DPUMixInDef)obj;
		else if (!obj._is_a (id ()))
			throw new org.omg.CORBA.BAD_PARAM ();
		else
		{
			// Reuses the existing delegate so the new stub talks to the same object; a reference
			// that is not an ObjectImpl throws ClassCastException here.
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
			com.elnerix.analysis.stubs.SC_DataSourceM._DPUMixInDefStub stub = new com.elnerix.analysis.stubs.SC_DataSourceM._DPUMixInDefStub ();
			stub._set_delegate(delegate);
			return stub;
		}
	}

	public static com.elnerix.analysis.stubs.SC_DataSourceM.DPUMixInDef unchecked_narrow (org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof com.elnerix.analysis.stubs.SC_DataSourceM.DPUMixInDef)
			return (com.elnerix.analysis.stubs.SC_DataSourceM.DPUMixInDef)obj;
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
			com.elnerix.analysis.stubs.SC_DataSourceM._DPUMixInDefStub stub = new com.elnerix.analysis.stubs.SC_DataSourceM._DPUMixInDefStub ();
			stub._set_delegate(delegate);
			return stub;
		}
	}

}
