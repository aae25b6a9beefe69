/*
 * Moves GPIO collection configuration references between CORBA streams and Any values, and narrows
 * generic object references to this type. insert and extract go through write and read, which
 * marshal the reference with write_Object and read_Object. read passes its result through narrow,
 * so callers get the typed interface. type builds one shared TypeCode on first use from the
 * repository id, and the class lock guards that step.
 */
package com.elnerix.analysis.stubs.GPIO_ConfigM;

abstract public class GPIO_Collection_ConfigDefHelper
{
    private static String  _id = "IDL:GPIO_ConfigM/GPIO_Collection_ConfigDef:1.0";

    public static void insert (org.omg.CORBA.Any a, GPIO_Collection_ConfigDef that)
    {
        // Writes the reference to a new stream and reads it back into the Any, so the Any holds
        // the value together with its type code.
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static GPIO_Collection_ConfigDef extract (org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    /**
     * Synchronized so that concurrent first calls create the TypeCode only once; later calls
     * return the cached object.
     */
    synchronized public static org.omg.CORBA.TypeCode type ()
    {
        if (__typeCode == null)
        {
            __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (GPIO_Collection_ConfigDefHelper.id (), "GPIO_Collection_ConfigDef");
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static GPIO_Collection_ConfigDef read (org.omg.CORBA.portable.InputStream istream)
    {
        return narrow (istream.read_Object (_GPIO_Collection_ConfigDefStub.class));
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, GPIO_Collection_ConfigDef value)
    {
        ostream.write_Object((org.omg.CORBA.Object) value);
    }

    /**
     * A null reference comes back as null, and a local object that already implements the
     * interface is only cast. Any other object must confirm the repository id through _is_a, or
     * BAD_PARAM is thrown.
     */
    public static GPIO_Collection_ConfigDef narrow (org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        else if (obj instanceof GPIO_Collection_ConfigDef)
            return (GPIO_Collection_ConfigDef)obj;
        else if (!obj._is_a (id ()))
            throw new org.omg.CORBA.BAD_PARAM ();

        // The new stub takes over obj's delegate, so its calls go through the same delegate as
        // obj.
        org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
        _GPIO_Collection_ConfigDefStub stub = new _GPIO_Collection_ConfigDefStub ();
        stub._set_delegate(delegate);
        return stub;
    }

    /**
     * Works like narrow but makes no _is_a call, so any non-null ObjectImpl is wrapped in a stub
     * whatever its real type.
     */
    public static GPIO_Collection_ConfigDef unchecked_narrow (org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        else if (obj instanceof GPIO_Collection_ConfigDef)
            return (GPIO_Collection_ConfigDef)obj;

        org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
        _GPIO_Collection_ConfigDefStub stub = new _GPIO_Collection_ConfigDefStub ();
        stub._set_delegate(delegate);
        return stub;
    }

}
