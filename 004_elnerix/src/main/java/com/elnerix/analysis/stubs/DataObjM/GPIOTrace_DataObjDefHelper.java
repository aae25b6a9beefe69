/*
 * Marshals GPIOTrace_DataObjDef references: write and insert put them on a stream or into an Any,
 * and read and extract bring them back through narrow. narrow returns null or local instances
 * directly; for other objects it checks the repository id, then hands the object's delegate to a
 * new _GPIOTrace_DataObjDefStub. The lazily built TypeCode is shared by insert and by callers of
 * type().
 */
package com.elnerix.analysis.stubs.DataObjM;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class GPIOTrace_DataObjDefHelper {
    /**
     * Repository id used by narrow's _is_a check and in the TypeCode.
     */
    private static String _id = "IDL:DataObjM/GPIOTrace_DataObjDef:1.0";

    /**
     * The Any's own output stream is filled and then read back under this TypeCode, which replaces
     * the Any's value.
     */
    public static void insert(Any a, GPIOTrace_DataObjDef that) {
        OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static GPIOTrace_DataObjDef extract(Any a) {
        return read(a.create_input_stream());
    }

    private static TypeCode __typeCode = null;

    public static synchronized TypeCode type() {
        if (__typeCode == null) {
            __typeCode = ORB.init().create_interface_tc(GPIOTrace_DataObjDefHelper.id(), "GPIOTrace_DataObjDef");
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    /**
     * read_Object is given the stub class, and narrow then checks the type of the reference.
     */
    public static GPIOTrace_DataObjDef read(InputStream istream) {
        return narrow(istream.read_Object(_GPIOTrace_DataObjDefStub.class));
    }

    public static void write(OutputStream ostream, GPIOTrace_DataObjDef value) {
        ostream.write_Object(value);
    }

    public static GPIOTrace_DataObjDef narrow(org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj instanceof GPIOTrace_DataObjDef)
            return (GPIOTrace_DataObjDef)obj;
        else if (!obj._is_a(id()))
            throw new BAD_PARAM();
        else {
            Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
            _GPIOTrace_DataObjDefStub stub = new _GPIOTrace_DataObjDefStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }

    /**
     * Wraps the delegate without the _is_a check, so a wrong type surfaces only at a later call.
     */
    public static GPIOTrace_DataObjDef unchecked_narrow(org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj instanceof GPIOTrace_DataObjDef)
            return (GPIOTrace_DataObjDef)obj;
        else {
            Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
            _GPIOTrace_DataObjDefStub stub = new _GPIOTrace_DataObjDefStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }

}
