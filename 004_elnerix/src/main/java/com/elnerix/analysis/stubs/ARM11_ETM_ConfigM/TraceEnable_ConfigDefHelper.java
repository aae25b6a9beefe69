/*
 * Moves references to the trace enable configuration interface across CORBA. write and read put
 * them on streams as object references. narrow wraps a foreign reference in a typed stub after an
 * _is_a check. insert and extract carry a reference inside an Any, and the type code is built once
 * on demand.
 */
package com.elnerix.analysis.stubs.ARM11_ETM_ConfigM;

/**
 * Helper class for : TraceEnable_ConfigDef
 */
public abstract  class TraceEnable_ConfigDefHelper
{
	/**
	 * Repository id that type() and narrow use to identify the interface.
	 */
	private static String _id = "IDL:ARM11_ETM_ConfigM/TraceEnable_ConfigDef:1.0";

	public static void insert(org.omg.CORBA.Any any, TraceEnable_ConfigDef that) {
		final org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
		any.type(type());
		write(out, that);
		// The value is first written to a scratch stream, then read back into the Any together
		// with its type code.
		any.read_value(out.create_input_stream(), type());
	}


	public static TraceEnable_ConfigDef extract(final org.omg.CORBA.Any any) {
		return read(any.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;

	/**
	 * Synchronized so that concurrent first calls create the type code only once; later calls
	 * reuse the cached value.
	 */
	public static synchronized org.omg.CORBA.TypeCode type() {
		if (__typeCode == null) {
			__typeCode = org.omg.CORBA.ORB.init().create_interface_tc(TraceEnable_ConfigDefHelper.id(), "TraceEnable_ConfigDef");
		}
		return __typeCode;
	}

	public static String id() {
		return _id;
	}

	public static TraceEnable_ConfigDef read(final org.omg.CORBA.portable.InputStream istream) {
		return(narrow(istream.read_Object(_TraceEnable_ConfigDefStub.class)));
	}

	public static void write(final org.omg.CORBA.portable.OutputStream ostream, final TraceEnable_ConfigDef value) {
		ostream.write_Object(value);
	}

	/**
	 * Returns null for null, and the object itself if it already implements the interface. Any
	 * other reference gets a new stub sharing its delegate, and a reference whose _is_a check
	 * fails raises BAD_PARAM.
	 */
	public static TraceEnable_ConfigDef narrow(final org.omg.CORBA.Object obj) {
		if (obj == null) {
			return null;
		} else if (obj instanceof TraceEnable_ConfigDef) {
			return (TraceEnable_ConfigDef)obj;
		} else if (!obj._is_a(id())) {
			throw new org.omg.CORBA.BAD_PARAM();
		}

		final org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
		final _TraceEnable_ConfigDefStub stub = new _TraceEnable_ConfigDefStub();
		stub._set_delegate(delegate);
		return (TraceEnable_ConfigDef)stub;
	}

	/**
	 * Same as narrow but skips the _is_a check, so the remote type is never verified before the
	 * stub is built.
	 */
	public static TraceEnable_ConfigDef unchecked_narrow(final org.omg.CORBA.Object obj) {
		if (obj == null) {
			return null;
		} else if (obj instanceof TraceEnable_ConfigDef) {
			return (TraceEnable_ConfigDef)obj;
		}

		final org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
		final _TraceEnable_ConfigDefStub stub = new _TraceEnable_ConfigDefStub();
		stub._set_delegate(delegate);
		return stub;
	}
} // class TraceEnable_ConfigDefHelper
