/*
 * Converts SourceLineInfoS structs to and from CORBA streams and Any values, and describes their
 * layout as a TypeCode. write emits funcName, lineNo, linePasses and instrCount, then hands the
 * statistics sequence to LongIntListHelper; read consumes the fields in that same order. type()
 * builds a struct TypeCode listing the same five members in the same order. insert and extract go
 * through write and read, and insert also gives the Any the cached TypeCode.
 */
package com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage;

abstract public class SourceLineInfoSHelper {
    /**
     * Repository ID naming this struct, both in its TypeCode and in the recursive reference type()
     * can return; peers match the type by this exact string.
     */
    private static String _id = "IDL:SourceLineInfoM/SourceLineInfoDef/SourceLineInfoS:1.0";

    public static void insert(org.omg.CORBA.Any any,
            com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.SourceLineInfoS that) {
        // Encodes the struct into a stream created by the Any, then read_value loads that encoding
        // back in under type(), so the Any ends up holding the value together with its TypeCode.
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    public static com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.SourceLineInfoS extract(
            org.omg.CORBA.Any any) {
        // Decodes straight from the Any's stream with read, so the Any must already hold a
        // SourceLineInfoS encoding.
        return read(any.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    /**
     * True only while type() is building the TypeCode, so a nested request for the same ID during
     * construction gets a recursive TypeCode instead of looping.
     */
    private static boolean __active = false;

    public static synchronized org.omg.CORBA.TypeCode type() {
        if (__typeCode == null) {
            synchronized (org.omg.CORBA.TypeCode.class) {
                if (__typeCode == null) {
                    if (__active) {
                        return org.omg.CORBA.ORB.init().create_recursive_tc(_id);
                    }
                    __active = true;
                    org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember[5];
                    org.omg.CORBA.TypeCode _tcOf_members0 = null;
                    // Bound 0 makes funcName an unbounded string.
                    _tcOf_members0 = org.omg.CORBA.ORB.init().create_string_tc(0);
                    _members0[0] = new org.omg.CORBA.StructMember("funcName", _tcOf_members0, null);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(
                            org.omg.CORBA.TCKind.tk_long);
                    _members0[1] = new org.omg.CORBA.StructMember("lineNo", _tcOf_members0, null);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(
                            org.omg.CORBA.TCKind.tk_long);
                    _members0[2] = new org.omg.CORBA.StructMember("linePasses", _tcOf_members0, null);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(
                            org.omg.CORBA.TCKind.tk_long);
                    _members0[3] = new org.omg.CORBA.StructMember("instrCount", _tcOf_members0, null);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(
                            org.omg.CORBA.TCKind.tk_long);
                    // statistics is an unbounded sequence of IDL long, wrapped in the LongIntList
                    // alias so its TypeCode carries the ID and name that LongIntListHelper
                    // reports.
                    _tcOf_members0 = org.omg.CORBA.ORB.init().create_sequence_tc(0, _tcOf_members0);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().create_alias_tc(
                            com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.LongIntListHelper.id(),
                            "LongIntList", _tcOf_members0);
                    _members0[4] = new org.omg.CORBA.StructMember("statistics", _tcOf_members0, null);
                    __typeCode = org.omg.CORBA.ORB.init().create_struct_tc(
                            com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.SourceLineInfoSHelper
                                    .id(),
                            "SourceLineInfoS", _members0);
                    // Cleared once the struct TypeCode is cached, after which every call returns
                    // the cache at the outer null check.
                    __active = false;
                }
            }
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    public static com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.SourceLineInfoS read(
            org.omg.CORBA.portable.InputStream istream) {
        com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.SourceLineInfoS value = new com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.SourceLineInfoS();
        value.funcName = istream.read_string();
        // IDL long is a 32-bit type, so lineNo, linePasses and instrCount arrive as Java ints.
        value.lineNo = istream.read_long();
        value.linePasses = istream.read_long();
        value.instrCount = istream.read_long();
        value.statistics = com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.LongIntListHelper
                .read(istream);
        return value;
    }

    public static void write(
            org.omg.CORBA.portable.OutputStream ostream,
            com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.SourceLineInfoS value) {
        // Field order here must stay identical to read and to the member order in type();
        // reordering it would make the receiving side decode values into the wrong fields.
        ostream.write_string(value.funcName);
        ostream.write_long(value.lineNo);
        ostream.write_long(value.linePasses);
        ostream.write_long(value.instrCount);
        com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage.LongIntListHelper.write(ostream,
                value.statistics);
    }

}
