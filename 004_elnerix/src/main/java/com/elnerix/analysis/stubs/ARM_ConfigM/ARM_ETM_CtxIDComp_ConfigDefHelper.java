/*
 * Converts references to the context ID comparator configuration between their typed form and
 * CORBA streams, Any values and type codes. read takes an object reference from a stream and
 * passes it through narrow, which checks it against the repository ID and wraps its delegate in a
 * client stub. write puts the reference onto the stream as it is. insert and extract route Any
 * values through the same write and read.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

public abstract class ARM_ETM_CtxIDComp_ConfigDefHelper {

    private static String repositoryId = "IDL:ARM_ConfigM/ARM_ETM_CtxIDComp_ConfigDef:1.0";
    
    
    //Methods
    public static void insert (org.omg.CORBA.Any any, ARM_ETM_CtxIDComp_ConfigDef that) {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
        // The type is set before the value is written, so the Any carries this interface's type
        // code.
        any.type (type ());
        write(out, that);
        // Copies the marshaled reference back into the Any so that it holds the value.
        any.read_value(out.create_input_stream(), type());
    }
    public static ARM_ETM_CtxIDComp_ConfigDef extract (org.omg.CORBA.Any any) {
        return read (any.create_input_stream ());
    }
    private static org.omg.CORBA.TypeCode typeCode = null;
    /**
     * Synchronized lazy creation, so concurrent callers build and share a single interface type
     * code.
     */
    public static synchronized org.omg.CORBA.TypeCode type () {
        if (typeCode == null) {
            typeCode = org.omg.CORBA.ORB.init ().create_interface_tc(id (), "ARM_ETM_CtxIDComp_ConfigDef");
        }
        return typeCode;
    }
    public static String id () {
        return repositoryId;
    }
    public static ARM_ETM_CtxIDComp_ConfigDef read (org.omg.CORBA.portable.InputStream istream) {
        // The stub class is passed so the ORB can produce a reference of that class.
        return narrow (istream.read_Object (_ARM_ETM_CtxIDComp_ConfigDefStub.class));
    }
    public static void write (org.omg.CORBA.portable.OutputStream ostream, ARM_ETM_CtxIDComp_ConfigDef value) {
        ostream.write_Object (value);
    }
    public static ARM_ETM_CtxIDComp_ConfigDef narrow(org.omg.CORBA.Object obj) {
        // A null reference stays null, and an object that already implements the interface is
        // returned as is. Any other object must answer _is_a for this ID, which may be a remote
        // call, or BAD_PARAM is thrown.
        if (obj == null)
            return null;
        else if (obj instanceof ARM_ETM_CtxIDComp_ConfigDef)
            return (ARM_ETM_CtxIDComp_ConfigDef)obj;
        else if (!obj._is_a (id ()))
            throw new org.omg.CORBA.BAD_PARAM ();
        else {
            // The new stub reuses the delegate of the given object, so both talk to the same
            // remote target.
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
            _ARM_ETM_CtxIDComp_ConfigDefStub stub = new _ARM_ETM_CtxIDComp_ConfigDefStub ();
            stub._set_delegate(delegate);
            return stub;
        }
    }
    /**
     * Skips the _is_a check, so no round trip is made, and a reference of another type is not
     * rejected here.
     */
    public static ARM_ETM_CtxIDComp_ConfigDef unchecked_narrow(org.omg.CORBA.Object obj) {
        if (obj == null)
            return null;
        else if (obj instanceof ARM_ETM_CtxIDComp_ConfigDef)
            return (ARM_ETM_CtxIDComp_ConfigDef)obj;
        else {
            org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
            _ARM_ETM_CtxIDComp_ConfigDefStub stub = new _ARM_ETM_CtxIDComp_ConfigDefStub ();
            stub._set_delegate(delegate);
            return stub;
        }
    }
}
