/*
 * Reads, writes and narrows SLI_SWIC_DataSourceDef references, and wraps them in Any values for
 * untyped transport. write and read are the two stream primitives. insert, extract and the Holder
 * build on them, and read passes every decoded object through narrow.
 */
package com.elnerix.analysis.stubs.SLI_DataSourceM;

abstract public class SLI_SWIC_DataSourceDefHelper
{
	private static String  _id = "IDL:SLI_DataSourceM/SLI_SWIC_DataSourceDef:1.0";

	public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_SWIC_DataSourceDef that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		// Because the type is assigned before the value, the Any carries this interface's TypeCode
		// once read_value finishes.
		a.type (type ());
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	public static com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_SWIC_DataSourceDef extract (org.omg.CORBA.Any a)
	{
		// Goes through read, so the returned reference has already been narrowed.
		return read (a.create_input_stream ());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	/**
	 * The TypeCode depends only on the fixed id and name, so it is built once with the default ORB
	 * and then reused.
	 */
	synchronized public static org.omg.CORBA.TypeCode type ()
	{
		if (__typeCode == null)
		{
			__typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_SWIC_DataSourceDefHelper.id (), "SLI_SWIC_DataSourceDef");
		}
		return __typeCode;
	}

	public static String id ()
	{
		return _id;
	}

	public static com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_SWIC_DataSourceDef read (org.omg.CORBA.portable.InputStream istream)
	{
		return narrow (istream.read_Object (_SLI_SWIC_DataSourceDefStub.class));
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_SWIC_DataSourceDef value)
	{
		ostream.write_Object (value);
	}

	/**
	 * An object that already implements the interface is returned unchanged. Any other non-null
	 * object is asked _is_a(id()) and is wrapped in a stub only when the answer is true; otherwise
	 * BAD_PARAM is thrown.
	 */
	public static com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_SWIC_DataSourceDef narrow (org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_SWIC_DataSourceDef)
			return (com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_SWIC_DataSourceDef)obj;
		else if (!obj._is_a (id ()))
			throw new org.omg.CORBA.BAD_PARAM ();
		else
		{
			// Taking obj's delegate lets the typed stub forward calls exactly as obj does. obj
			// must be an ObjectImpl for this cast.
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
			com.elnerix.analysis.stubs.SLI_DataSourceM._SLI_SWIC_DataSourceDefStub stub = new com.elnerix.analysis.stubs.SLI_DataSourceM._SLI_SWIC_DataSourceDefStub ();
			stub._set_delegate(delegate);
			return stub;
		}
	}

	/**
	 * With no _is_a call, a non-null obj is always wrapped, whatever interface it really has.
	 */
	public static com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_SWIC_DataSourceDef unchecked_narrow (org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_SWIC_DataSourceDef)
			return (com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_SWIC_DataSourceDef)obj;
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
			com.elnerix.analysis.stubs.SLI_DataSourceM._SLI_SWIC_DataSourceDefStub stub = new com.elnerix.analysis.stubs.SLI_DataSourceM._SLI_SWIC_DataSourceDefStub ();
			stub._set_delegate(delegate);
			return stub;
		}
	}

}
