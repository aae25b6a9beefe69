/*
 * Marshals Perf_DataObjDef references through CORBA streams and Any values, and narrows generic
 * references to the typed interface. Incoming values pass through narrow, which returns the object
 * itself when it already implements the interface, and otherwise wraps its delegate in a new
 * _Perf_DataObjDefStub. The TypeCode is made from the repository id on first use and kept in a
 * static field.
 */
package com.elnerix.analysis.stubs.DataObjM;

public abstract class Perf_DataObjDefHelper
{
	private static String  _id = "IDL:DataObjM/Perf_DataObjDef:1.0";

	public static void insert (final org.omg.CORBA.Any any, final Perf_DataObjDef s)
	{
		final org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		// Setting the type first and then calling read_value with the same TypeCode leaves the Any
		// holding both the type and the written reference.
		any.type(type());
		write(out,s);
		any.read_value(out.create_input_stream(),type());
	}
	public static Perf_DataObjDef extract (final org.omg.CORBA.Any any)
	{
		// The Any's TypeCode is not checked here; narrow raises BAD_PARAM when the read reference
		// is not a Perf_DataObjDef.
		return read(any.create_input_stream());
	}
	private static org.omg.CORBA.TypeCode __typeCode = null;
	public static synchronized org.omg.CORBA.TypeCode type ()
	{
		if (__typeCode == null)
		{
// ORB.init() with no arguments gives the singleton ORB, which serves only as a TypeCode factory
// here.
__typeCode = org.omg.CORBA.ORB.init().create_interface_tc(		id(),"Perf_DataObjDef");		}
		return __typeCode;
	}
	public static String id ()
	{
		return _id;
	}
	public static Perf_DataObjDef read (final org.omg.CORBA.portable.InputStream istream)
	{
		return narrow(istream.read_Object(com.elnerix.analysis.stubs.DataObjM._Perf_DataObjDefStub.class));
	}
	public static void write (final org.omg.CORBA.portable.OutputStream ostream, final Perf_DataObjDef value)
	{
		ostream.write_Object((org.omg.CORBA.Object)value);
	}
        /**
         * Narrow Object to be of type Perf_DataObjDef
         */
	public static Perf_DataObjDef narrow (final org.omg.CORBA.Object obj)
	{
		if (obj == null)
		{
			return null;
		}
		else if (obj instanceof com.elnerix.analysis.stubs.DataObjM.Perf_DataObjDef)
		{
			return (com.elnerix.analysis.stubs.DataObjM.Perf_DataObjDef)obj;
		}
		else if (!obj._is_a(id()))
		{
			// This is reached only when obj is non-null, does not implement the interface locally
			// and answers false to _is_a for this id.
			throw new org.omg.CORBA.BAD_PARAM();
		}
		else {
			final org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
			final com.elnerix.analysis.stubs.DataObjM._Perf_DataObjDefStub stub = new com.elnerix.analysis.stubs.DataObjM._Perf_DataObjDefStub();
			// The new stub shares obj's delegate, so calls through it reach the same remote
			// object.
			stub._set_delegate(delegate);
			return stub;
		}
	}

	/**
         * Untyped Narrow Object to be of type Perf_DataObjDef
         */
	public static Perf_DataObjDef unchecked_narrow (final org.omg.CORBA.Object obj)
	{
		if (obj == null)
		{
			return null;
		}
		else if (obj instanceof com.elnerix.analysis.stubs.DataObjM.Perf_DataObjDef)
		{
			return (com.elnerix.analysis.stubs.DataObjM.Perf_DataObjDef)obj;
		}
		else {
			// Skipping _is_a avoids a possible remote call, but a reference of the wrong type is
			// accepted and fails only when an operation is invoked.
			final org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
			final com.elnerix.analysis.stubs.DataObjM._Perf_DataObjDefStub stub = new com.elnerix.analysis.stubs.DataObjM._Perf_DataObjDefStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}

}
