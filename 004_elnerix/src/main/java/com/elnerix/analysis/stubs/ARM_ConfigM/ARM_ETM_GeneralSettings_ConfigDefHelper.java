/*
 * Moves references to the general-settings config interface in and out of CORBA streams and Any
 * values, and narrows plain object references to that interface. insert, extract and the Holder
 * all go through write and read, and read hands its result to narrow. The TypeCode is built once,
 * on first use, and kept in a shared static field. narrow checks the repository ID with _is_a
 * before wrapping a reference, while unchecked_narrow skips that check.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

public abstract class ARM_ETM_GeneralSettings_ConfigDefHelper
{
    /**
     * Repository ID used both to build the TypeCode and in narrow's _is_a check; it equals the
     * first entry of __ids in the servant base class.
     */
    private static String  _id = "IDL:ARM_ConfigM/ARM_ETM_GeneralSettings_ConfigDef:1.0";

    public static void insert (org.omg.CORBA.Any a, ARM_ETM_GeneralSettings_ConfigDef that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        // The Any's type is set first, and read_value then loads the Any from an input stream over
        // the bytes write just produced, so write has to finish before read_value runs.
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static ARM_ETM_GeneralSettings_ConfigDef extract (org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    /**
     * Null until the first call to type(); only type() assigns it, under the class lock.
     */
    private static org.omg.CORBA.TypeCode __typeCode = null;
    /**
     * Synchronized so that concurrent first calls build a single TypeCode and every later call
     * gets the cached one.
     */
    synchronized public static org.omg.CORBA.TypeCode type ()
    {
        if (__typeCode == null)
        {
            __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (ARM_ETM_GeneralSettings_ConfigDefHelper.id (), "ARM_ETM_GeneralSettings_ConfigDef");
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static ARM_ETM_GeneralSettings_ConfigDef read (org.omg.CORBA.portable.InputStream istream)
    {
        return narrow (istream.read_Object (_ARM_ETM_GeneralSettings_ConfigDefStub.class));
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, ARM_ETM_GeneralSettings_ConfigDef value)
    {
        ostream.write_Object ((org.omg.CORBA.Object)value);
    }

    /**
     * Returns null for null and the object itself if it already implements the interface;
     * otherwise it asks the object through _is_a, throwing BAD_PARAM on a no and wrapping the
     * object's delegate in a new stub on a yes.
     */
    public static ARM_ETM_GeneralSettings_ConfigDef narrow (org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        else if (obj instanceof ARM_ETM_GeneralSettings_ConfigDef)
            return (ARM_ETM_GeneralSettings_ConfigDef)obj;
        else if (!obj._is_a (id ()))
            throw new org.omg.CORBA.BAD_PARAM ();
        else
        {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
            _ARM_ETM_GeneralSettings_ConfigDefStub stub = new _ARM_ETM_GeneralSettings_ConfigDefStub ();
            stub._set_delegate(delegate);
            return stub;
        }
    }

    /**
     * Same result as narrow but without the _is_a call, so a reference to another type is wrapped
     * unchecked.
     */
    public static ARM_ETM_GeneralSettings_ConfigDef unchecked_narrow (org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        else if (obj instanceof ARM_ETM_GeneralSettings_ConfigDef)
            return (ARM_ETM_GeneralSettings_ConfigDef)obj;
        else
        {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
            _ARM_ETM_GeneralSettings_ConfigDefStub stub = new _ARM_ETM_GeneralSettings_ConfigDefStub ();
            stub._set_delegate(delegate);
            return stub;
        }
    }

}
