/*
 * Moves NexusPortController_ConfigDef references between CORBA streams, Any values and typed Java
 * references under one repository id. read narrows what it takes off the stream, and write sends
 * the reference unchanged. insert, extract and the Holder all depend on these two methods and on
 * the TypeCode cached by type().
 */
package com.elnerix.analysis.stubs.ARM_Nexus_ConfigM;

public abstract class NexusPortController_ConfigDefHelper {
	private static String _id = "IDL:ARM_Nexus_ConfigM/NexusPortController_ConfigDef:1.0";

	public static void insert(org.omg.CORBA.Any a, NexusPortController_ConfigDef that) {
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		a.type(type());
		write(out, that);
		// Reloads the Any from the bytes just written so that its value and TypeCode are stored
		// together.
		a.read_value(out.create_input_stream(), type());
	}

	public static NexusPortController_ConfigDef extract(org.omg.CORBA.Any a) {
		return read(a.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;

	/**
	 * Synchronized so that one thread alone builds the TypeCode; later calls return the cached
	 * instance.
	 */
	synchronized public static org.omg.CORBA.TypeCode type() {
		if (__typeCode == null) {
			__typeCode = org.omg.CORBA.ORB.init().create_interface_tc(NexusPortController_ConfigDefHelper.id(),
					"NexusPortController_ConfigDef");
		}
		return __typeCode;
	}

	public static String id() {
		return _id;
	}

	public static NexusPortController_ConfigDef read(org.omg.CORBA.portable.InputStream istream) {
		return narrow(istream.read_Object(_NexusPortController_ConfigDefStub.class));
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, NexusPortController_ConfigDef value) {
		ostream.write_Object(value);
	}

	public static NexusPortController_ConfigDef narrow(org.omg.CORBA.Object obj) {
		if (obj == null) {
			return null;
		} else if (obj instanceof NexusPortController_ConfigDef) {
			return (NexusPortController_ConfigDef) obj;
		} else if (!obj._is_a(id())) {
			throw new org.omg.CORBA.BAD_PARAM();
		} else {
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
			_NexusPortController_ConfigDefStub stub = new _NexusPortController_ConfigDefStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}

	public static NexusPortController_ConfigDef unchecked_narrow(org.omg.CORBA.Object obj) {
		if (obj == null) {
			return null;
		} else if (obj instanceof NexusPortController_ConfigDef) {
			return (NexusPortController_ConfigDef) obj;
		} else {
			// Without the _is_a check, any non-null ObjectImpl is wrapped here, whatever type it
			// actually is.
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
			_NexusPortController_ConfigDefStub stub = new _NexusPortController_ConfigDefStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}

}
