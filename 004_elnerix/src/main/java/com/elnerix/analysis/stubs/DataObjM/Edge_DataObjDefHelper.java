/*
 * Converts Edge_DataObjDef references for CORBA transport: write and insert put a reference on a
 * stream or into an Any, and read and extract take it back through narrow. narrow returns local
 * instances unchanged and wraps remote ones by handing their delegate to a new
 * _Edge_DataObjDefStub. unchecked_narrow does the same wrapping without asking the object its
 * type. The TypeCode is created on the first type() call and shared afterwards.
 */
package com.elnerix.analysis.stubs.DataObjM;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class Edge_DataObjDefHelper {
    private static String _id = "IDL:DataObjM/Edge_DataObjDef:1.0";

    public static void insert(Any a, Edge_DataObjDef that) {
        OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static Edge_DataObjDef extract(Any a) {
        return read(a.create_input_stream());
    }

    /**
     * Cached TypeCode, null until the first type() call and then reused by every later call.
     */
    private static TypeCode __typeCode = null;

    public static synchronized TypeCode type() {
        if (__typeCode == null) {
            __typeCode = ORB.init().create_interface_tc(Edge_DataObjDefHelper.id(), "Edge_DataObjDef");
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    public static Edge_DataObjDef read(InputStream istream) {
        // The stub class tells the ORB which proxy type to build; narrow then checks and casts the
        // result.
        return narrow(istream.read_Object(_Edge_DataObjDefStub.class));
    }

    public static void write(OutputStream ostream, Edge_DataObjDef value) {
        ostream.write_Object(value);
    }

    /**
     * The _is_a check runs only when obj is not already a local Edge_DataObjDef; a failed check
     * throws BAD_PARAM, and null passes through as null.
     */
    public static Edge_DataObjDef narrow(org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj instanceof Edge_DataObjDef)
            return (Edge_DataObjDef)obj;
        else if (!obj._is_a(id()))
            throw new BAD_PARAM();
        else {
            Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
            _Edge_DataObjDefStub stub = new _Edge_DataObjDefStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }

    public static Edge_DataObjDef unchecked_narrow(org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj instanceof Edge_DataObjDef)
            return (Edge_DataObjDef)obj;
        else {
            Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
            _Edge_DataObjDefStub stub = new _Edge_DataObjDefStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }

}
