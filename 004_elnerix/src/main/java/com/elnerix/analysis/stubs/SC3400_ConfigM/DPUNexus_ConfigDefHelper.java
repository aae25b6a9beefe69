/*
 * Converts DPUNexus_ConfigDef references to and from CORBA streams and Any values, and narrows
 * plain object references to this interface. read takes a reference off an input stream and passes
 * it through narrow, and write puts one back. insert and extract reuse those two methods along
 * with the TypeCode that is built on first use. narrow and unchecked_narrow both wrap a foreign
 * reference's delegate in a new _DPUNexus_ConfigDefStub; they differ only in whether the remote
 * type is checked first.
 */
package com.elnerix.analysis.stubs.SC3400_ConfigM;

abstract public class DPUNexus_ConfigDefHelper
{
	/**
	 * Repository id that narrow checks with _is_a and that type() uses to build the TypeCode.
	 */
	private static String  _id = "IDL:SC3400_ConfigM/DPUNexus_ConfigDef:1.0";

	public static void insert (org.omg.CORBA.Any a, DPUNexus_ConfigDef that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		// The Any is typed first, then the value is written to a scratch stream and read back, so
		// the Any holds the marshalled reference.
		a.type (type ());
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	public static DPUNexus_ConfigDef extract (org.omg.CORBA.Any a)
	{
		return read (a.create_input_stream ());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	/**
	 * Synchronized so that concurrent first callers build only one TypeCode; every later call
	 * returns the cached instance.
	 */
	synchronized public static org.omg.CORBA.TypeCode type ()
	{
		if (__typeCode == null)
		{
			__typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (DPUNexus_ConfigDefHelper.id (), "DPUNexus_ConfigDef");
		}
		return __typeCode;
	}

	public static String id ()
	{
		return _id;
	}

	public static DPUNexus_ConfigDef read (org.omg.CORBA.portable.InputStream istream)
	{
		return narrow (istream.read_Object (_DPUNexus_ConfigDefStub.class));
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, DPUNexus_ConfigDef value)
	{
		ostream.write_Object ((org.omg.CORBA.Object)value);
	}

	public static DPUNexus_ConfigDef narrow (org.omg.CORBA.Object obj)
	{
		// Null passes through as null, and an object that already implements the interface is cast
		// without a remote _is_a call.
		if (obj == null)
			return null;
		else if (obj instanceof DPUNexus_ConfigDef)
			return(DPUNexus_ConfigDef)obj;
		else if (!obj._is_a (id ()))
			throw new org.omg.CORBA.BAD_PARAM ();
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
			_DPUNexus_ConfigDefStub stub = new _DPUNexus_ConfigDefStub ();
			stub._set_delegate (delegate);
			return stub;
		}
	}

	public static DPUNexus_ConfigDef unchecked_narrow (org.omg.CORBA.Object obj)
	{
		// Same as narrow but without the _is_a check, so a reference of another type is wrapped
		// without complaint.
		if (obj == null)
			return null;
		else if (obj instanceof DPUNexus_ConfigDef)
			return(DPUNexus_ConfigDef)obj;
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
			_DPUNexus_ConfigDefStub stub = new _DPUNexus_ConfigDefStub ();
			stub._set_delegate (delegate);
			return stub;
		}
	}
}
