/*
 * Moves Nexus_DataSourceDef references to and from CORBA streams and Any values, and turns generic
 * object references into this type. write sends the reference, while read receives one and passes
 * it through narrow. The type method builds the interface TypeCode from the repository id on first
 * use, and insert and narrow both rely on it or on that id.
 */
package com.elnerix.analysis.stubs.Nexus_DataSourceM;

abstract public class Nexus_DataSourceDefHelper
{
    /**
     * Repository id used to build the TypeCode and checked by _is_a in narrow.
     */
    private static String  _id = "IDL:Nexus_DataSourceM/Nexus_DataSourceDef:1.0";

    public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.Nexus_DataSourceM.Nexus_DataSourceDef that)
    {
        // insert sets the Any's type before loading the value, then writes the reference and reads
        // it back into the Any, which copies the marshalled form.
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static com.elnerix.analysis.stubs.Nexus_DataSourceM.Nexus_DataSourceDef extract (org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    /**
     * Synchronized so that concurrent first calls build only one TypeCode; later calls return the
     * cached one.
     */
    synchronized public static org.omg.CORBA.TypeCode type ()
    {
        if (__typeCode == null)
        {
            __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (com.elnerix.analysis.stubs.Nexus_DataSourceM.Nexus_DataSourceDefHelper.id (), "Nexus_DataSourceDef");
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static com.elnerix.analysis.stubs.Nexus_DataSourceM.Nexus_DataSourceDef read (org.omg.CORBA.portable.InputStream istream)
    {
        // Passing the stub class lets the ORB build a _Nexus_DataSourceDefStub, and narrow then
        // returns it unchanged because it already implements the interface.
        return narrow (istream.read_Object (_Nexus_DataSourceDefStub.class));
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.Nexus_DataSourceM.Nexus_DataSourceDef value)
    {
        // The cast needs a CORBA object; an implementation that is not one throws
        // ClassCastException.
        ostream.write_Object ((org.omg.CORBA.Object) value);
    }

    public static com.elnerix.analysis.stubs.Nexus_DataSourceM.Nexus_DataSourceDef narrow (org.omg.CORBA.Object obj)
    {
        // Null passes through, and an object that is already of this type is returned without a
        // remote call. Otherwise _is_a asks whether the object supports the id and throws
        // BAD_PARAM if it does not.
        if (obj == null)
            return null;
        else if (obj instanceof com.elnerix.analysis.stubs.Nexus_DataSourceM.Nexus_DataSourceDef)
            return (com.elnerix.analysis.stubs.Nexus_DataSourceM.Nexus_DataSourceDef)obj;
        else if (!obj._is_a (id ()))
            throw new org.omg.CORBA.BAD_PARAM ();
        else {
            // The new stub shares the original object's delegate, so its calls go to the same
            // target.
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
            com.elnerix.analysis.stubs.Nexus_DataSourceM._Nexus_DataSourceDefStub stub = new com.elnerix.analysis.stubs.Nexus_DataSourceM._Nexus_DataSourceDefStub ();
            stub._set_delegate(delegate);
            return stub;
        }
    }

    /**
     * Skips the _is_a check, so no round trip is made, and a wrong type only shows up when an
     * operation is invoked.
     */
    public static com.elnerix.analysis.stubs.Nexus_DataSourceM.Nexus_DataSourceDef unchecked_narrow (org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        else if (obj instanceof com.elnerix.analysis.stubs.Nexus_DataSourceM.Nexus_DataSourceDef)
            return (com.elnerix.analysis.stubs.Nexus_DataSourceM.Nexus_DataSourceDef)obj;
        else {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
            com.elnerix.analysis.stubs.Nexus_DataSourceM._Nexus_DataSourceDefStub stub = new com.elnerix.analysis.stubs.Nexus_DataSourceM._Nexus_DataSourceDefStub ();
            stub._set_delegate(delegate);
            return stub;
        }
    }

}
