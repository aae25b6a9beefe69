/*
 * Converts between SLI_Probe_ConfigDef references and CORBA streams, Any values and plain object
 * references. read and extract build a typed reference through narrow. write and insert marshal
 * the reference as a plain object.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM;

import org.omg.CORBA.ORB;

abstract public class SLI_Probe_ConfigDefHelper {
	private static String  _id = "IDL:SLI_ConfigM/SLI_Probe_ConfigDef:1.0";
	public static void insert (org.omg.CORBA.Any a, SLI_Probe_ConfigDef that)
	{
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		a.type(type());
		write(out,that);
		a.read_value(out.create_input_stream(),type());
	}
	public static SLI_Probe_ConfigDef extract(org.omg.CORBA.Any a)
	{
		return read(a.create_input_stream());
	}
	private static org.omg.CORBA.TypeCode _tc = null;
	/**
	 * Synchronized lazy setup: the TypeCode is built from the repository id on the first call and
	 * cached in _tc for every later call.
	 */
	synchronized public static org.omg.CORBA.TypeCode type()
	{
		if ( _tc == null)
		{
			_tc = ORB.init().create_interface_tc(id(),"SLI_Probe_ConfigDef");
		}
		return _tc;
	}
	public static String id()
	{
		return _id;
	}
	public static SLI_Probe_ConfigDef read(org.omg.CORBA.portable.InputStream istream)
	{
		return narrow(istream.read_Object(_SLI_Probe_ConfigDefStub.class));
	}
	public static void write(org.omg.CORBA.portable.OutputStream ostream,SLI_Probe_ConfigDef value)
	{
		ostream.write_Object((org.omg.CORBA.Object)value);
	}
	/**
	 * Returns null for null, and casts directly when obj already has the type. It throws BAD_PARAM
	 * when _is_a rejects the repository id; otherwise it wraps the object's delegate in a new
	 * stub.
	 */
	public static SLI_Probe_ConfigDef narrow(org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof SLI_Probe_ConfigDef)
			return (SLI_Probe_ConfigDef)obj;
		else if (!obj._is_a(id()))
			throw new org.omg.CORBA.BAD_PARAM();
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
			_SLI_Probe_ConfigDefStub stub = new _SLI_Probe_ConfigDefStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}
	/**
	 * Same as narrow but without the _is_a check, so any non-null reference of another type is
	 * wrapped in a stub.
	 */
	public static SLI_Probe_ConfigDef unchecked_narrow(org.omg.CORBA.Object obj)
	{
		if (obj == null)
			return null;
		else if (obj instanceof SLI_Probe_ConfigDef)
			return(SLI_Probe_ConfigDef)obj;
		else
		{
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
			_SLI_Probe_ConfigDefStub stub = new _SLI_Probe_ConfigDefStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}
}
