/*
 * Moves NexusAHBBusTrace_3_ConfigDef references between CORBA streams, Any values and typed Java
 * references under one repository id. read narrows whatever it takes off the stream, and write
 * sends the reference as is. insert, extract and the Holder rest on these two methods and on the
 * TypeCode that type() caches.
 */
package com.elnerix.analysis.stubs.ARM_Nexus_ConfigM;

abstract public class NexusAHBBusTrace_3_ConfigDefHelper {
	private static String _id = "IDL:ARM_Nexus_ConfigM/NexusAHBBusTrace_3_ConfigDef:1.0";

	public static void insert(org.omg.CORBA.Any a, NexusAHBBusTrace_3_ConfigDef that) {
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		a.type(type());
		write(out, that);
		// Loads the freshly marshalled bytes back into the Any so that it holds both the encoded
		// reference and the TypeCode.
		a.read_value(out.create_input_stream(), type());
	}

	public static NexusAHBBusTrace_3_ConfigDef extract(org.omg.CORBA.Any a) {
		return read(a.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;

	/**
	 * Synchronized so the TypeCode is created by one thread only; all later calls reuse the stored
	 * instance.
	 */
	synchronized public static org.omg.CORBA.TypeCode type() {
		if (__typeCode == null) {
			__typeCode = org.omg.CORBA.ORB.init().create_interface_tc(NexusAHBBusTrace_3_ConfigDefHelper.id(),
					"NexusAHBBusTrace_3_ConfigDef");
		}
		return __typeCode;
	}

	public static String id() {
		return _id;
	}

	public static NexusAHBBusTrace_3_ConfigDef read(org.omg.CORBA.portable.InputStream istream) {
		return narrow(istream.read_Object(_NexusAHBBusTrace_3_ConfigDefStub.class));
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, NexusAHBBusTrace_3_ConfigDef value) {
		ostream.write_Object(value);
	}

	public static NexusAHBBusTrace_3_ConfigDef narrow(org.omg.CORBA.Object obj) {
		if (obj == null) {
			return null;
		} else if (obj instanceof NexusAHBBusTrace_3_ConfigDef) {
			return (NexusAHBBusTrace_3_ConfigDef) obj;
		} else if (!obj._is_a(id())) {
			throw new org.omg.CORBA.BAD_PARAM();
		} else {
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
			_NexusAHBBusTrace_3_ConfigDefStub stub = new _NexusAHBBusTrace_3_ConfigDefStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}

	public static NexusAHBBusTrace_3_ConfigDef unchecked_narrow(org.omg.CORBA.Object obj) {
		if (obj == null) {
			return null;
		} else if (obj instanceof NexusAHBBusTrace_3_ConfigDef) {
			return (NexusAHBBusTrace_3_ConfigDef) obj;
		} else {
			// With no _is_a check, any non-null ObjectImpl becomes a stub here, even one of a
			// different type.
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
			_NexusAHBBusTrace_3_ConfigDefStub stub = new _NexusAHBBusTrace_3_ConfigDefStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}

}
