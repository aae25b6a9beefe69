/*
 * Marshals and narrows references to DataObjDef, the interface that CallPair_DataObjDef and
 * Cov_DataObjDef extend. Because of that inheritance, narrow returns their instances unchanged
 * through its instanceof branch. Any other reference is checked with _is_a and rewrapped in a
 * _DataObjDefStub. As in the other helpers, the TypeCode is built once and then shared by insert,
 * extract and DataObjDefHolder.
 */
package com.elnerix.analysis.stubs.DataObjM;

abstract public class DataObjDefHelper {
    private static String  _id = "IDL:DataObjM/DataObjDef:1.0";

    public static void insert(org.omg.CORBA.Any a, DataObjDef that) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        // read_value copies the encoded reference into the Any under this TypeCode, and extract
        // later decodes it with read.
        a.read_value(out.create_input_stream(), type());
    }

    public static DataObjDef extract(org.omg.CORBA.Any a) 
    {
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    synchronized public static org.omg.CORBA.TypeCode type() {
        if (__typeCode == null) {
            __typeCode = org.omg.CORBA.ORB.init().create_interface_tc(DataObjDefHelper.id(), "DataObjDef");
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    public static DataObjDef read(org.omg.CORBA.portable.InputStream istream) {
        // Passing the stub class lets read_Object build a _DataObjDefStub for an incoming
        // reference; narrow then returns it directly when it already implements DataObjDef.
        return narrow(istream.read_Object(_DataObjDefStub.class));
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, DataObjDef value) {
        ostream.write_Object((org.omg.CORBA.Object)value);
    }

    public static DataObjDef narrow(org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj instanceof DataObjDef)
            return (DataObjDef)obj;
        else if (!obj._is_a(id()))
            throw new org.omg.CORBA.BAD_PARAM();
        else {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
            _DataObjDefStub stub = new _DataObjDefStub();
            stub._set_delegate(delegate);
            return (DataObjDef) stub;
        }
    }

    public static DataObjDef unchecked_narrow(org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj instanceof DataObjDef)
            return (DataObjDef)obj;
        else {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
            _DataObjDefStub stub = new _DataObjDefStub();
            stub._set_delegate(delegate);
            return (DataObjDef) stub;
        }
    }

}
