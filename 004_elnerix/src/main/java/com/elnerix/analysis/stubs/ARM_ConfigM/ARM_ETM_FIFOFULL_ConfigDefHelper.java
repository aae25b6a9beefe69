/*
 * Converts FIFOFULL configuration references to and from CORBA streams, Any values and TypeCodes.
 * It also narrows generic object references to the typed interface. The read method and both
 * narrow methods wrap a foreign reference's delegate in a new _ARM_ETM_FIFOFULL_ConfigDefStub.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

abstract public class ARM_ETM_FIFOFULL_ConfigDefHelper {
	private static String _id = "IDL:ARM_ConfigM/ARM_ETM_FIFOFULL_ConfigDef:1.0";

	public static void insert(org.omg.CORBA.Any a, ARM_ETM_FIFOFULL_ConfigDef that) {
		// Writes the reference into a fresh stream and then loads that stream back into the Any,
		// so the Any holds both the TypeCode and the value.
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		a.type(type());
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}

	public static ARM_ETM_FIFOFULL_ConfigDef extract(org.omg.CORBA.Any a) {
		return read(a.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;

	/**
	 * The TypeCode is built once on first use. Because the method is synchronized, concurrent
	 * first calls still create only one TypeCode.
	 */
	synchronized public static org.omg.CORBA.TypeCode type() {
		if (__typeCode == null) {
			__typeCode = org.omg.CORBA.ORB.init().create_interface_tc(ARM_ETM_FIFOFULL_ConfigDefHelper.id(), "ARM_ETM_FIFOFULL_ConfigDef");
		}
		return __typeCode;
	}

	public static String id() {
		return _id;
	}

	public static ARM_ETM_FIFOFULL_ConfigDef read(org.omg.CORBA.portable.InputStream istream) {
		// Reads a reference, passing the stub class to the stream, and then narrows it so that
		// callers get the typed interface or null.
		return ARM_ETM_FIFOFULL_ConfigDefHelper.narrow(istream.read_Object(_ARM_ETM_FIFOFULL_ConfigDefStub.class));
	}

	public static void write(org.omg.CORBA.portable.OutputStream ostream, ARM_ETM_FIFOFULL_ConfigDef value) {
		ostream.write_Object((org.omg.CORBA.Object) value);
	}

	public static ARM_ETM_FIFOFULL_ConfigDef narrow(org.omg.CORBA.Object obj) {
		// A null reference gives null, and a local object that already has the type is cast
		// directly. Otherwise _is_a checks the id, and a mismatch throws BAD_PARAM.
		if (obj == null)
			return null;
		else if (obj instanceof ARM_ETM_FIFOFULL_ConfigDef)
			return (ARM_ETM_FIFOFULL_ConfigDef) obj;
		else if (!obj._is_a(id()))
			throw new org.omg.CORBA.BAD_PARAM();
		else {
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
			_ARM_ETM_FIFOFULL_ConfigDefStub stub = new _ARM_ETM_FIFOFULL_ConfigDefStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}

	/**
	 * Same as narrow but without the _is_a check, so a reference of the wrong type is still
	 * wrapped in a stub.
	 */
	public static ARM_ETM_FIFOFULL_ConfigDef unchecked_narrow(org.omg.CORBA.Object obj) {
		if (obj == null)
			return null;
		else if (obj instanceof ARM_ETM_FIFOFULL_ConfigDef)
			return (ARM_ETM_FIFOFULL_ConfigDef) obj;
		else {
			org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
			_ARM_ETM_FIFOFULL_ConfigDefStub stub = new _ARM_ETM_FIFOFULL_ConfigDefStub();
			stub._set_delegate(delegate);
			return stub;
		}
	}
}
