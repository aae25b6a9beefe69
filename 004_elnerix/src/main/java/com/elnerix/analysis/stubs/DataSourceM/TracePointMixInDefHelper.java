/*
 * Static utilities that move TracePointMixInDef references to and from CORBA streams and Any
 * values, supply its repository id and TypeCode, and turn generic object references into the typed
 * interface. read and narrow share one path: a reference read from a stream is narrowed, and its
 * delegate is wrapped in a new client stub when needed.
 */
package com.elnerix.analysis.stubs.DataSourceM;

public abstract class TracePointMixInDefHelper {
    /**
     * Writes the reference into a scratch stream obtained from the Any, then loads that stream
     * back into the Any along with the TypeCode, so the Any ends up holding the marshalled value.
     */
    public static void insert(org.omg.CORBA.Any a, TracePointMixInDef that) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static TracePointMixInDef extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;

    /**
     * Builds the interface TypeCode on the first call and reuses it afterwards; synchronization
     * keeps concurrent first callers from each creating their own.
     */
    synchronized public static org.omg.CORBA.TypeCode type() {
        if (__typeCode == null) {
            __typeCode = org.omg.CORBA.ORB.init().create_interface_tc(TracePointMixInDefHelper.id(), "TracePointMixInDef");
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    private static String _id = "IDL:DataSourceM/TracePointMixInDef:1.0";

    public static TracePointMixInDef read(org.omg.CORBA.portable.InputStream istream) {
        return narrow(istream.read_Object(_TracePointMixInDefStub.class));
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, TracePointMixInDef value) {
        ostream.write_Object(value);
    }

    /**
     * Returns null for null and casts objects that already implement the interface. Otherwise it
     * asks the object whether it supports this repository id and throws BAD_PARAM if not. If it
     * does, it wraps the object's delegate in a fresh stub so calls go through the original
     * reference's delegate.
     */
    public static TracePointMixInDef narrow(org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj instanceof TracePointMixInDef)
            return (TracePointMixInDef) obj;
        else if (!obj._is_a(id()))
            throw new org.omg.CORBA.BAD_PARAM();
        else {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
            _TracePointMixInDefStub stub = new _TracePointMixInDefStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }

    /**
     * Follows the same path as narrow but skips the _is_a check, so a reference of any type is
     * wrapped in a stub.
     */
    public static TracePointMixInDef unchecked_narrow(org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj instanceof TracePointMixInDef)
            return (TracePointMixInDef) obj;
        else {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
            _TracePointMixInDefStub stub = new _TracePointMixInDefStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }

}
