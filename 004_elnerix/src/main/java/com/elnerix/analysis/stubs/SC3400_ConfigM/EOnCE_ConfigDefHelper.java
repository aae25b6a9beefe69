/*
 * Moves EOnCE_ConfigDef references between CORBA streams, Any values and typed interface
 * references. Reading a reference always goes through narrow, which either casts a local
 * implementation or wraps a remote one in _EOnCE_ConfigDefStub. insert and extract use write and
 * read along with a TypeCode that is created on first request and then shared. unchecked_narrow
 * gives the same wrapping without asking the remote side for its type.
 */
package com.elnerix.analysis.stubs.SC3400_ConfigM;

abstract public class EOnCE_ConfigDefHelper
{
	/**
	 * Repository id used by narrow's _is_a call and by type() when the TypeCode is created.
	 */
	private static String  _id = "IDL:SC3400_ConfigM/EOnCE_ConfigDef:1.0";

	public static void insert (org.omg.CORBA.Any a, EOnCE_ConfigDef that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		a.type (type ());
		write (out, that);
		// Round-trips the written reference into the Any so that it carries both the value and its
		// TypeCode.
		a.read_value (out.create_input_stream (), type ());
	}

	public static EOnCE_ConfigDef extract (org.omg.CORBA.Any a)
	{
		return read (a.create_input_stream ());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	/**
	 * Lazily creates and caches the interface TypeCode; the method lock ensures a single instance
	 * even on concurrent first use.
	 */
	synchronized public static org.omg.CORBA.TypeCode type ()
	{
		if (__typeCode == null)
		{
			__typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (EOnCE_ConfigDefHelper.id (), "EOnCE_ConfigDef");
		}
		return __typeCode;
	}

	public static String id ()
	{
		return _id;
	}

	public static EOnCE_ConfigDef read (org.omg.CORBA.portable.InputStream istream)
	{
		return narrow (istream.read_Object (_EOnCE_ConfigDefStub.class));
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, EOnCE_ConfigDef value)
	{
		ostream.write_Object ((org.omg.CORBA.Object)value);
	}

	public static EOnCE_ConfigDef narrow (org.omg.CORBA.Object obj)
	{
		// A null reference maps to null, and an existing EOnCE_ConfigDef is cast without network
		// traffic.
		if (obj == null)
			return null;
		else if (obj instanceof EOnCE_ConfigDef)
			return(EOnCE_ConfigDef)obj;
		else if (!obj._is_a (id ()))
			throw new org.omg.CORBA.BAD_PARAM ();
		else
		{
			// A remote reference that passed _is_a is wrapped by handing its delegate to a new
			// stub.
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
			_EOnCE_ConfigDefStub stub = new _EOnCE_ConfigDefStub ();
			stub._set_delegate (delegate);
			return stub;
		}
	}

	/**
	 * Like narrow, but trusts the caller about the type and never calls _is_a.
	 */
	public static EOnCE_ConfigDef unchecked_narrow (org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof EOnCE_ConfigDef)
			return(EOnCE_ConfigDef)obj;
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
			_EOnCE_ConfigDefStub stub = new _EOnCE_ConfigDefStub ();
			stub._set_delegate (delegate);
			return stub;
		}
	}
}
