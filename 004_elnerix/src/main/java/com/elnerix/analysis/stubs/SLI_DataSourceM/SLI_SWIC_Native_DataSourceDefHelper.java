/*
 * Converts SLI_SWIC_Native_DataSourceDef references between object form and CORBA encodings. write
 * sends a reference to an output stream, and read decodes one and narrows it. insert and extract
 * apply the same two steps to an Any, while type() supplies the TypeCode that the Any and the
 * Holder report.
 */
package com.elnerix.analysis.stubs.SLI_DataSourceM;

abstract public class SLI_SWIC_Native_DataSourceDefHelper
{
	private static String  _id = "IDL:SLI_DataSourceM/SLI_SWIC_Native_DataSourceDef:1.0";

	public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_SWIC_Native_DataSourceDef that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		// The type is set before read_value, so the Any's TypeCode matches this interface rather
		// than what it held before.
		a.type (type ());
		write (out, that);
		// create_input_stream exposes the bytes written just above, for read_value to consume.
		a.read_value (out.create_input_stream (), type ());
	}

	public static com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_SWIC_Native_DataSourceDef extract (org.omg.CORBA.Any a)
	{
		return read (a.create_input_stream ());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	/**
	 * Uses a lazily filled static cache guarded by the class lock. After the first call, every
	 * caller gets the same TypeCode instance.
	 */
	synchronized public static org.omg.CORBA.TypeCode type ()
	{
		if (__typeCode == null)
		{
			__typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_SWIC_Native_DataSourceDefHelper.id (), "SLI_SWIC_Native_DataSourceDef");
		}
		return __typeCode;
	}

	public static String id ()
	{
		return _id;
	}

	public static com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_SWIC_Native_DataSourceDef read (org.omg.CORBA.portable.InputStream istream)
	{
		// Narrowing here means a decoded object that already implements this interface is returned
		// without a new stub.
		return narrow (istream.read_Object (_SLI_SWIC_Native_DataSourceDefStub.class));
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_SWIC_Native_DataSourceDef value)
	{
		ostream.write_Object (value);
	}

	/**
	 * Checks run in order: null, then an existing instance of the interface, then _is_a(id()).
	 * Only the last path can throw BAD_PARAM or build a stub.
	 */
	public static com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_SWIC_Native_DataSourceDef narrow (org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_SWIC_Native_DataSourceDef)
			return (com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_SWIC_Native_DataSourceDef)obj;
		else if (!obj._is_a (id ()))
			throw new org.omg.CORBA.BAD_PARAM ();
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
			com.elnerix.analysis.stubs.SLI_DataSourceM._SLI_SWIC_Native_DataSourceDefStub stub = new com.elnerix.analysis.stubs.SLI_DataSourceM._SLI_SWIC_Native_DataSourceDefStub ();
			stub._set_delegate(delegate);
			return stub;
		}
	}

	/**
	 * This form never queries _is_a, so it wraps any non-null object and never throws BAD_PARAM.
	 */
	public static com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_SWIC_Native_DataSourceDef unchecked_narrow (org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_SWIC_Native_DataSourceDef)
			return (com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_SWIC_Native_DataSourceDef)obj;
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
			com.elnerix.analysis.stubs.SLI_DataSourceM._SLI_SWIC_Native_DataSourceDefStub stub = new com.elnerix.analysis.stubs.SLI_DataSourceM._SLI_SWIC_Native_DataSourceDefStub ();
			stub._set_delegate(delegate);
			return stub;
		}
	}

}
