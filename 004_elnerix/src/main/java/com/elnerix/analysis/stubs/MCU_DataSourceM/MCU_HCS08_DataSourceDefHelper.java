/*
 * Converts MCU_HCS08_DataSourceDef object references to and from CORBA Any values and portable
 * streams, and turns generic object references into the typed interface. insert and holder writes
 * go through write, while extract and read decode a reference and pass it to narrow. narrow and
 * unchecked_narrow wrap the reference's delegate in a new _MCU_HCS08_DataSourceDefStub, so the
 * stub talks to the same remote object. The TypeCode is built once and reused by type(), insert
 * and the holder.
 */
package com.elnerix.analysis.stubs.MCU_DataSourceM;

abstract public class MCU_HCS08_DataSourceDefHelper {
    private static String _id = "IDL:MCU_DataSourceM/MCU_HCS08_DataSourceDef:1.0";

    /**
     * Sets the Any's TypeCode first, then marshals the reference into a scratch output stream and
     * loads the Any from that stream's input view, so the Any ends up holding the encoded
     * reference.
     */
    public static void insert(org.omg.CORBA.Any a, MCU_HCS08_DataSourceDef that) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out,that);
        a.read_value(out.create_input_stream(), type());
    }

    public static MCU_HCS08_DataSourceDef extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    /**
     * Synchronized lazy initialisation, so concurrent first callers create the interface TypeCode
     * only once; it is built from the default ORB returned by ORB.init().
     */
    synchronized public static org.omg.CORBA.TypeCode type() {
        if (__typeCode == null) {
            __typeCode = org.omg.CORBA.ORB.init().create_interface_tc( id(), "MCU_HCS08_DataSourceDef" );
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    public static MCU_HCS08_DataSourceDef read(org.omg.CORBA.portable.InputStream istream) {
        return narrow(istream.read_Object(_MCU_HCS08_DataSourceDefStub.class));
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, MCU_HCS08_DataSourceDef value) {
        ostream.write_Object((org.omg.CORBA.Object)value);
    }

    /**
     * A null reference stays null, and an object that already implements the interface is returned
     * unchanged. Otherwise _is_a asks the object whether it supports this repository id, which may
     * be a remote call, and a negative answer raises BAD_PARAM.
     */
    public static MCU_HCS08_DataSourceDef narrow(org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj instanceof MCU_HCS08_DataSourceDef)
            return (MCU_HCS08_DataSourceDef)obj;
        else if (!obj._is_a(id()))
            throw new org.omg.CORBA.BAD_PARAM();
        else {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
            _MCU_HCS08_DataSourceDefStub stub = new _MCU_HCS08_DataSourceDefStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }

    /**
     * Same as narrow but without the _is_a check, so no round trip is made and any non-null
     * reference is wrapped, even one of the wrong type.
     */
    public static MCU_HCS08_DataSourceDef unchecked_narrow(org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj instanceof MCU_HCS08_DataSourceDef)
            return (MCU_HCS08_DataSourceDef)obj;
        else {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
            _MCU_HCS08_DataSourceDefStub stub = new _MCU_HCS08_DataSourceDefStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }

}
