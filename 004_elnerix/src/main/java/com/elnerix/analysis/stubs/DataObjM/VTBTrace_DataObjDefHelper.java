/*
 * Converts between generic CORBA object references and the VTBTrace_DataObjDef interface type.
 * References are written as references, not by value. Reading one goes through narrow, which
 * either reuses a local implementation or wraps the reference's delegate in a new
 * _VTBTrace_DataObjDefStub. type() lazily builds an interface TypeCode, and insert and extract
 * move references through an Any using write and read.
 */
package com.elnerix.analysis.stubs.DataObjM;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

// --------------------------------------------------------------------
// The Helper for interface com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDef
// --------------------------------------------------------------------
public abstract class VTBTrace_DataObjDefHelper {

    /**
     * Writes the reference into a fresh stream, then loads the Any from that stream with the
     * interface TypeCode.
     */
    public static void insert(Any a, com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDef that) {
        OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDef extract(Any a) {
        return read(a.create_input_stream());
    }

    private static TypeCode _tc = null;
    /**
     * Built on the first call only. The synchronized method keeps two threads from both building
     * it.
     */
    synchronized public static TypeCode type() {
        if (_tc == null)
            _tc = ORB.init().create_interface_tc(id(), "VTBTrace_DataObjDef");
        return _tc;
    }

    public static String id() {
        return _id;
    }

    private static String _id = "IDL:DataObjM/VTBTrace_DataObjDef:1.0";



    /**
     * The stub class tells read_Object which proxy type to create. The result still passes through
     * narrow, which may query the object with _is_a.
     */
    public static com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDef read(InputStream istream) {
        return narrow(istream.read_Object(_VTBTrace_DataObjDefStub.class));
    }

    public static void write(OutputStream ostream, com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDef value) {
        ostream.write_Object(value);
    }

    /**
     * Checks run in order. null returns null, and a local implementation is cast and returned. A
     * reference whose _is_a(id()) is false raises BAD_PARAM. Any other reference gets a new stub
     * that shares its delegate. The cast to ObjectImpl throws ClassCastException if obj is not
     * one.
     */
    public static com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDef narrow(org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj instanceof com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDef)
            return (com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDef)obj;
        else if (!obj._is_a(id()))
            throw new BAD_PARAM();
        else {
            Delegate delegate = ((ObjectImpl)obj)._get_delegate();
            _VTBTrace_DataObjDefStub stub = new _VTBTrace_DataObjDefStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }

    /**
     * Same as narrow without the _is_a query, so a reference of another type is wrapped in a stub
     * without any check.
     */
    public static com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDef unchecked_narrow(org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj instanceof com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDef)
            return (com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDef)obj;
        else {
            Delegate delegate = ((ObjectImpl)obj)._get_delegate();
            _VTBTrace_DataObjDefStub stub = new _VTBTrace_DataObjDefStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }

}
