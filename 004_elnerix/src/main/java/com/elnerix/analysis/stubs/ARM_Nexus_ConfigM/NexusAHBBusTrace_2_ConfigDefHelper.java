/*
 * Moves NexusAHBBusTrace_2_ConfigDef references between CORBA streams, Any values and typed Java
 * references under one repository id. read narrows whatever it takes off the stream, and write
 * sends the reference unchanged. insert, extract and the Holder build on these two methods and on
 * the TypeCode cached by type().
 */
package com.elnerix.analysis.stubs.ARM_Nexus_ConfigM;

abstract public class NexusAHBBusTrace_2_ConfigDefHelper {
	private static String _id = "IDL:ARM_Nexus_ConfigM/NexusAHBBusTrace_2_ConfigDef:1.0";

	public static void insert(org.omg.CORBA.Any a, NexusAHBBusTrace_2_ConfigDef that) {
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		a.type(type());
		write(out, that);
		// Replaces the Any's contents with the bytes just written, so the value and its TypeCode
		// are stored together.
		a.read_value(out.create_input_stream(), type());
	}

	public static NexusAHBBusTrace_2_ConfigDef extract(org.omg.CORBA.Any a) {
		return read(a.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;

	/**
	 * Synchronized so that only one thread builds the TypeCode; every later call returns the same
	 * cached instance.
	 */
	synchronized public static org.omg.CORBA.TypeCode type() {
		if (__typeCode == null) {
			__typeCode = org.omg.CORBA.ORB.init().create_interface_tc(NexusAHBBusTrace_2_ConfigDefHelper.id(),
					"NexusAHBBusTrace_2_ConfigDef");
		}
		return __typeCode;
	}

	public static String id() {
		return _id;
	}

	public static NexusAHBBusTrace_2_ConfigDef read(org.omg.CORBA.portable.InputStream istream) {
		return narrow(istream.read_Object(_NexusAHBBusTrace_2_ConfigDefStub.class));
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, NexusAHBBusTrace_2_ConfigDef value) {
		ostream.write_Object(value);
	}

	public static NexusAHBBusTrace_2_ConfigDef narrow(org.omg.CORBA.Object obj) {
		if (obj == null) {
			return null;
		} else if (obj instanceof NexusAHBBusTrace_2_ConfigDef) {
			return (NexusAHBBusTrace_2_ConfigDef) obj;
		} else if (!obj._is_a(id())) {
			throw new org.omg.CORBA.BAD_PARAM();
		} else {
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
			_NexusAHBBusTrace_2_ConfigDefStub stub = new _NexusAHBBusTrace_2_ConfigDefStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}

	public static NexusAHBBusTrace_2_ConfigDef unchecked_narrow(org.omg.CORBA.Object obj) {
		if (obj == null) {
			return null;
		} else if (obj instanceof NexusAHBBusTrace_2_ConfigDef) {
			return (NexusAHBBusTrace_2_ConfigDef) obj;
		} else {
			// Skips the _is_a check, so any non-null ObjectImpl is wrapped in a stub whatever its
			// real type.
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
			_NexusAHBBusTrace_2_ConfigDefStub stub = new _NexusAHBBusTrace_2_ConfigDefStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}

}
