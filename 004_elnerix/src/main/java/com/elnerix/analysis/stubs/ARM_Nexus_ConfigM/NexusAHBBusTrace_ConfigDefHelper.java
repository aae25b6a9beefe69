/*
 * Converts NexusAHBBusTrace_ConfigDef references to and from CORBA streams and Any values under
 * one repository id. read narrows the reference it reads off the stream, and write puts the
 * reference on the stream untouched. insert, extract and the Holder are built on these two methods
 * and on the TypeCode cached by type().
 */
package com.elnerix.analysis.stubs.ARM_Nexus_ConfigM;

abstract public class NexusAHBBusTrace_ConfigDefHelper {
	private static String _id = "IDL:ARM_Nexus_ConfigM/NexusAHBBusTrace_ConfigDef:1.0";

	public static void insert(org.omg.CORBA.Any a, NexusAHBBusTrace_ConfigDef that) {
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		a.type(type());
		write(out, that);
		// Refills the Any from the bytes just written so the stored value matches the TypeCode set
		// above.
		a.read_value(out.create_input_stream(), type());
	}

	public static NexusAHBBusTrace_ConfigDef extract(org.omg.CORBA.Any a) {
		return read(a.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;

	/**
	 * Synchronized so only one thread creates the TypeCode; every later call gets back the same
	 * cached object.
	 */
	synchronized public static org.omg.CORBA.TypeCode type() {
		if (__typeCode == null) {
			__typeCode = org.omg.CORBA.ORB.init().create_interface_tc(NexusAHBBusTrace_ConfigDefHelper.id(),
					"NexusAHBBusTrace_ConfigDef");
		}
		return __typeCode;
	}

	public static String id() {
		return _id;
	}

	public static NexusAHBBusTrace_ConfigDef read(org.omg.CORBA.portable.InputStream istream) {
		return narrow(istream.read_Object(_NexusAHBBusTrace_ConfigDefStub.class));
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, NexusAHBBusTrace_ConfigDef value) {
		ostream.write_Object(value);
	}

	public static NexusAHBBusTrace_ConfigDef narrow(org.omg.CORBA.Object obj) {
		if (obj == null) {
			return null;
		} else if (obj instanceof NexusAHBBusTrace_ConfigDef) {
			return (NexusAHBBusTrace_ConfigDef) obj;
		} else if (!obj._is_a(id())) {
			throw new org.omg.CORBA.BAD_PARAM();
		} else {
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
			_NexusAHBBusTrace_ConfigDefStub stub = new _NexusAHBBusTrace_ConfigDefStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}

	public static NexusAHBBusTrace_ConfigDef unchecked_narrow(org.omg.CORBA.Object obj) {
		if (obj == null) {
			return null;
		} else if (obj instanceof NexusAHBBusTrace_ConfigDef) {
			return (NexusAHBBusTrace_ConfigDef) obj;
		} else {
			// No _is_a check is made, so any non-null ObjectImpl gets a stub regardless of its
			// actual type.
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
			_NexusAHBBusTrace_ConfigDefStub stub = new _NexusAHBBusTrace_ConfigDefStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}

}
