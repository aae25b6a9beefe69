/*
 * Moves ARM_ETM_Collection_ConfigDef references between CORBA streams, Any values and typed
 * references, in the same way that ARM_ETM_AddrComps_ConfigDefHelper does for the comparator
 * interface. write and insert marshal the reference unchanged, while read and extract go through
 * narrow. type lazily builds one shared interface TypeCode under the class lock. narrow confirms
 * the type with _is_a before it wraps the delegate in a _ARM_ETM_Collection_ConfigDefStub, and
 * unchecked_narrow wraps it without asking.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

abstract public class ARM_ETM_Collection_ConfigDefHelper {

    /**
     * Repository ID used both by the _is_a test in narrow and by the TypeCode that type() builds.
     */
    private static String _id = "IDL:ARM_ConfigM/ARM_ETM_Collection_ConfigDef:1.0";

    public static void insert(org.omg.CORBA.Any any, ARM_ETM_Collection_ConfigDef that) {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, that);
        // The reference is written to a scratch stream and read back into the Any together with
        // the TypeCode.
        any.read_value(out.create_input_stream(), type());
    }

    public static ARM_ETM_Collection_ConfigDef extract(org.omg.CORBA.Any any) {
        return read(any.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;

    synchronized public static org.omg.CORBA.TypeCode type() {
        if (__typeCode == null) {
            __typeCode = org.omg.CORBA.ORB.init().create_interface_tc(ARM_ETM_Collection_ConfigDefHelper.id(), "ARM_ETM_Collection_ConfigDef");
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    public static ARM_ETM_Collection_ConfigDef read(org.omg.CORBA.portable.InputStream istream) {
        return narrow(istream.read_Object(_ARM_ETM_Collection_ConfigDefStub.class));
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, ARM_ETM_Collection_ConfigDef value) {
        ostream.write_Object(value);
    }

    public static ARM_ETM_Collection_ConfigDef narrow(org.omg.CORBA.Object obj) {
        if (obj == null) {
            return null;
        } else if (obj instanceof ARM_ETM_Collection_ConfigDef) {
            return (ARM_ETM_Collection_ConfigDef) obj;
        } else if (!obj._is_a(id())) {
            // A non-null object that neither implements the interface locally nor answers yes to
            // _is_a is rejected with BAD_PARAM.
            throw new org.omg.CORBA.BAD_PARAM();
        } else {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
            _ARM_ETM_Collection_ConfigDefStub stub = new _ARM_ETM_Collection_ConfigDefStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }

    public static ARM_ETM_Collection_ConfigDef unchecked_narrow(org.omg.CORBA.Object obj) {
        if (obj == null) {
            return null;
        } else if (obj instanceof ARM_ETM_Collection_ConfigDef) {
            return (ARM_ETM_Collection_ConfigDef) obj;
        } else {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
            _ARM_ETM_Collection_ConfigDefStub stub = new _ARM_ETM_Collection_ConfigDefStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }

}
