/*
 * Converts MCU_Collection_ConfigDef object references to and from CORBA streams and Any values,
 * and narrows generic CORBA objects to this interface. Each reference that read unmarshals goes
 * through narrow, which checks the repository id from id(). The TypeCode is created once on first
 * request and cached in a static field. insert and the holder class depend on that field.
 */
package com.elnerix.analysis.stubs.MCU_ConfigM;

public abstract class MCU_Collection_ConfigDefHelper
{
    private static String  _id = "IDL:MCU_ConfigM/MCU_Collection_ConfigDef:1.0";


    public static void insert(org.omg.CORBA.Any a, MCU_Collection_ConfigDef that)
    {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        // The reference is written into a stream obtained from the Any and then read back with
        // read_value, so the Any stores the value under this interface's TypeCode.
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    public static MCU_Collection_ConfigDef extract(org.omg.CORBA.Any a)
    {
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    /**
     * The lock keeps two threads from both building the TypeCode on the first call. The singleton
     * ORB from the no-argument ORB.init() is used only to create it.
     */
    synchronized public static org.omg.CORBA.TypeCode type()
    {
        if (__typeCode == null)
        {
            __typeCode = org.omg.CORBA.ORB.init().create_interface_tc(id(), "MCU_Collection_ConfigDef");
        }
        return __typeCode;
    }

    public static String id()
    {
        return _id;
    }

    public static MCU_Collection_ConfigDef read(org.omg.CORBA.portable.InputStream istream)
    {
        // Passing the stub class lets the stream build a proxy of that class. narrow then
        // validates the result, and a nil reference gives null.
        return narrow(istream.read_Object(_MCU_Collection_ConfigDefStub.class));
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, MCU_Collection_ConfigDef value)
    {
        ostream.write_Object(value);
    }

    /**
     * A null input gives null, and an object that already has this type is returned unchanged. Any
     * other object must pass _is_a for this repository id, which can be a remote call, or
     * BAD_PARAM is thrown.
     */
    public static MCU_Collection_ConfigDef narrow(final org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        else if (obj instanceof MCU_Collection_ConfigDef)
            return (MCU_Collection_ConfigDef)obj;
        else if (!obj._is_a(id()))
            throw new org.omg.CORBA.BAD_PARAM();
        else
        {
            // The fresh stub reuses the checked object's delegate, so both refer to the same
            // target.
            org.omg.CORBA.portable.Delegate               delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
            com.elnerix.analysis.stubs.MCU_ConfigM._MCU_Collection_ConfigDefStub stub = new com.elnerix.analysis.stubs.MCU_ConfigM._MCU_Collection_ConfigDefStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }

    /**
     * Skips the _is_a check that narrow makes, so no call is made to confirm the type, and a
     * mismatch is not detected here.
     */
    public static MCU_Collection_ConfigDef unchecked_narrow(final org.omg.CORBA.Object obj)
    {
        if (obj == null)
            return null;
        else if (obj instanceof MCU_Collection_ConfigDef)
            return (MCU_Collection_ConfigDef)obj;
        else
        {
            org.omg.CORBA.portable.Delegate               delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
            com.elnerix.analysis.stubs.MCU_ConfigM._MCU_Collection_ConfigDefStub stub = new com.elnerix.analysis.stubs.MCU_ConfigM._MCU_Collection_ConfigDefStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }

}
