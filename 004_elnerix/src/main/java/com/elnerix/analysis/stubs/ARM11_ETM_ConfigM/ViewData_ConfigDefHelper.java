/*
 * Marshalling support for ViewData_ConfigDef object references: it builds the type code on first
 * use, reads and writes references through CORBA streams and Any values, and turns a generic CORBA
 * object into a typed reference backed by a stub that shares its delegate.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

/**
 * Helper for the ARM11 ViewData configDef interface: ARM11 ETM Idl Definition
 * for ARM ETM ViewData block
 * 
 */
public abstract class ViewData_ConfigDefHelper {
	private static String _id = "IDL:ARM11_ETM_ConfigM/ViewData_ConfigDef:1.0";

	/**
	 * Writes the reference into a fresh stream and loads it back into the Any together with the
	 * type code, so the Any holds both the type and the value.
	 */
	public static void insert(org.omg.CORBA.Any a, ViewData_ConfigDef that) {
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		a.type(type());
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}

	public static ViewData_ConfigDef extract(org.omg.CORBA.Any a) {
		return read(a.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode _type = null;

	/**
	 * The type code is built on the first call and reused afterwards; synchronized keeps
	 * concurrent first calls from each creating one.
	 */
	public static synchronized org.omg.CORBA.TypeCode type() {
		if (_type == null) {
			_type = org.omg.CORBA.ORB.init().create_interface_tc(id(),
					"ViewData_ConfigDef");
		}
		return _type;
	}

	public static String id() {
		return _id;
	}

	public static ViewData_ConfigDef read(org.omg.CORBA.portable.InputStream istream) {
		return(narrow(istream.read_Object(_ViewData_ConfigDefStub.class)));
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream,
			ViewData_ConfigDef value) {
		ostream.write_Object(value);
	}

	/**
	 * Null gives null, and an object that is already typed is returned as it is. Otherwise the
	 * object is asked whether it supports this ID; a no throws BAD_PARAM, and a yes gives a new
	 * stub that shares its delegate.
	 */
	public static ViewData_ConfigDef narrow(org.omg.CORBA.Object obj) {
		if (obj == null) {
			return null;
		}
		if (obj instanceof ViewData_ConfigDef)
			return(ViewData_ConfigDef)obj;
		if (!obj._is_a(id()))
			throw new org.omg.CORBA.BAD_PARAM();
		org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)
				._get_delegate();
		_ViewData_ConfigDefStub stub = new _ViewData_ConfigDefStub();
		stub._set_delegate(delegate);
		return stub;
	}

	/**
	 * Does the same as narrow but skips the _is_a check, so a wrong type surfaces only when an
	 * operation is later invoked.
	 */
	public static ViewData_ConfigDef unchecked_narrow(org.omg.CORBA.Object obj) {
		if (obj == null) {
			return null;
		}
		if (obj instanceof ViewData_ConfigDef)
			return (ViewData_ConfigDef) obj;
		org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)
				._get_delegate();
		_ViewData_ConfigDefStub stub = new _ViewData_ConfigDefStub();
		stub._set_delegate(delegate);
		return stub;
	}
}
