/*
 * Converts ARM_ETM_AddrComps_ConfigDef references to and from CORBA streams and Any values, and
 * turns plain CORBA objects into typed references. write and insert marshal a reference as it is,
 * while read and extract unmarshal it through narrow. type lazily builds the one TypeCode that
 * insert and the Holder share. narrow checks the remote type with _is_a before it wraps the
 * object's delegate in a new _ARM_ETM_AddrComps_ConfigDefStub, and unchecked_narrow wraps it
 * without that check.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

abstract public class ARM_ETM_AddrComps_ConfigDefHelper {

    /**
     * Repository ID that narrow passes to _is_a and that type() puts into the interface TypeCode;
     * it must equal the first entry of __ids in ARM_ETM_AddrComps_ConfigDefPOA.
     */
    private static String _id = "IDL:ARM_ConfigM/ARM_ETM_AddrComps_ConfigDef:1.0";

    /**
     * Insert ARM_ETM_AddrComps_ConfigDef into given Any
     *
     * @param that Address comparators definition
     * @param any  Any to insert into
     */
    public static void insert(org.omg.CORBA.Any any, com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDef that) {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    /**
     * Extract ARM_ETM_AddrComps_ConfigDef from given Any
     *
     * @param any Any to extract from
     */
    public static com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDef extract(org.omg.CORBA.Any any) {
        return read(any.create_input_stream());
    }

    /**
     * Null until the first type() call fills it, and guarded by the class lock that the
     * synchronized type() holds.
     */
    private static org.omg.CORBA.TypeCode __typeCode = null;

    synchronized public static org.omg.CORBA.TypeCode type() {
        if (__typeCode == null) {
            __typeCode = org.omg.CORBA.ORB.init().create_interface_tc(com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDefHelper.id(), "ARM_ETM_AddrComps_ConfigDef");
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    public static com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDef read(org.omg.CORBA.portable.InputStream istream) {
        // Passing the stub class lets the stream build a _ARM_ETM_AddrComps_ConfigDefStub itself,
        // so narrow normally returns it at its instanceof test without a remote _is_a call.
        return narrow(istream.read_Object(_ARM_ETM_AddrComps_ConfigDefStub.class));
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDef value) {
        ostream.write_Object(value);
    }

    public static com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDef narrow(org.omg.CORBA.Object obj) {
        // A null reference maps to null, and an object that already implements the interface is
        // returned unchanged; only other objects are asked through _is_a, and a negative answer
        // raises BAD_PARAM.
        if (obj == null)
            return null;
        else if (obj instanceof com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDef)
            return (com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDef) obj;
        else if (!obj._is_a(id()))
            throw new org.omg.CORBA.BAD_PARAM();
        else {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
            com.elnerix.analysis.stubs.ARM_ConfigM._ARM_ETM_AddrComps_ConfigDefStub stub = new com.elnerix.analysis.stubs.ARM_ConfigM._ARM_ETM_AddrComps_ConfigDefStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }

    public static com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDef unchecked_narrow(org.omg.CORBA.Object obj) {
        // Skips the _is_a test, so the caller must already know that the object supports this
        // interface.
        if (obj == null)
            return null;
        else if (obj instanceof com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDef)
            return (com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_AddrComps_ConfigDef) obj;
        else {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
            com.elnerix.analysis.stubs.ARM_ConfigM._ARM_ETM_AddrComps_ConfigDefStub stub = new com.elnerix.analysis.stubs.ARM_ConfigM._ARM_ETM_AddrComps_ConfigDefStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }

}
