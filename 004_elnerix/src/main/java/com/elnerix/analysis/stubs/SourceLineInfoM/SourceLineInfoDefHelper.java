/*
 * Converts between generic CORBA object references and SourceLineInfoDef, and moves those
 * references through streams and Any values. read takes a reference off an input stream and
 * narrows it, and write puts it back as a plain object. insert and extract are built on write and
 * read. narrow checks the remote type id before it wraps a foreign reference in a stub, while
 * unchecked_narrow skips that check.
 */
package com.elnerix.analysis.stubs.SourceLineInfoM;

import org.omg.CORBA.Any;
import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.ORB;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.Delegate;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.ObjectImpl;
import org.omg.CORBA.portable.OutputStream;

public abstract class SourceLineInfoDefHelper
{
    private static String  _id = "IDL:SourceLineInfoM/SourceLineInfoDef:1.0";

    public static void insert (Any a, SourceLineInfoDef that)
    {
        OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        // Writing into a scratch stream and reading it back leaves the Any holding the marshalled
        // reference, tagged with this interface's type code.
        a.read_value (out.create_input_stream (), type ());
    }

    public static SourceLineInfoDef extract (Any a)
    {
        return read (a.create_input_stream ());
    }

    private static TypeCode __typeCode = null;
    /**
     * The type code is built on the first call and cached afterwards; because the method is
     * synchronized, two first callers cannot both build it.
     */
    synchronized public static TypeCode type ()
    {
        if (__typeCode == null)
        {
            __typeCode = ORB.init ().create_interface_tc (SourceLineInfoDefHelper.id (), "SourceLineInfoDef");
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static SourceLineInfoDef read (InputStream istream)
    {
        return narrow (istream.read_Object (_SourceLineInfoDefStub.class));
    }

    public static void write (OutputStream ostream, SourceLineInfoDef value)
    {
        ostream.write_Object ((org.omg.CORBA.Object) value);
    }

    public static SourceLineInfoDef narrow (org.omg.CORBA.Object obj)
    {
        // A null reference returns null, and a local object that already implements the interface
        // is simply cast. A reference whose remote type rejects this id raises BAD_PARAM;
        // otherwise its delegate is shared with a new stub, so calls go to the same remote object.
        if (obj == null)
            return null;
        else if (obj instanceof SourceLineInfoDef)
            return (SourceLineInfoDef)obj;
        else if (!obj._is_a (id ()))
            throw new BAD_PARAM ();
        else
        {
            Delegate delegate = ((ObjectImpl)obj)._get_delegate ();
            _SourceLineInfoDefStub stub = new _SourceLineInfoDefStub ();
            stub._set_delegate(delegate);
            return stub;
        }
    }

    public static SourceLineInfoDef unchecked_narrow (org.omg.CORBA.Object obj)
    {
        // Same as narrow but with no _is_a test, so any non-null reference that is not already the
        // interface is wrapped as a stub.
        if (obj == null)
            return null;
        else if (obj instanceof SourceLineInfoDef)
            return (SourceLineInfoDef)obj;
        else
        {
            Delegate delegate = ((ObjectImpl)obj)._get_delegate ();
            _SourceLineInfoDefStub stub = new _SourceLineInfoDefStub ();
            stub._set_delegate(delegate);
            return stub;
        }
    }

}
