/*
 * Marshals SLI_HWIC_DataSourceDef object references for streams and Any values, and narrows plain
 * CORBA objects to that interface. extract and the Holder both decode through read, which ends in
 * narrow, while insert encodes through write. One lazily built TypeCode serves insert and the
 * Holder.
 */
package com.elnerix.analysis.stubs.SLI_DataSourceM;

abstract public class SLI_HWIC_DataSourceDefHelper
{
	private static String  _id = "IDL:SLI_DataSourceM/SLI_HWIC_DataSourceDef:1.0";

	public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_HWIC_DataSourceDef that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		// Setting the type before read_value makes the Any report this interface's TypeCode for
		// the copied reference.
		a.type (type ());
		write (out, that);
		// Reads the freshly written reference back, turning the output buffer into the Any's
		// stored value.
		a.read_value (out.create_input_stream (), type ());
	}

	public static com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_HWIC_DataSourceDef extract (org.omg.CORBA.Any a)
	{
		return read (a.create_input_stream ());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	/**
	 * The TypeCode is created on first use and then cached. The method lock makes the null check
	 * and the assignment happen as one step.
	 */
	synchronized public static org.omg.CORBA.TypeCode type ()
	{
		if (__typeCode == null)
		{
			__typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_HWIC_DataSourceDefHelper.id (), "SLI_HWIC_DataSourceDef");
		}
		return __typeCode;
	}

	public static String id ()
	{
		return _id;
	}

	public static com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_HWIC_DataSourceDef read (org.omg.CORBA.portable.InputStream istream)
	{
		// A null reference read from the stream stays null, because narrow returns null for it.
		return narrow (istream.read_Object (_SLI_HWIC_DataSourceDefStub.class));
	}

	public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_HWIC_DataSourceDef value)
	{
		ostream.write_Object (value);
	}

	/**
	 * There are three outcomes: null for null, a direct cast when obj already implements the
	 * interface, or a fresh stub once _is_a confirms id(). If _is_a refuses, BAD_PARAM is thrown.
	 */
	public static com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_HWIC_DataSourceDef narrow (org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_HWIC_DataSourceDef)
			return (com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_HWIC_DataSourceDef)obj;
		else if (!obj._is_a (id ()))
			throw new org.omg.CORBA.BAD_PARAM ();
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
			com.elnerix.analysis.stubs.SLI_DataSourceM._SLI_HWIC_DataSourceDefStub stub = new com.elnerix.analysis.stubs.SLI_DataSourceM._SLI_HWIC_DataSourceDefStub ();
			stub._set_delegate(delegate);
			return stub;
		}
	}

	/**
	 * Skips the _is_a query that narrow makes, so a stub is built for any non-null obj without
	 * checking its type.
	 */
	public static com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_HWIC_DataSourceDef unchecked_narrow (org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_HWIC_DataSourceDef)
			return (com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_HWIC_DataSourceDef)obj;
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
			com.elnerix.analysis.stubs.SLI_DataSourceM._SLI_HWIC_DataSourceDefStub stub = new com.elnerix.analysis.stubs.SLI_DataSourceM._SLI_HWIC_DataSourceDefStub ();
			stub._set_delegate(delegate);
			return stub;
		}
	}

}
