/*
 * Converts between VTB_ConfigDef references and their CORBA forms. id and type describe the
 * interface, read and write move a reference over a stream, and insert and extract pass it through
 * an Any. narrow and unchecked_narrow turn a generic object reference into the typed interface.
 * read relies on narrow, and both narrow variants build a _VTB_ConfigDefStub that shares the
 * original reference's delegate.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

/**
 * Helper class for : VTB_ConfigDef
 */
public abstract class VTB_ConfigDefHelper
{
    private static String  _id = "IDL:SC_ConfigM/VTB_ConfigDef:1.0";

    public static void insert (Any a, VTB_ConfigDef that)
    {
        OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static VTB_ConfigDef extract (Any a)
    {
        return read (a.create_input_stream ());
    }

    private static TypeCode __typeCode = null;
    /**
     * Builds the interface TypeCode once from the singleton ORB and caches it. The method is
     * synchronized so that concurrent first calls do not race on the cached field.
     */
    synchronized public static TypeCode type ()
    {
        if (__typeCode == null)
        {
            __typeCode = ORB.init ().create_interface_tc (VTB_ConfigDefHelper.id (), "VTB_ConfigDef");
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static VTB_ConfigDef read (InputStream istream)
    {
        return narrow (istream.read_Object (_VTB_ConfigDefStub.class));
    }

    public static void write (OutputStream ostream, VTB_ConfigDef value)
    {
        ostream.write_Object ((org.omg.CORBA.Object)value);
    }

    public static VTB_ConfigDef narrow (org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        else if (obj instanceof VTB_ConfigDef)
            return (VTB_ConfigDef)obj;
        else if (!obj._is_a (id ()))
            throw new BAD_PARAM ();
        else
        {
            // Reached only when the object's _is_a check, which can contact the remote object,
            // confirms the repository ID; a failed check throws BAD_PARAM, whereas
            // unchecked_narrow skips the check entirely.
            Delegate delegate = ((ObjectImpl)obj)._get_delegate ();
            _VTB_ConfigDefStub stub = new _VTB_ConfigDefStub ();
            stub._set_delegate(delegate);
            return stub;
        }
    }

    public static VTB_ConfigDef unchecked_narrow (org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        else if (obj instanceof VTB_ConfigDef)
            return (VTB_ConfigDef)obj;
        else
        {
            Delegate delegate = ((ObjectImpl)obj)._get_delegate ();
            _VTB_ConfigDefStub stub = new _VTB_ConfigDefStub ();
            stub._set_delegate(delegate);
            return stub;
        }
    }
}
