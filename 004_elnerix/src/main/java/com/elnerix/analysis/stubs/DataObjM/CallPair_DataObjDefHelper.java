/*
 * Marshals CallPair_DataObjDef references and narrows generic CORBA objects to that interface.
 * narrow returns null for null and casts objects that already implement the interface. For any
 * other object it checks the repository id remotely, then wraps the object's delegate in a new
 * _CallPair_DataObjDefStub. unchecked_narrow takes the same path without the _is_a check. read and
 * write move references through portable streams, and insert and extract send Any values through
 * them using the TypeCode cached by type().
 */
package com.elnerix.analysis.stubs.DataObjM;

abstract public class CallPair_DataObjDefHelper {
    private static String  _id = "IDL:DataObjM/CallPair_DataObjDef:1.0";

    public static void insert(org.omg.CORBA.Any a, CallPair_DataObjDef that) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static CallPair_DataObjDef extract(org.omg.CORBA.Any a) 
    {
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    synchronized public static org.omg.CORBA.TypeCode type() {
        if (__typeCode == null) {
            __typeCode = org.omg.CORBA.ORB.init().create_interface_tc(CallPair_DataObjDefHelper.id(), "CallPair_DataObjDef");
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    public static CallPair_DataObjDef read(org.omg.CORBA.portable.InputStream istream) {
        return narrow(istream.read_Object(_CallPair_DataObjDefStub.class));
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, CallPair_DataObjDef value) {
        ostream.write_Object((org.omg.CORBA.Object)value);
    }

    public static CallPair_DataObjDef narrow(org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj instanceof CallPair_DataObjDef)
            return (CallPair_DataObjDef)obj;
        else if (!obj._is_a(id()))
            throw new org.omg.CORBA.BAD_PARAM();
        else {
            // The new stub shares obj's delegate, so calls made through the stub go to the same
            // target as obj.
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
            _CallPair_DataObjDefStub stub = new _CallPair_DataObjDefStub();
            stub._set_delegate(delegate);
            return (CallPair_DataObjDef) stub;
        }
    }

    /**
     * Skips the _is_a round trip, so a reference of the wrong type is wrapped anyway instead of
     * being rejected here with BAD_PARAM.
     */
    public static CallPair_DataObjDef unchecked_narrow(org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj instanceof CallPair_DataObjDef)
            return (CallPair_DataObjDef)obj;
        else {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
            _CallPair_DataObjDefStub stub = new _CallPair_DataObjDefStub();
            stub._set_delegate(delegate);
            return (CallPair_DataObjDef) stub;
        }
    }

}
