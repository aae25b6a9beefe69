/*
 * Moves Log object references across CORBA. write puts a reference on an output stream, read takes
 * one off with _LogStub as the proxy class and narrows it, and insert and extract carry it inside
 * an Any. type lazily builds and caches the Log interface TypeCode from the repository id. The two
 * narrow methods convert a generic reference into a Log, and the checked one first asks the object
 * whether it is a Log.
 */
package com.elnerix.analysis.stubs.LogDef;

public abstract class LogHelper
{
    // --------------------------------------------------------------------------
    //  _id -- the RepositoryId
    // --------------------------------------------------------------------------
    private static String  _id = "IDL:LogDef/Log:1.0";

    // --------------------------------------------------------------------------
    //  insert -- inserts a value of type Log into an Any
    // --------------------------------------------------------------------------
    public static void insert (org.omg.CORBA.Any any, Log that)
    {
        // Writes the reference into a stream that the Any created, then loads those bytes back
        // into the Any tagged with the Log TypeCode.
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
        any.type (type ());
        write (out, that);
        any.read_value (out.create_input_stream (), type ());
    }

    // --------------------------------------------------------------------------
    //  extract -- extracts a value of type Log from an Any
    // --------------------------------------------------------------------------
    public static Log extract (org.omg.CORBA.Any any)
    {
        return read (any.create_input_stream ());
    }

    /**
     * Stays null until type() first runs; because type() is synchronized, concurrent first calls
     * build only one TypeCode.
     */
    private static org.omg.CORBA.TypeCode __typeCode = null;

    // --------------------------------------------------------------------------
    //  type -- returns a TypeCode object for Log
    // --------------------------------------------------------------------------
    synchronized public static org.omg.CORBA.TypeCode type ()
    {
        if (__typeCode == null)
        {
            // Uses the singleton ORB, so no application ORB needs to exist for this call.
            __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (id (), "Log");
        }
        return __typeCode;
    }

    // --------------------------------------------------------------------------
    //  id -- returns the RepositoryId
    // --------------------------------------------------------------------------
    public static String id ()
    {
        return _id;
    }

    // --------------------------------------------------------------------------
    //  read -- reads a value of type Log off of a stream
    // --------------------------------------------------------------------------
    public static Log read (org.omg.CORBA.portable.InputStream istream)
    {
        return narrow (istream.read_Object (_LogStub.class));
    }

    // --------------------------------------------------------------------------
    //  write -- writes a value of type Log onto a stream
    // --------------------------------------------------------------------------
    public static void write (org.omg.CORBA.portable.OutputStream ostream, Log value)
    {
        // Log is an interface, so it is cast to org.omg.CORBA.Object for write_Object.
        ostream.write_Object ((org.omg.CORBA.Object) value);
    }

    // --------------------------------------------------------------------------
    //  narrow  --  Standard CORBA narrow method.
    // --------------------------------------------------------------------------
    public static Log narrow (org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        // A reference that already implements Log is returned as it is, with no _is_a call.
        if (obj instanceof Log)
            return (Log)obj;
        // _is_a may contact the remote object, and a negative answer ends in BAD_PARAM rather than
        // in a wrongly typed stub.
        if (!obj._is_a (id ()))
            throw new org.omg.CORBA.BAD_PARAM ();

        org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
        _LogStub stub = new _LogStub ();
        stub._set_delegate (delegate);
        return stub;
    }

    // --------------------------------------------------------------------------
    //  unchecked_narrow  --  Standard CORBA unchecked_narrow method.
    // --------------------------------------------------------------------------
    public static Log unchecked_narrow (org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        if (obj instanceof Log)
            return (Log)obj;
        // No type question is asked, which avoids a remote round trip but means a reference of any
        // type gets wrapped.
        org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
        _LogStub stub = new _LogStub ();
        stub._set_delegate (delegate);
        return stub;
    }

}
