/*
 * Converts Level object references for CORBA. write sends a reference, read receives one and
 * narrows it, and insert and extract move it through an Any. type builds the interface TypeCode
 * from the repository id once and caches it. narrow and unchecked_narrow turn a plain
 * org.omg.CORBA.Object into a Level by wrapping its delegate in a _LevelStub.
 */
package com.elnerix.analysis.stubs.LogDef;

public abstract class LevelHelper {
    // --------------------------------------------------------------------------
    //  _id -- the RepositoryId
    // --------------------------------------------------------------------------
    private static String  _id = "IDL:LogDef/Level:1.0";
    // --------------------------------------------------------------------------
    //  insert -- inserts a value of type Level into an Any
    // --------------------------------------------------------------------------
    public static void insert (org.omg.CORBA.Any any, Level that)
    {
        // The value is first marshalled into a stream made by the Any itself, then read back under
        // the Level TypeCode so that the Any holds both the type and the contents.
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
        any.type (type ());
        write (out, that);
        any.read_value (out.create_input_stream (), type ());
    }

    // --------------------------------------------------------------------------
    //  extract -- extracts a value of type Level from an Any
    // --------------------------------------------------------------------------
    public static Level extract (org.omg.CORBA.Any any)
    {
        // No TypeCode check is made here: the Any's stream is read as an object reference and
        // narrowed, so a non-Level reference raises BAD_PARAM.
        return read (any.create_input_stream ());
    }

    /**
     * Cached TypeCode, guarded by the synchronized type().
     */
    private static org.omg.CORBA.TypeCode __typeCode = null;

    // --------------------------------------------------------------------------
    //  type -- returns a TypeCode object for Level
    // --------------------------------------------------------------------------
    synchronized public static org.omg.CORBA.TypeCode type ()
    {
        // It is built on the first call with the singleton ORB from ORB.init(), and later calls
        // reuse the same instance.
        if (__typeCode == null)
        {
            __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (id (), "Level");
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
    //  read -- reads a value of type Level off of a stream
    // --------------------------------------------------------------------------
    public static Level read (org.omg.CORBA.portable.InputStream istream)
    {
        // Passing _LevelStub.class lets the stream build that proxy class, and narrow then handles
        // the null and type checks.
        return narrow (istream.read_Object (_LevelStub.class));
    }

    // --------------------------------------------------------------------------
    //  write -- writes a value of type Level onto a stream
    // --------------------------------------------------------------------------
    public static void write (org.omg.CORBA.portable.OutputStream ostream, Level value)
    {
        ostream.write_Object ((org.omg.CORBA.Object) value);
    }

    // --------------------------------------------------------------------------
    //  narrow  --  Standard CORBA narrow method.
    // --------------------------------------------------------------------------
    public static Level narrow (org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        if (obj instanceof Level)
            return (Level)obj;
        // An object that is not locally a Level is asked, possibly remotely, whether it supports
        // the Level id; a no raises BAD_PARAM.
        if (!obj._is_a (id ()))
            throw new org.omg.CORBA.BAD_PARAM ();

        // The new stub shares the delegate, so calls made on it reach the same target as obj.
        org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
        _LevelStub stub = new _LevelStub ();
        stub._set_delegate (delegate);
        return stub;
    }

    // --------------------------------------------------------------------------
    //  unchecked_narrow  --  Standard CORBA unchecked_narrow method. 
    // --------------------------------------------------------------------------
    public static Level unchecked_narrow (org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        if (obj instanceof Level)
            return (Level)obj;
        // Unlike narrow, this makes no _is_a check, so a reference of another type is wrapped
        // without complaint.
        org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
        _LevelStub stub = new _LevelStub ();
        stub._set_delegate (delegate);
        return stub;
    }
}
