/*
 * Converts SC_Nexus_DataSourceDef object references to and from CORBA forms: Any values, portable
 * streams and generic CORBA objects. insert and extract go through write and read. read calls
 * narrow, which returns existing implementations as they are and wraps other references in a new
 * stub that shares their delegate. The TypeCode is built once and then cached in a static field.
 */
package com.elnerix.analysis.stubs.SC_DataSourceM;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

public abstract class SC_Nexus_DataSourceDefHelper
{

    /**
     * Repository id checked by narrow and used to build the interface TypeCode.
     */
    private static String  _id = "IDL:SC_DataSourceM/SC_Nexus_DataSourceDef:1.0";

    public static void insert (Any a, SC_Nexus_DataSourceDef that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        // The type is set before the value is written, so the Any carries the interface TypeCode.
        a.type (type ());
        write (out, that);
        // Reads the written reference back from the stream, which stores it as the Any's value.
        a.read_value (out.create_input_stream (), type ());
    }

    public static SC_Nexus_DataSourceDef extract (Any a)
    {
        return read (a.create_input_stream ());
    }

    private static TypeCode __typeCode = null;
    /**
     * Synchronized, so concurrent first calls cannot each create and store their own TypeCode;
     * every later call returns the cached instance.
     */
    synchronized public static TypeCode type ()
    {
        if (__typeCode == null)
        {
            // Uses the singleton ORB from the no-argument init, so no application ORB has to be
            // supplied.
            __typeCode = ORB.init ().create_interface_tc (SC_Nexus_DataSourceDefHelper.id (), "SC_Nexus_DataSourceDef");
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static SC_Nexus_DataSourceDef read (InputStream istream)
    {
        // Passing the stub class tells the ORB which stub type to build; narrow then checks or
        // returns the result.
        return narrow (istream.read_Object (_SC_Nexus_DataSourceDefStub.class));
    }

    public static void write (OutputStream ostream, SC_Nexus_DataSourceDef value)
    {
        ostream.write_Object ((org.omg.CORBA.Object)value);
    }

    public static SC_Nexus_DataSourceDef narrow (org.omg.CORBA.Object obj)
    {
        // Null passes through as null, and a local implementation is returned without an _is_a
        // call.
        if (obj == null)
            return null;
        else if (obj instanceof SC_Nexus_DataSourceDef)
            return (SC_Nexus_DataSourceDef)obj;
        else if (!obj._is_a (id ()))
            throw new BAD_PARAM ();
        else
        {
            // The new stub reuses the original delegate, so both references reach the same remote
            // object.
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
            _SC_Nexus_DataSourceDefStub stub = new _SC_Nexus_DataSourceDefStub ();
            stub._set_delegate(delegate);
            return stub;
        }
    }

    /**
     * Like narrow but never calls _is_a, so a mismatched type is not caught here.
     */
    public static SC_Nexus_DataSourceDef unchecked_narrow (org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        else if (obj instanceof SC_Nexus_DataSourceDef)
            return (SC_Nexus_DataSourceDef)obj;
        else
        {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
            _SC_Nexus_DataSourceDefStub stub = new _SC_Nexus_DataSourceDefStub ();
            stub._set_delegate(delegate);
            return stub;
        }
    }

} // class SC_Nexus_DataSourceDefHelper
