/*
 * Marshals DPUNexus_ConfigDef references. write and read move them over ORB streams, insert and
 * extract go through an Any, and narrow turns a generic object reference into a typed
 * _DPUNexus_ConfigDefStub. type builds one interface type code on first use and caches it, keyed
 * by the repository id that id returns.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

abstract public class DPUNexus_ConfigDefHelper
{
    private static String  _id = "IDL:SC_ConfigM/DPUNexus_ConfigDef:1.0";

    public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.SC_ConfigM.DPUNexus_ConfigDef that)
    {
        // The value is written to a scratch stream first, and read_value then loads those bytes
        // into the Any together with the type code.
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static com.elnerix.analysis.stubs.SC_ConfigM.DPUNexus_ConfigDef extract (org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    /**
     * Synchronized so that concurrent first calls build only one type code; later calls return the
     * cached one.
     */
    synchronized public static org.omg.CORBA.TypeCode type ()
    {
        if (__typeCode == null)
        {
            __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (com.elnerix.analysis.stubs.SC_ConfigM.DPUNexus_ConfigDefHelper.id (), "DPUNexus_ConfigDef");
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static com.elnerix.analysis.stubs.SC_ConfigM.DPUNexus_ConfigDef read (org.omg.CORBA.portable.InputStream istream)
    {
        // Asks the stream to build the reference as a _DPUNexus_ConfigDefStub, then passes it
        // through narrow for the type check.
        return narrow (istream.read_Object (_DPUNexus_ConfigDefStub.class));
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.SC_ConfigM.DPUNexus_ConfigDef value)
    {
        ostream.write_Object ((org.omg.CORBA.Object) value);
    }

    public static com.elnerix.analysis.stubs.SC_ConfigM.DPUNexus_ConfigDef narrow (org.omg.CORBA.Object obj)
    {
        // Null passes through and an object already of this type is cast. Otherwise _is_a must
        // confirm the repository id, or BAD_PARAM is thrown. A new stub then shares the delegate
        // of obj, so calls go to the same object reference.
        if (obj == null)
            return null;
        else if (obj instanceof com.elnerix.analysis.stubs.SC_ConfigM.DPUNexus_ConfigDef)
            return (com.elnerix.analysis.stubs.SC_ConfigM.DPUNexus_ConfigDef)obj;
        else if (!obj._is_a (id ()))
            throw new org.omg.CORBA.BAD_PARAM ();
        else
        {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
            com.elnerix.analysis.stubs.SC_ConfigM._DPUNexus_ConfigDefStub stub = new com.elnerix.analysis.stubs.SC_ConfigM._DPUNexus_ConfigDefStub ();
            stub._set_delegate(delegate);
            return stub;
        }
    }

    /**
     * Works like narrow but skips the _is_a step, so no repository-id check is made before the
     * stub is built on the delegate of obj.
     */
    public static com.elnerix.analysis.stubs.SC_ConfigM.DPUNexus_ConfigDef unchecked_narrow (org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        else if (obj instanceof com.elnerix.analysis.stubs.SC_ConfigM.DPUNexus_ConfigDef)
            return (com.elnerix.analysis.stubs.SC_ConfigM.DPUNexus_ConfigDef)obj;
        else
        {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
            com.elnerix.analysis.stubs.SC_ConfigM._DPUNexus_ConfigDefStub stub = new com.elnerix.analysis.stubs.SC_ConfigM._DPUNexus_ConfigDefStub ();
            stub._set_delegate(delegate);
            return stub;
        }
    }

}
