/*
 * Moves ARM_ETM_DataComps_ConfigDef object references between CORBA streams, Any values and typed
 * Java references. read takes a reference off a stream and passes it through narrow. narrow
 * returns a local implementation unchanged and wraps a remote one in a
 * _ARM_ETM_DataComps_ConfigDefStub that shares the original delegate. write sends the reference
 * itself. insert and extract are built on write and read, and the Holder reuses the TypeCode that
 * type caches.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

/** static marshalling helper class */
public abstract class ARM_ETM_DataComps_ConfigDefHelper {
    private static String  _id = "IDL:ARM_ConfigM/ARM_ETM_DataComps_ConfigDef:1.0";
    public static void insert(org.omg.CORBA.Any a, ARM_ETM_DataComps_ConfigDef that) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        // The TypeCode is set on the Any before read_value loads the freshly written reference
        // back into it, so the Any carries both the type and the marshalled value.
        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }
    public static ARM_ETM_DataComps_ConfigDef extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }
    private static org.omg.CORBA.TypeCode __typeCode = null;
    /**
     * Synchronized so that concurrent first calls build only one TypeCode; every later call
     * returns the cached instance.
     */
    synchronized public static org.omg.CORBA.TypeCode type() {
        if (__typeCode == null)
        {
            __typeCode = org.omg.CORBA.ORB.init().create_interface_tc(ARM_ETM_DataComps_ConfigDefHelper.id(),"ARM_ETM_DataComps_ConfigDef");
        }
        return __typeCode;
    }
    public static String id() {
        return _id;
    }
    public static ARM_ETM_DataComps_ConfigDef read(org.omg.CORBA.portable.InputStream istream) {
        return narrow(istream.read_Object(_ARM_ETM_DataComps_ConfigDefStub.class));
    }
    public static void write(org.omg.CORBA.portable.OutputStream ostream, ARM_ETM_DataComps_ConfigDef value) {
        ostream.write_Object(value);
    }
    /**
     * A null reference gives null. Otherwise _is_a checks the repository ID, which may ask the
     * remote object, and BAD_PARAM is thrown when it is not supported.
     */
    public static ARM_ETM_DataComps_ConfigDef narrow(final org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj instanceof ARM_ETM_DataComps_ConfigDef)
            return(ARM_ETM_DataComps_ConfigDef)obj;
        else if (!obj._is_a(id()))
            throw new org.omg.CORBA.BAD_PARAM();
        else {
            // The cast needs obj to be an ObjectImpl. The new stub reuses its delegate, so calls
            // on the stub reach the same object as obj.
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
            _ARM_ETM_DataComps_ConfigDefStub stub = new _ARM_ETM_DataComps_ConfigDefStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }
    /**
     * Like narrow, but without the _is_a check, so a reference of any other interface is wrapped
     * without complaint.
     */
    public static ARM_ETM_DataComps_ConfigDef unchecked_narrow(final org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj instanceof ARM_ETM_DataComps_ConfigDef)
            return(ARM_ETM_DataComps_ConfigDef)obj;
        else {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
            _ARM_ETM_DataComps_ConfigDefStub stub = new _ARM_ETM_DataComps_ConfigDefStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }
}
