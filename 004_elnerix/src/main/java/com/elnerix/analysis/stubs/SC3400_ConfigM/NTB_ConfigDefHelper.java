/*
 * Converts NTB_ConfigDef references to and from CORBA form. write and insert marshal the reference
 * with write_Object. read and extract unmarshal it and pass it through narrow, which wraps a
 * remote reference in a _NTB_ConfigDefStub. The interface TypeCode is built once and cached.
 */
package com.elnerix.analysis.stubs.SC3400_ConfigM;

public abstract class NTB_ConfigDefHelper
{
	private static String _id = "IDL:SC3400_ConfigM/NTB_ConfigDef:1.0";

	public static void insert (org.omg.CORBA.Any a, NTB_ConfigDef that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		a.type (type ());
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	public static NTB_ConfigDef extract (org.omg.CORBA.Any a)
	{
		return read (a.create_input_stream ());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	/**
	 * Created on the first call from the singleton ORB; synchronized so that two threads making
	 * the first call build it only once.
	 */
	public static synchronized org.omg.CORBA.TypeCode type ()
	{
		if (__typeCode == null)
		{
			__typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (NTB_ConfigDefHelper.id (), "NTB_ConfigDef");
		}
		return __typeCode;
	}

	public static String id ()
	{
		return _id;
	}

	public static NTB_ConfigDef read (org.omg.CORBA.portable.InputStream istream)
	{
		return narrow (istream.read_Object (_NTB_ConfigDefStub.class));
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, NTB_ConfigDef value)
	{
		ostream.write_Object ((org.omg.CORBA.Object) value);
	}

	/**
	 * Null maps to null, and a local implementation is cast directly; otherwise _is_a must confirm
	 * the repository id or BAD_PARAM is thrown, and a new stub reuses the object's delegate.
	 */
	public static NTB_ConfigDef narrow (org.omg.CORBA.Object obj)
	{
		if (obj == null)
		{
			return null;
		}
		else if (obj instanceof NTB_ConfigDef)
		{
			return (NTB_ConfigDef)obj;
		}
		else if (!obj._is_a (id()))
		{
			throw new org.omg.CORBA.BAD_PARAM ();
		}
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ();
			_NTB_ConfigDefStub stub = new _NTB_ConfigDefStub ();
			stub._set_delegate (delegate);
			return stub;
		}
	}

	/**
	 * Works like narrow but without the _is_a check, so a non-null reference of any type gets
	 * wrapped.
	 */
	public static NTB_ConfigDef unchecked_narrow (org.omg.CORBA.Object obj)
	{
		if (obj == null)
		{
			return null;
		}
		else if (obj instanceof NTB_ConfigDef)
		{
			return (NTB_ConfigDef)obj;
		}
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ();
			_NTB_ConfigDefStub stub = new _NTB_ConfigDefStub ();
			stub._set_delegate (delegate);
			return stub;
		}
	}
}
