/*
 * Moves MemErr_DataObjDef references between Java and CORBA streams or Any values, and narrows
 * generic references to this interface. write sends the reference unchanged, while read and
 * extract route the incoming reference through narrow. The interface TypeCode is built lazily from
 * id() and cached, and insert and the holder's _type both use it.
 */
package com.elnerix.analysis.stubs.DataObjM;

public abstract class MemErr_DataObjDefHelper
{
	private static String  _id = "IDL:DataObjM/MemErr_DataObjDef:1.0";

	public static void insert (final org.omg.CORBA.Any any, final MemErr_DataObjDef s)
	{
		final org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		// The type is set first so the Any carries this interface's TypeCode; read_value then
		// copies in the bytes that write produced.
		any.type(type());
		write(out,s);
		any.read_value(out.create_input_stream(),type());
	}
	public static MemErr_DataObjDef extract (final org.omg.CORBA.Any any)
	{
		return read(any.create_input_stream());
	}
	private static org.omg.CORBA.TypeCode __typeCode = null;
	public static synchronized org.omg.CORBA.TypeCode type ()
	{
		if (__typeCode == null)
		{
// Synchronized lazy creation means only one TypeCode is built even when several threads call
// type() for the first time together.
__typeCode = org.omg.CORBA.ORB.init().create_interface_tc(		id(),"MemErr_DataObjDef");		}
		return __typeCode;
	}
	public static String id ()
	{
		return _id;
	}
	public static MemErr_DataObjDef read (final org.omg.CORBA.portable.InputStream istream)
	{
		return narrow(istream.read_Object(com.elnerix.analysis.stubs.DataObjM._MemErr_DataObjDefStub.class));
	}
	public static void write (final org.omg.CORBA.portable.OutputStream ostream, final MemErr_DataObjDef value)
	{
		// The value is cast to org.omg.CORBA.Object, so it must be a CORBA object reference or the
		// cast throws ClassCastException; null is passed on to write_Object.
		ostream.write_Object((org.omg.CORBA.Object)value);
	}
        /**
         * Narrow Object to be of type MemErr_DataObjDef
         */
	public static MemErr_DataObjDef narrow (final org.omg.CORBA.Object obj)
	{
		if (obj == null)
		{
			return null;
		}
		else if (obj instanceof com.elnerix.analysis.stubs.DataObjM.MemErr_DataObjDef)
		{
			return (com.elnerix.analysis.stubs.DataObjM.MemErr_DataObjDef)obj;
		}
		else if (!obj._is_a(id()))
		{
			// A reference that reports a different repository id is refused with BAD_PARAM instead
			// of being wrapped in a stub.
			throw new org.omg.CORBA.BAD_PARAM();
		}
		else {
			final org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
			final com.elnerix.analysis.stubs.DataObjM._MemErr_DataObjDefStub stub = new com.elnerix.analysis.stubs.DataObjM._MemErr_DataObjDefStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}

	/**
         * Untyped Narrow Object to be of type MemErr_DataObjDef
         */
	public static MemErr_DataObjDef unchecked_narrow (final org.omg.CORBA.Object obj)
	{
		if (obj == null)
		{
			return null;
		}
		else if (obj instanceof com.elnerix.analysis.stubs.DataObjM.MemErr_DataObjDef)
		{
			return (com.elnerix.analysis.stubs.DataObjM.MemErr_DataObjDef)obj;
		}
		else {
			// The _is_a check is left out, so the caller must already know the reference is a
			// MemErr_DataObjDef; obj must be an ObjectImpl for the cast.
			final org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
			final com.elnerix.analysis.stubs.DataObjM._MemErr_DataObjDefStub stub = new com.elnerix.analysis.stubs.DataObjM._MemErr_DataObjDefStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}

}
