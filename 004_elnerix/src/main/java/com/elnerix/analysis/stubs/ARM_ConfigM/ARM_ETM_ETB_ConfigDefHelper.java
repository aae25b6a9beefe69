/*
 * Moves ARM_ETM_ETB_ConfigDef references between CORBA streams, Any values and typed Java
 * references. read passes each reference from the stream to narrow. narrow returns a local
 * implementation unchanged, or builds a _ARM_ETM_ETB_ConfigDefStub that shares the remote object's
 * delegate. write emits the reference. insert and extract are built on these, and type lazily
 * caches one interface TypeCode.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

/** static marshalling helper class */
public abstract class ARM_ETM_ETB_ConfigDefHelper {
    private static String  _id = "IDL:ARM_ConfigM/ARM_ETM_ETB_ConfigDef:1.0";
    public static void insert(org.omg.CORBA.Any a, ARM_ETM_ETB_ConfigDef that) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        // Setting the type before read_value means the Any holds both the TypeCode and the
        // reference written just above.
        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }
    public static ARM_ETM_ETB_ConfigDef extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }
    private static org.omg.CORBA.TypeCode __typeCode = null;
    /**
     * Synchronized so that only one TypeCode is created even when the first calls race; the cached
     * value is returned afterwards.
     */
    synchronized public static org.omg.CORBA.TypeCode type() {
        if (__typeCode == null)
        {
            __typeCode = org.omg.CORBA.ORB.init().create_interface_tc(ARM_ETM_ETB_ConfigDefHelper.id(), "ARM_ETM_ETB_ConfigDef");
        }
        return __typeCode;
    }
    public static String id() {
        return _id;
    }
    public static ARM_ETM_ETB_ConfigDef read(org.omg.CORBA.portable.InputStream istream) {
        return narrow(istream.read_Object(_ARM_ETM_ETB_ConfigDefStub.class));
    }
    public static void write(org.omg.CORBA.portable.OutputStream ostream,
        ARM_ETM_ETB_ConfigDef value) {
        ostream.write_Object(value);
    }
    /**
     * Null maps to null, and a local implementation is cast directly. Any other object must pass
     * _is_a, or BAD_PARAM is thrown.
     */
    public static ARM_ETM_ETB_ConfigDef narrow(final org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj instanceof ARM_ETM_ETB_ConfigDef)
            return(ARM_ETM_ETB_ConfigDef)obj;
        else if (!obj._is_a(id()))
            throw new org.omg.CORBA.BAD_PARAM();
        else {
            // The cast needs an ObjectImpl. Sharing its delegate makes the stub address the same
            // remote object.
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
            _ARM_ETM_ETB_ConfigDefStub stub = new _ARM_ETM_ETB_ConfigDefStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }
    /**
     * Skips the _is_a check, so a mismatched reference is still wrapped.
     */
    public static ARM_ETM_ETB_ConfigDef unchecked_narrow(final org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj instanceof ARM_ETM_ETB_ConfigDef)
            return(ARM_ETM_ETB_ConfigDef)obj;
        else {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate();
            _ARM_ETM_ETB_ConfigDefStub stub = new _ARM_ETM_ETB_ConfigDefStub();
            stub._set_delegate(delegate);
            return stub;
        }
    }
}
