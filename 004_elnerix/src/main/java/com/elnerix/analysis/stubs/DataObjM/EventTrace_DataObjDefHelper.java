/*
 * Carries EventTrace_DataObjDef references across CORBA streams and Any values. insert writes the
 * reference, then reads it back into the Any under the shared TypeCode. extract and read recover
 * it through narrow, which checks the repository id and wraps a remote delegate in an
 * _EventTrace_DataObjDefStub. unchecked_narrow skips that check.
 */
package com.elnerix.analysis.stubs.DataObjM;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class EventTrace_DataObjDefHelper {
    /**
     * Repository id compared by _is_a in narrow and passed to create_interface_tc.
     */
    private static String _id = "IDL:DataObjM/EventTrace_DataObjDef:1.0";

    public static void insert(Any a, EventTrace_DataObjDef that) {
        OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static EventTrace_DataObjDef extract(Any a) {
        return read(a.create_input_stream());
    }

    private static TypeCode __typeCode = null;

    /**
     * synchronized so that concurrent first calls build only one TypeCode; ORB.init() without
     * arguments gives the singleton ORB.
     */
    public static synchronized TypeCode type() {
        if (__typeCode == null) {
            __typeCode = ORB.init().create_interface_tc(EventTrace_DataObjDefHelper.id(), "EventTrace_DataObjDef");
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    public static EventTrace_DataObjDef read(InputStream istream) {
        return narrow(istream.read_Object(_EventTrace_DataObjDefStub.class));
    }

    public static void write(OutputStream ostream, EventTrace_DataObjDef value) {
        ostream.write_Object(value);
    }

    public static EventTrace_DataObjDef narrow(org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj instanceof EventTrace_DataObjDef)
            return (EventTrace_DataObjDef)obj;
        else if (!obj._is_a(id()))
            throw new BAD_PARAM();
        else {
            Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
            _EventTrace_DataObjDefStub stub = new _EventTrace_DataObjDefStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }

    /**
     * Works like narrow but without the _is_a check, so no type query is made and a mismatch is
     * not caught here.
     */
    public static EventTrace_DataObjDef unchecked_narrow(org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj instanceof EventTrace_DataObjDef)
            return (EventTrace_DataObjDef)obj;
        else {
            Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
            _EventTrace_DataObjDefStub stub = new _EventTrace_DataObjDefStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }

}
