/*
 * Moves ETMTrace_DataObjDef object references to and from CORBA streams and Any values, and turns
 * generic CORBA objects into that interface. read and extract both end in narrow, which returns a
 * local instance as it is or wraps the remote delegate in an _ETMTrace_DataObjDefStub. write and
 * insert put the reference on a stream. type() builds the TypeCode once and keeps it in a static
 * field that every caller shares.
 */
package com.elnerix.analysis.stubs.DataObjM;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class ETMTrace_DataObjDefHelper {
    /**
     * Repository id that narrow checks with _is_a and that type() uses to build the TypeCode.
     */
    private static String _id = "IDL:DataObjM/ETMTrace_DataObjDef:1.0";

    /**
     * Writes the reference to a scratch stream taken from the Any, then reads it back into the Any
     * under this TypeCode, so the Any ends up holding it typed.
     */
    public static void insert(Any a, ETMTrace_DataObjDef that) {
        OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static ETMTrace_DataObjDef extract(Any a) {
        return read(a.create_input_stream());
    }

    private static TypeCode __typeCode = null;

    public static synchronized TypeCode type() {
        if (__typeCode == null) {
            __typeCode = ORB.init().create_interface_tc(ETMTrace_DataObjDefHelper.id(), "ETMTrace_DataObjDef");
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    public static ETMTrace_DataObjDef read(InputStream istream) {
        return narrow(istream.read_Object(_ETMTrace_DataObjDefStub.class));
    }

    public static void write(OutputStream ostream, ETMTrace_DataObjDef value) {
        ostream.write_Object(value);
    }

    /**
     * Returns null for null input and a local instance unchanged; otherwise a failed _is_a check
     * throws BAD_PARAM.
     */
    public static ETMTrace_DataObjDef narrow(org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj instanceof ETMTrace_DataObjDef)
            return (ETMTrace_DataObjDef)obj;
        else if (!obj._is_a(id()))
            throw new BAD_PARAM();
        else {
            Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
            _ETMTrace_DataObjDefStub stub = new _ETMTrace_DataObjDefStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }

    public static ETMTrace_DataObjDef unchecked_narrow(org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj instanceof ETMTrace_DataObjDef)
            return (ETMTrace_DataObjDef)obj;
        else {
            Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
            _ETMTrace_DataObjDefStub stub = new _ETMTrace_DataObjDefStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }

}
