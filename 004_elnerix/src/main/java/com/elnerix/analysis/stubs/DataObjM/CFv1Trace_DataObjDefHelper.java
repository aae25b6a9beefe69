/*
 * Converts CFv1Trace_DataObjDef references to and from CORBA streams and Any values, and turns
 * generic object references into typed ones. read takes a reference off an InputStream and passes
 * it through narrow, while write puts it on an OutputStream as a plain CORBA Object. insert and
 * extract reuse these two for Any values. The interface TypeCode is built once by type() and kept
 * in a static field that insert, extract and the Holder class all share.
 */
package com.elnerix.analysis.stubs.DataObjM;

abstract public class CFv1Trace_DataObjDefHelper {
    /**
     * Repository id string; narrow compares remote objects against it, and type() puts it into the
     * TypeCode.
     */
    private static String  _id = "IDL:DataObjM/CFv1Trace_DataObjDef:1.0";

    public static void insert(org.omg.CORBA.Any a, CFv1Trace_DataObjDef that) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        // The reference is first written into a scratch stream and then read back into the Any, so
        // the Any ends up holding the encoded reference under this interface's TypeCode.
        a.read_value(out.create_input_stream(), type());
    }

    public static CFv1Trace_DataObjDef extract(org.omg.CORBA.Any a) 
    {
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    /**
     * Synchronized so that concurrent first calls create a single TypeCode; every later call
     * returns the cached instance.
     */
    synchronized public static org.omg.CORBA.TypeCode type() {
        if (__typeCode == null) {
            __typeCode = org.omg.CORBA.ORB.init().create_interface_tc(CFv1Trace_DataObjDefHelper.id(), "CFv1Trace_DataObjDef");
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    public static CFv1Trace_DataObjDef read(org.omg.CORBA.portable.InputStream istream) {
        return narrow(istream.read_Object(_CFv1Trace_DataObjDefStub.class));
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, CFv1Trace_DataObjDef value) {
        ostream.write_Object((org.omg.CORBA.Object)value);
    }

    public static CFv1Trace_DataObjDef narrow(org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj instanceof CFv1Trace_DataObjDef)
            return (CFv1Trace_DataObjDef)obj;
        else if (!obj._is_a(id()))
            throw new org.omg.CORBA.BAD_PARAM();
        else {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
            _CFv1Trace_DataObjDefStub stub = new _CFv1Trace_DataObjDefStub();
            stub._set_delegate(delegate);
            return (CFv1Trace_DataObjDef) stub;
        }
    }

    public static CFv1Trace_DataObjDef unchecked_narrow(org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj instanceof CFv1Trace_DataObjDef)
            return (CFv1Trace_DataObjDef)obj;
        else {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
            _CFv1Trace_DataObjDefStub stub = new _CFv1Trace_DataObjDefStub();
            stub._set_delegate(delegate);
            return (CFv1Trace_DataObjDef) stub;
        }
    }

}
