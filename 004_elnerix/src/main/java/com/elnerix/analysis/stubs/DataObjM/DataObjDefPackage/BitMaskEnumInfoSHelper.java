/*
 * Converts BitMaskEnumInfoS values to and from CORBA streams and Any containers, and builds the
 * struct type code that describes them. The struct has four members in a fixed order: name and
 * desc as unbounded strings, then valNameList and descList as EnumStringList sequences. read,
 * write and the type code all follow that same order, and insert and extract reuse read and write.
 * A change to any member must therefore be made in all three places together.
 */
package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;

public abstract class BitMaskEnumInfoSHelper {
    /**
     * Repository id used for the finished struct type code and for the recursive placeholder
     * returned while construction is under way.
     */
    private static String _id = "IDL:DataObjM/DataObjDef/BitMaskEnumInfoS:1.0";

    public static void insert(org.omg.CORBA.Any a, BitMaskEnumInfoS that) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        // read_value is called after write so the Any is loaded from an input stream over the
        // complete encoding of that.
        a.read_value(out.create_input_stream(), type());
    }

    public static BitMaskEnumInfoS extract(org.omg.CORBA.Any a) {
        return read(a.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    /**
     * True only while type() is building the type code. type() is synchronized, so only a
     * reentrant call on the same thread can see it set.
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
                    // A bound of 0 gives an unbounded string. The same unbounded form is used for
                    // every string member and for the sequence elements here.
                    _tcOf_members0 = org.omg.CORBA.ORB.init().create_string_tc(0);
                    _members0[0] = new org.omg.CORBA.StructMember("name", _tcOf_members0, null);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().create_string_tc(0);
                    _members0[1] = new org.omg.CORBA.StructMember("desc", _tcOf_members0, null);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().create_string_tc(0);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().create_sequence_tc(0, _tcOf_members0);
                    // valNameList and descList each get their own alias type code. Both are built
                    // the same way, as an unbounded string sequence under the EnumStringList id.
                    _tcOf_members0 = org.omg.CORBA.ORB.init().create_alias_tc(
                            EnumStringListHelper.id(), "EnumStringList", _tcOf_members0);
                    _members0[2] = new org.omg.CORBA.StructMember("valNameList", _tcOf_members0, null);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().create_string_tc(0);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().create_sequence_tc(0, _tcOf_members0);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().create_alias_tc(
                            EnumStringListHelper.id(), "EnumStringList", _tcOf_members0);
                    _members0[3] = new org.omg.CORBA.StructMember("descList", _tcOf_members0, null);
                    __typeCode = org.omg.CORBA.ORB.init().create_struct_tc(id(),
                            "BitMaskEnumInfoS", _members0);
                    // Cleared once the type code is cached. After that, calls return at the outer
                    // null check and never reach this flag.
                    __active = false;
                }
            }
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    public static BitMaskEnumInfoS read(org.omg.CORBA.portable.InputStream istream) {
        BitMaskEnumInfoS value = new BitMaskEnumInfoS();
        // Fields are read in the same order write emits them, because the stream is positional.
        // Swapping the first two reads would put the sender's name text into desc.
        value.name = istream.read_string();
        value.desc = istream.read_string();
        value.valNameList = EnumStringListHelper.read(istream);
        value.descList = EnumStringListHelper.read(istream);
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, BitMaskEnumInfoS value) {
        ostream.write_string(value.name);
        ostream.write_string(value.desc);
        EnumStringListHelper.write(ostream, value.valNameList);
        EnumStringListHelper.write(ostream, value.descList);
    }

}
