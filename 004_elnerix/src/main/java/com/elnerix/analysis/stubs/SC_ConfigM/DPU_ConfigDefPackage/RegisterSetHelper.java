/*
 * Converts RegisterSet values to and from CORBA streams and Any containers, and builds the struct
 * TypeCode that describes them. write emits the boolean and then sixteen longs in declaration
 * order, and read consumes them in exactly that order. That makes read, write and the TypeCode
 * member list a set that must change together. insert and extract wrap the same stream routines
 * around an Any, and type() builds one TypeCode lazily and caches it for later calls.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage;

public abstract class RegisterSetHelper {
	/**
	 * Repository ID used as the struct TypeCode's id and as the key of the recursive placeholder.
	 */
	private static String _id = "IDL:SC_ConfigM/DPU_ConfigDef/RegisterSet:1.0";

	public static void insert(org.omg.CORBA.Any a, RegisterSet that) {
		org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
		// The Any's type is set first; read_value then loads the bytes that write produced, from a
		// new input stream, under that same TypeCode.
		a.type(type());
		write(out, that);
		a.read_value(out.create_input_stream(), type());
	}

	public static RegisterSet extract(org.omg.CORBA.Any a) {
		// Decodes the Any's stream with read, in the same field order insert wrote.
		return read(a.create_input_stream());
	}

	private static org.omg.CORBA.TypeCode __typeCode = null;
	/**
	 * True only while type() is building the TypeCode, so a call made during construction gets a
	 * recursive placeholder instead of starting over.
	 */
	private static boolean __active = false;

	/**
	 * Both the method lock and the TypeCode class lock guard construction, and __typeCode is
	 * checked again inside them, so the member array is built once and later calls return the
	 * cached value.
	 */
	public synchronized static org.omg.CORBA.TypeCode type() {
		if (__typeCode == null) {
			synchronized (org.omg.CORBA.TypeCode.class) {
				if (__typeCode == null) {
					// Reached only by a call made while this method is already building the type;
					// it returns a recursive TypeCode naming _id rather than the unfinished one.
					if (__active) {
						return org.omg.CORBA.ORB.init().create_recursive_tc(_id);
					}
					__active = true;
					// Seventeen members: index 0 is the boolean DPU_E and indexes 1 to 16 are IDL
					// longs, Java ints, in the same order as read and write.
					org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember[17];
					org.omg.CORBA.TypeCode _tcOf_members0 = null;
					_tcOf_members0 = org.omg.CORBA.ORB.init()
							.get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
					_members0[0] = new org.omg.CORBA.StructMember("DPU_E", _tcOf_members0, null);
					_tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
					_members0[1] = new org.omg.CORBA.StructMember("DP_CR", _tcOf_members0, null);
					_tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
					_members0[2] = new org.omg.CORBA.StructMember("DP_SR", _tcOf_members0, null);
					_tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
					_members0[3] = new org.omg.CORBA.StructMember("DP_TAC", _tcOf_members0, null);
					_tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
					_members0[4] = new org.omg.CORBA.StructMember("DP_TBC", _tcOf_members0, null);
					_tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
					_members0[5] = new org.omg.CORBA.StructMember("DP_CA0C", _tcOf_members0, null);
					_tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
					_members0[6] = new org.omg.CORBA.StructMember("DP_CA0V", _tcOf_members0, null);
					_tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
					_members0[7] = new org.omg.CORBA.StructMember("DP_CA1C", _tcOf_members0, null);
					_tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
					_members0[8] = new org.omg.CORBA.StructMember("DP_CA1V", _tcOf_members0, null);
					_tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
					_members0[9] = new org.omg.CORBA.StructMember("DP_CA2C", _tcOf_members0, null);
					_tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
					_members0[10] = new org.omg.CORBA.StructMember("DP_CA2V", _tcOf_members0, null);
					_tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
					_members0[11] = new org.omg.CORBA.StructMember("DP_CB0C", _tcOf_members0, null);
					_tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
					_members0[12] = new org.omg.CORBA.StructMember("DP_CB0V", _tcOf_members0, null);
					_tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
					_members0[13] = new org.omg.CORBA.StructMember("DP_CB1C", _tcOf_members0, null);
					_tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
					_members0[14] = new org.omg.CORBA.StructMember("DP_CB1V", _tcOf_members0, null);
					_tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
					_members0[15] = new org.omg.CORBA.StructMember("DP_CB2C", _tcOf_members0, null);
					_tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
					_members0[16] = new org.omg.CORBA.StructMember("DP_CB2V", _tcOf_members0, null);
					__typeCode = org.omg.CORBA.ORB.init().create_struct_tc(RegisterSetHelper.id(),
							"RegisterSet", _members0);
					// Cleared once __typeCode is set, so later calls take the cached path.
					__active = false;
				}
			}
		}
		return __typeCode;
	}

	public static String id() {
		return _id;
	}

	public static RegisterSet read(org.omg.CORBA.portable.InputStream istream) {
		// Each read fills the next field; if this order drifted from write, every later field
		// would take its neighbour's value.
		RegisterSet value = new RegisterSet();
		value.DPU_E = istream.read_boolean();
		value.DP_CR = istream.read_long();
		value.DP_SR = istream.read_long();
		value.DP_TAC = istream.read_long();
		value.DP_TBC = istream.read_long();
		value.DP_CA0C = istream.read_long();
		value.DP_CA0V = istream.read_long();
		value.DP_CA1C = istream.read_long();
		value.DP_CA1V = istream.read_long();
		value.DP_CA2C = istream.read_long();
		value.DP_CA2V = istream.read_long();
		value.DP_CB0C = istream.read_long();
		value.DP_CB0V = istream.read_long();
		value.DP_CB1C = istream.read_long();
		value.DP_CB1V = istream.read_long();
		value.DP_CB2C = istream.read_long();
		value.DP_CB2V = istream.read_long();
		return value;
	}

	/**
	 * Writes one boolean then sixteen longs; a null value throws NullPointerException at the first
	 * field access.
	 */
	public static void write(org.omg.CORBA.portable.OutputStream ostream, RegisterSet value) {
		ostream.write_boolean(value.DPU_E);
		ostream.write_long(value.DP_CR);
		ostream.write_long(value.DP_SR);
		ostream.write_long(value.DP_TAC);
		ostream.write_long(value.DP_TBC);
		ostream.write_long(value.DP_CA0C);
		ostream.write_long(value.DP_CA0V);
		ostream.write_long(value.DP_CA1C);
		ostream.write_long(value.DP_CA1V);
		ostream.write_long(value.DP_CA2C);
		ostream.write_long(value.DP_CA2V);
		ostream.write_long(value.DP_CB0C);
		ostream.write_long(value.DP_CB0V);
		ostream.write_long(value.DP_CB1C);
		ostream.write_long(value.DP_CB1V);
		ostream.write_long(value.DP_CB2C);
		ostream.write_long(value.DP_CB2V);
	}

}
