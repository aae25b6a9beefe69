/*
 * Moves EOnCE_ConfigDef object references into and out of CORBA streams and Any values, identified
 * by one fixed repository id. Writing sends the reference as a plain CORBA object. Reading takes a
 * reference from the stream and passes it to narrow, which returns it unchanged if it already
 * implements the interface or otherwise wraps its delegate in a new _EOnCE_ConfigDefStub.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

public abstract class EOnCE_ConfigDefHelper {
	private static String _id = "IDL:SC_ConfigM/EOnCE_ConfigDef:1.0";

	public static void insert(org.omg.CORBA.Any a, EOnCE_ConfigDef that) {
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
		a.type (type ());
		write (out, that);
		// The reference is written to a scratch stream and read back so the Any ends up holding
		// the value together with this interface's TypeCode.
		a.read_value (out.create_input_stream (), type ());
	}

	public static EOnCE_ConfigDef extract(org.omg.CORBA.Any a) {
		return read (a.create_input_stream ());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;

	/**
	 * Built lazily on the first call and then cached; synchronized so that concurrent first calls
	 * create only one TypeCode.
	 */
	synchronized public static org.omg.CORBA.TypeCode type() {
		if (__typeCode == null) {
			__typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (EOnCE_ConfigDefHelper.id (), "EOnCE_ConfigDef");
		}
		return __typeCode;
	}

	public static String id() {
		return _id;
	}

	public static EOnCE_ConfigDef read(org.omg.CORBA.portable.InputStream istream) {
		return narrow (istream.read_Object(_EOnCE_ConfigDefStub.class));
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, EOnCE_ConfigDef value) {
		ostream.write_Object((org.omg.CORBA.Object)value);
	}

	public static EOnCE_ConfigDef narrow(org.omg.CORBA.Object obj) {
		if (obj == null)
			return null;
		else if (obj instanceof EOnCE_ConfigDef)
			return (EOnCE_ConfigDef) obj;
		else if (!obj._is_a(id ()))
			throw new org.omg.CORBA.BAD_PARAM();
		else {
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
			_EOnCE_ConfigDefStub stub = new _EOnCE_ConfigDefStub();
			stub._set_delegate(delegate);
			return(EOnCE_ConfigDef) stub;
		}
	}

	/**
	 * Works like narrow without the _is_a check, so any non-null reference is wrapped in a stub.
	 */
	public static EOnCE_ConfigDef unchecked_narrow(org.omg.CORBA.Object obj) {
		if (obj == null)
			return null;
		else if (obj instanceof EOnCE_ConfigDef)
			return (EOnCE_ConfigDef) obj;
		else {
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
			_EOnCE_ConfigDefStub stub = new _EOnCE_ConfigDefStub();
			stub._set_delegate (delegate);
			return(EOnCE_ConfigDef) stub;
		}

	}

}
