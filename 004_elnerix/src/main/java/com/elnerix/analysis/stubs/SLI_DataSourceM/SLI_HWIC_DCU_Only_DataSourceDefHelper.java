/*
 * Moves SLI_HWIC_DCU_Only_DataSourceDef references on and off CORBA streams and Any values, and
 * narrows generic object references to this type. insert and extract go through write and read,
 * and read always passes its result to narrow. The TypeCode is created once and shared by insert
 * and the Holder's _type.
 */
package com.elnerix.analysis.stubs.SLI_DataSourceM;

abstract public class SLI_HWIC_DCU_Only_DataSourceDefHelper
{
	private static String  _id = "IDL:SLI_DataSourceM/SLI_HWIC_DCU_Only_DataSourceDef:1.0";

	public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_HWIC_DCU_Only_DataSourceDef that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		// The Any's type is set first, so the read_value below stores the reference under this
		// interface's TypeCode.
		a.type (type ());
		write (out, that);
		a.read_value (out.create_input_stream (), type ());
	}

	public static com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_HWIC_DCU_Only_DataSourceDef extract (org.omg.CORBA.Any a)
	{
		return read (a.create_input_stream ());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	/**
	 * Builds the TypeCode lazily with the default ORB from ORB.init(). Because the method is
	 * synchronized, two first callers cannot both create one.
	 */
	synchronized public static org.omg.CORBA.TypeCode type ()
	{
		if (__typeCode == null)
		{
			__typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_HWIC_DCU_Only_DataSourceDefHelper.id (), "SLI_HWIC_DCU_Only_DataSourceDef");
		}
		return __typeCode;
	}

	public static String id ()
	{
		return _id;
	}

	public static com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_HWIC_DCU_Only_DataSourceDef read (org.omg.CORBA.portable.InputStream istream)
	{
		// The stub class is the proxy type the stream builds, and narrow then turns a null
		// reference into null.
		return narrow (istream.read_Object (_SLI_HWIC_DCU_Only_DataSourceDefStub.class));
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_HWIC_DCU_Only_DataSourceDef value)
	{
		ostream.write_Object (value);
	}

	/**
	 * Null maps to null, and an object already of this type is returned as is. Otherwise _is_a
	 * must accept id(), or BAD_PARAM is thrown.
	 */
	public static com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_HWIC_DCU_Only_DataSourceDef narrow (org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_HWIC_DCU_Only_DataSourceDef)
			return (com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_HWIC_DCU_Only_DataSourceDef)obj;
		else if (!obj._is_a (id ()))
			throw new org.omg.CORBA.BAD_PARAM ();
		else
		{
			// The new stub shares obj's delegate, so both route calls the same way. The cast
			// requires obj to be an ObjectImpl.
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
			com.elnerix.analysis.stubs.SLI_DataSourceM._SLI_HWIC_DCU_Only_DataSourceDefStub stub = new com.elnerix.analysis.stubs.SLI_DataSourceM._SLI_HWIC_DCU_Only_DataSourceDefStub ();
			stub._set_delegate(delegate);
			return stub;
		}
	}

	/**
	 * Like narrow but without the _is_a check, so any non-null reference is wrapped in a stub
	 * unverified.
	 */
	public static com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_HWIC_DCU_Only_DataSourceDef unchecked_narrow (org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_HWIC_DCU_Only_DataSourceDef)
			return (com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_HWIC_DCU_Only_DataSourceDef)obj;
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
			com.elnerix.analysis.stubs.SLI_DataSourceM._SLI_HWIC_DCU_Only_DataSourceDefStub stub = new com.elnerix.analysis.stubs.SLI_DataSourceM._SLI_HWIC_DCU_Only_DataSourceDefStub ();
			stub._set_delegate(delegate);
			return stub;
		}
	}

}
