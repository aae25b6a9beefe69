/*
 * Static marshalling support for the ARM_ETM_Trigger_ConfigDef object reference. read and write
 * move it as a CORBA object reference, while insert and extract wrap it in an Any tagged with the
 * lazily built interface TypeCode. narrow turns a generic reference into the typed interface: when
 * the object is not already of that type, it creates a _ARM_ETM_Trigger_ConfigDefStub bound to the
 * same delegate.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;

public abstract class ARM_ETM_Trigger_ConfigDefHelper {
    /**
     * Writes the reference into a fresh stream from the Any, sets the Any's type, and then loads
     * the value back with read_value, so the Any holds a marshalled copy tagged with this
     * TypeCode.
     */
    public static void insert(org.omg.CORBA.Any any,
                              ARM_ETM_Trigger_ConfigDef s) {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, s);
        any.read_value(out.create_input_stream(), type());
    } // insert

    /**
     * Reads the reference from the Any's stream through read, which also narrows it; the Any's
     * type is not checked first.
     */
    public static ARM_ETM_Trigger_ConfigDef extract(
            org.omg.CORBA.Any any) {
        return read(any.create_input_stream());
    } // extract

    /**
     * Cached interface TypeCode, built on first use by type().
     */
    private static org.omg.CORBA.TypeCode typeCode = null;

    /**
     * Synchronized so that concurrent first calls build the TypeCode only once. It is made from
     * the repository id and the simple name using the singleton ORB from ORB.init().
     */
    public static synchronized org.omg.CORBA.TypeCode type() {
        if (typeCode == null) {
            typeCode = org.omg.CORBA.ORB.init().create_interface_tc(
                    ARM_ETM_Trigger_ConfigDefHelper.id(),
                    "ARM_ETM_Trigger_ConfigDef");
        }
        return typeCode;
    } // type

    public static String id() {
        return ARM_ETM_Trigger_ConfigDefHelper.repositoryId;
    } // id

    private static String repositoryId =
            "IDL:ARM_ConfigM/ARM_ETM_Trigger_ConfigDef:1.0";

    public static ARM_ETM_Trigger_ConfigDef read(
            org.omg.CORBA.portable.InputStream istream) {
        // read_Object is given the stub class so the stream can build a stub directly, and the
        // result still passes through narrow.
        return ARM_ETM_Trigger_ConfigDefHelper.narrow(
                istream.read_Object(
                        _ARM_ETM_Trigger_ConfigDefStub.class));
    } // read

    public static void write(org.omg.CORBA.portable.OutputStream ostream,
                             ARM_ETM_Trigger_ConfigDef s) {
        ostream.write_Object(s);
    } // write

    /**
     * Returns null for null, and the object itself when it already implements the interface.
     * Otherwise it asks the object through _is_a whether it supports this repository id, and a
     * negative answer throws BAD_PARAM.
     */
    public static ARM_ETM_Trigger_ConfigDef narrow(
            org.omg.CORBA.Object obj) {
        ARM_ETM_Trigger_ConfigDef s = null;

        if (obj == null)
            return s;
        else if (obj instanceof ARM_ETM_Trigger_ConfigDef)
            return (ARM_ETM_Trigger_ConfigDef) obj;
        else if (!obj._is_a(ARM_ETM_Trigger_ConfigDefHelper.id()))
            throw new org.omg.CORBA.BAD_PARAM();
        else {
            // The cast requires obj to be an ObjectImpl. The new stub shares its delegate, so
            // calls on the stub go to the same object.
            org.omg.CORBA.portable.Delegate dele = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
            _ARM_ETM_Trigger_ConfigDefStub stub = new _ARM_ETM_Trigger_ConfigDefStub();
            stub._set_delegate(dele);
            s = stub;
        }

        return s;

    } // narrow

    /**
     * Same conversions as narrow but without the _is_a check, so no extra call is made and the
     * reference is wrapped whatever interface it actually supports.
     */
    public static ARM_ETM_Trigger_ConfigDef unchecked_narrow(
            org.omg.CORBA.Object obj) {
        ARM_ETM_Trigger_ConfigDef s = null;
        if (obj == null)
            return s;
        else if (obj instanceof ARM_ETM_Trigger_ConfigDef)
            return (ARM_ETM_Trigger_ConfigDef) obj;
        else {
            org.omg.CORBA.portable.Delegate dele = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate();
            _ARM_ETM_Trigger_ConfigDefStub stub = new _ARM_ETM_Trigger_ConfigDefStub();
            stub._set_delegate(dele);
            s = stub;
        }

        return s;

    } // unchecked_narrow

} // class ARM_ETM_Trigger_ConfigDefHelper
