/*
 * Marshals EnumInfoS structs through CORBA streams and Any values and lazily builds their struct
 * type code. The layout is name, desc, valNameList and descList: two unbounded strings followed by
 * two EnumStringList sequences. The type code, read and write must all list the members in that
 * one order. insert and extract are thin wrappers that route an Any through write and read.
 */
package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

public abstract class EnumInfoSHelper {
    /**
     * Repository id for the struct type code, and the id under which a recursive placeholder is
     * returned during a nested build.
     */
    private static String _id = "IDL:DataObjM/DataObjDef/EnumInfoS:1.0";

    public static void insert(org.omg.CORBA.Any a, EnumInfoS that) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        // The value must be fully written before read_value, which takes its contents from an
        // input stream created over out.
        a.read_value(out.create_input_stream(), type());
    }

    public static EnumInfoS extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    /**
     * Set while the type code is being assembled. A same-thread reentrant call into type() then
     * gets a recursive reference instead of starting a second build.
     */
    private static boolean __active = false;

    public static synchronized org.omg.CORBA.TypeCode type() {
        if (__typeCode == null) {
            synchronized (org.omg.CORBA.TypeCode.class) {
                if (__typeCode == null) {
                    // a nested request during construction gets a recursive type code
                    if (__active) {
                        return org.omg.CORBA.ORB.init().create_recursive_tc(_id);
                    }
                    __active = true;
                    org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember[4];
                    org.omg.CORBA.TypeCode _tcOf_members0 = null;
                    _tcOf_members0 = org.omg.CORBA.ORB.init().create_string_tc(0);
                    _members0[0] = new org.omg.CORBA.StructMember("name", _tcOf_members0, null);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().create_string_tc(0);
                    _members0[1] = new org.omg.CORBA.StructMember("desc", _tcOf_members0, null);
                    // Unbounded string elements wrapped in an unbounded sequence form the
                    // EnumStringList shape. It is built separately for valNameList and for
                    // descList.
                    _tcOf_members0 = org.omg.CORBA.ORB.init().create_string_tc(0);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().create_sequence_tc(0, _tcOf_members0);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().create_alias_tc(
                            EnumStringListHelper.id(), "EnumStringList", _tcOf_members0);
                    _members0[2] = new org.omg.CORBA.StructMember("valNameList", _tcOf_members0, null);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().create_string_tc(0);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().create_sequence_tc(0, _tcOf_members0);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().create_alias_tc(
                            EnumStringListHelper.id(), "EnumStringList", _tcOf_members0);
                    _members0[3] = new org.omg.CORBA.StructMember("descList", _tcOf_members0, null);
                    __typeCode = org.omg.CORBA.ORB.init().create_struct_tc(id(),
                            "EnumInfoS", _members0);
                    // Reset after caching. Later calls find __typeCode set and return it directly.
                    __active = false;
                }
            }
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    public static EnumInfoS read(org.omg.CORBA.portable.InputStream istream) {
        EnumInfoS value = new EnumInfoS();
        // The read order mirrors write: name, desc, valNameList, descList. Changing one side alone
        // would shift every later field, for example handing desc's text to name.
        value.name = istream.read_string();
        value.desc = istream.read_string();
        value.valNameList = EnumStringListHelper.read(istream);
        value.descList = EnumStringListHelper.read(istream);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, EnumInfoS value) {
        ostream.write_string(value.name);
        ostream.write_string(value.desc);
        EnumStringListHelper.write(ostream, value.valNameList);
        EnumStringListHelper.write(ostream, value.descList);
    }

}
