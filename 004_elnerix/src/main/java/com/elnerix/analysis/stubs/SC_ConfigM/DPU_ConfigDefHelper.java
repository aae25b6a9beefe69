/*
 * Converts DPU_ConfigDef references to and from ORB streams and Any values, and turns generic
 * object references into typed _DPU_ConfigDefStub instances. The interface type code is created
 * once on first demand from the repository id that id returns. read and both narrow variants
 * return either the object itself, when it already has the type, or a fresh stub sharing its
 * delegate.
 */
package com.elnerix.analysis.stubs.SC_ConfigM;

abstract public class DPU_ConfigDefHelper
{
    private static String  _id = "IDL:SC_ConfigM/DPU_ConfigDef:1.0";

    public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDef that)
    {
        // The Any supplies its own output stream; the encoded reference is then read back into the
        // Any under the type code set just before.
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        a.read_value (out.create_input_stream (), type ());
    }

    public static com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDef extract (org.omg.CORBA.Any a)
    {
        return read (a.create_input_stream ());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    /**
     * Lazy creation is guarded by synchronized, so two threads calling first cannot each build a
     * separate type code.
     */
    synchronized public static org.omg.CORBA.TypeCode type ()
    {
        if (__typeCode == null)
        {
            __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefHelper.id (), "DPU_ConfigDef");
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    public static com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDef read (org.omg.CORBA.portable.InputStream istream)
    {
        // The stream decodes the reference with _DPU_ConfigDefStub as the stub class, and narrow
        // then checks the type.
        return narrow (istream.read_Object (_DPU_ConfigDefStub.class));
    }

    public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDef value)
    {
        ostream.write_Object ((org.omg.CORBA.Object) value);
    }

    public static com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDef narrow (org.omg.CORBA.Object obj)
    {
        // A null reference yields null and a DPU_ConfigDef instance is cast as is. Otherwise, if
        // _is_a rejects the id, BAD_PARAM is thrown; if it accepts the id, a new stub is wired to
        // the delegate of obj.
        if (obj == null)
            return null;
        else if (obj instanceof com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDef)
            return (com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDef)obj;
        else if (!obj._is_a (id ()))
            throw new org.omg.CORBA.BAD_PARAM ();
        else
        {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
            com.elnerix.analysis.stubs.SC_ConfigM._DPU_ConfigDefStub stub = new com.elnerix.analysis.stubs.SC_ConfigM._DPU_ConfigDefStub ();
            stub._set_delegate(delegate);
            return stub;
        }
    }

    /**
     * Builds the stub without asking _is_a, so it trusts the caller that obj supports this
     * interface.
     */
    public static com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDef unchecked_narrow (org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        else if (obj instanceof com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDef)
            return (com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDef)obj;
        else
        {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
            com.elnerix.analysis.stubs.SC_ConfigM._DPU_ConfigDefStub stub = new com.elnerix.analysis.stubs.SC_ConfigM._DPU_ConfigDefStub ();
            stub._set_delegate(delegate);
            return stub;
        }
    }

}
