/*
 * Converts ARM_ETM_Port_DataSourceDef object references to and from CORBA streams and Any values,
 * and narrows generic CORBA objects to that interface. insert and extract go through write and
 * read, and read hands each decoded reference to narrow. When narrow gets a reference that is not
 * already of the interface type, it wraps that reference's delegate in a new
 * _ARM_ETM_Port_DataSourceDefStub. type() builds the interface TypeCode from id() on first use and
 * keeps it in a static field shared by every caller.
 */
package com.elnerix.analysis.stubs.ARM_DataSourceM;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

/**
 * Generated from IDL interface "ARM_ETM_Port_DataSourceDef"
 *
 *
 */

public abstract class ARM_ETM_Port_DataSourceDefHelper {

    public static void insert(Any any, ARM_ETM_Port_DataSourceDef val) {
        OutputStream out = any.create_output_stream();
        any.type(type());
        // The reference is marshalled first so that read_value can load those bytes back into the
        // Any, tagged with type().
        write(out, val);
        any.read_value(out.create_input_stream(), type());
    }

    public static ARM_ETM_Port_DataSourceDef extract(Any any) {
        return read(any.create_input_stream());
    }

    private static TypeCode __typeCode = null;

    /**
     * Synchronized so that concurrent first calls cannot race on the null check and build the
     * TypeCode twice.
     */
    public static synchronized TypeCode type() {
        if(__typeCode == null)
            __typeCode = ORB.init().create_interface_tc(id(), "ARM_ETM_Port_DataSourceDef");
        return __typeCode;
    }

    private static String _id = "IDL:ARM_DataSourceM/ARM_ETM_Port_DataSourceDef:1.0";

    public static String id() {
        return _id;
    }

    public static ARM_ETM_Port_DataSourceDef read(InputStream istream) {
        // Passing the stub class lets the stream build a typed stub, and narrow still checks the
        // result.
        return narrow(istream.read_Object(_ARM_ETM_Port_DataSourceDefStub.class));
    }

    public static void write(OutputStream ostream, ARM_ETM_Port_DataSourceDef value) {
        ostream.write_Object(value);
    }

    public static ARM_ETM_Port_DataSourceDef narrow(org.omg.CORBA.Object obj) {
        if(obj == null) {
            return null;
        } else if(obj instanceof ARM_ETM_Port_DataSourceDef) {
            return (ARM_ETM_Port_DataSourceDef)obj;
        } else if(!obj._is_a(id())) {
            throw new BAD_PARAM();
        } else {
            // The cast requires an ObjectImpl, and sharing its delegate makes the stub reach the
            // same target object.
            Delegate delegate = ((ObjectImpl)obj)._get_delegate();
            _ARM_ETM_Port_DataSourceDefStub stub = new _ARM_ETM_Port_DataSourceDefStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }

    /**
     * Unlike narrow, this skips the _is_a check and so accepts a reference without verifying its
     * type.
     */
    public static ARM_ETM_Port_DataSourceDef unchecked_narrow(org.omg.CORBA.Object obj) {
        if(obj == null) {
            return null;
        } else if(obj instanceof ARM_ETM_Port_DataSourceDef) {
            return (ARM_ETM_Port_DataSourceDef)obj;
        } else {
            Delegate delegate = ((ObjectImpl)obj)._get_delegate();
            _ARM_ETM_Port_DataSourceDefStub stub = new _ARM_ETM_Port_DataSourceDefStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }
}
