/*
 * Converts HCS08Trace_DataObjDef references to and from CORBA streams and Any values, and turns
 * generic CORBA references into typed stubs. read and extract go through narrow, while write and
 * insert marshal the reference as given. type builds the interface TypeCode from the repository id
 * once and then reuses it.
 */
package com.elnerix.analysis.stubs.DataObjM;

public abstract class HCS08Trace_DataObjDefHelper
{
	private static String  _id = "IDL:DataObjM/HCS08Trace_DataObjDef:1.0";

	public static void insert (final org.omg.CORBA.Any any, final HCS08Trace_DataObjDef s)
	{
		final org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		// The Any's type is set before read_value loads the marshalled reference back into the Any
		// from an input stream over the bytes just written.
		any.type(type());
		write(out,s);
		any.read_value(out.create_input_stream(),type());
	}
	public static HCS08Trace_DataObjDef extract (final org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}
	private static org.omg.CORBA.TypeCode __typeCode = null;
	public static synchronized org.omg.CORBA.TypeCode type ()
	{
		// The method is synchronized, so concurrent first calls build a single TypeCode; later
		// calls return the cached one.
		if (__typeCode == null)
		{
__typeCode = org.omg.CORBA.ORB.init().create_interface_tc(		id(),"HCS08Trace_DataObjDef");		}
		return __typeCode;
	}
	public static String id ()
	{
		return _id;
	}
	public static HCS08Trace_DataObjDef read (final org.omg.CORBA.portable.InputStream istream)
	{
		// The stub class is passed to read_Object so the ORB can build a
		// _HCS08Trace_DataObjDefStub; narrow then checks the result.
		return narrow(istream.read_Object(com.elnerix.analysis.stubs.DataObjM._HCS08Trace_DataObjDefStub.class));
	}
	public static void write (final org.omg.CORBA.portable.OutputStream ostream, final HCS08Trace_DataObjDef value)
	{
		ostream.write_Object((org.omg.CORBA.Object)value);
	}
        /**
         * Narrow Object to be of type HCS08Trace_DataObjDef
         */
	public static HCS08Trace_DataObjDef narrow (final org.omg.CORBA.Object obj)
	{
		if (obj == null)
		{
			return null;
		}
		else if (obj instanceof com.elnerix.analysis.stubs.DataObjM.HCS08Trace_DataObjDef)
		{
			return (com.elnerix.analysis.stubs.DataObjM.HCS08Trace_DataObjDef)obj;
		}
		else if (!obj._is_a(id()))
		{
			// A reference that does not report this repository id is rejected with BAD_PARAM; for
			// a remote object, _is_a may cost a call to the server.
			throw new org.omg.CORBA.BAD_PARAM();
		}
		else {
			final org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
			final com.elnerix.analysis.stubs.DataObjM._HCS08Trace_DataObjDefStub stub = new com.elnerix.analysis.stubs.DataObjM._HCS08Trace_DataObjDefStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}

	/**
         * Untyped Narrow Object to be of type HCS08Trace_DataObjDef
         */
	public static HCS08Trace_DataObjDef unchecked_narrow (final org.omg.CORBA.Object obj)
	{
		if (obj == null)
		{
			return null;
		}
		else if (obj instanceof com.elnerix.analysis.stubs.DataObjM.HCS08Trace_DataObjDef)
		{
			return (com.elnerix.analysis.stubs.DataObjM.HCS08Trace_DataObjDef)obj;
		}
		else {
			// There is no _is_a check here, so any non-null reference is wrapped; obj must be an
			// ObjectImpl, or the cast throws ClassCastException.
			final org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
			final com.elnerix.analysis.stubs.DataObjM._HCS08Trace_DataObjDefStub stub = new com.elnerix.analysis.stubs.DataObjM._HCS08Trace_DataObjDefStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}

}
