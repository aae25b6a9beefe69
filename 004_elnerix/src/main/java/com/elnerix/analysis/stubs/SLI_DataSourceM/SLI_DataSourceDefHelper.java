/*
 * Static CORBA helper for SLI_DataSourceDef object references. It converts them to and from Any
 * values and streams, supplies the interface TypeCode and repository id, and narrows generic CORBA
 * objects to the interface. extract calls read, and read calls narrow, so every reference they
 * return has passed narrow's type check or is null.
 */
package com.elnerix.analysis.stubs.SLI_DataSourceM;

abstract public class SLI_DataSourceDefHelper {
    private static String _id = "IDL:SLI_DataSourceM/SLI_DataSourceDef:1.0";

    public static void insert(final org.omg.CORBA.Any a, final com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_DataSourceDef that) {
        final org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        // read_value fills the Any from the stream just written, using the same TypeCode.
        a.read_value(out.create_input_stream(), type());
    }

    public static com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_DataSourceDef extract(final org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode _tc = null;
    /**
     * Synchronized so that concurrent first calls build the TypeCode only once; later calls return
     * the cached one.
     */
    synchronized public static org.omg.CORBA.TypeCode type() {
        if (_tc == null) {
            _tc = org.omg.CORBA.ORB.init().create_interface_tc(id(), "SLI_DataSourceDef");
        }
        return _tc;
    }

    public static String id() {
        return _id;
    }

    public static com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_DataSourceDef read(final org.omg.CORBA.portable.InputStream istream) {
        // The stub class tells the stream which proxy class to create for the incoming reference.
        return narrow(istream.read_Object (com.elnerix.analysis.stubs.SLI_DataSourceM._SLI_DataSourceDefStub.class));
    }

    public static void write(final org.omg.CORBA.portable.OutputStream ostream, final com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_DataSourceDef value) {
        ostream.write_Object(value);
    }

    public static com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_DataSourceDef narrow(final org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj instanceof com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_DataSourceDef)
            return (com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_DataSourceDef)obj;
        else if (!obj._is_a(id()))
            throw new org.omg.CORBA.BAD_PARAM();
        else {
            // The cast assumes obj is an ObjectImpl. The new stub shares that delegate and so
            // talks to the same remote object.
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
            com.elnerix.analysis.stubs.SLI_DataSourceM._SLI_DataSourceDefStub stub = new _SLI_DataSourceDefStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }

    /**
     * Works like narrow but skips the _is_a check, so it never throws BAD_PARAM.
     */
    public static com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_DataSourceDef unchecked_narrow(final org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj instanceof com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_DataSourceDef)
            return (com.elnerix.analysis.stubs.SLI_DataSourceM.SLI_DataSourceDef)obj;
        else {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
            com.elnerix.analysis.stubs.SLI_DataSourceM._SLI_DataSourceDefStub stub = new _SLI_DataSourceDefStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }
}
