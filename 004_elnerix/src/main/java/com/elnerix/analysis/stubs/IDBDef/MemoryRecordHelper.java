/*
 * Converts MemoryRecord structs to and from CORBA streams and Any values, and describes the struct
 * with a CORBA type code. read and write move the eight long fields in one fixed order, so a value
 * written by write comes back field for field through read. insert marshals the record into a
 * scratch stream and loads those bytes into the Any under the type code from type(), while extract
 * reads straight from the Any's input stream. The type code is built on the first call to type()
 * and then cached in a static field that every caller shares.
 */
package com.elnerix.analysis.stubs.IDBDef;

public abstract class MemoryRecordHelper {
    /**
     * Repository id returned by id(); type() also uses it as the struct type code's id and as the
     * target of a recursive reference.
     */
    private static String __rep = "IDL:IDBDef/MemoryRecord:1.0";

    /**
     * Writes the record into a scratch stream made by the Any, then read_value loads those bytes
     * into the Any tagged with the struct type code.
     */
    public static void insert(org.omg.CORBA.Any any, com.elnerix.analysis.stubs.IDBDef.MemoryRecord s) {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, s);
        any.read_value(out.create_input_stream(), type());
    }

    /**
     * The Any's type code is not checked; its contents are read as eight longs in write order.
     */
    public static com.elnerix.analysis.stubs.IDBDef.MemoryRecord extract(org.omg.CORBA.Any any) {
        return read(any.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    /**
     * Set while type() is building __typeCode and cleared once the struct type code has been
     * stored.
     */
    private static boolean __active = false;

    /**
     * Returns the cached type code, building it on first use; the method locks the helper class
     * and the inner block locks TypeCode.class, with the null test repeated inside that block.
     */
    public synchronized static org.omg.CORBA.TypeCode type() {
        if (__typeCode == null) {
            synchronized (org.omg.CORBA.TypeCode.class) {
                if (__typeCode == null) {
                    // A nested request while the type code is being built gets a recursive reference
                    if (__active)
                        return org.omg.CORBA.ORB.init().create_recursive_tc(__rep);
                    else
                        __active = true;
                    // The member order must match the order used by read and write, or an Any's
                    // type code would describe fields differently from its bytes.
                    org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember[8];
                    org.omg.CORBA.TypeCode _tcOf_members0 = null;
                    // tk_long is the 32-bit IDL long, matching read_long and write_long.
                    _tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
                    _members0[0] = new org.omg.CORBA.StructMember(
                            "mem_num",
                            _tcOf_members0,
                            null);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
                    _members0[1] = new org.omg.CORBA.StructMember(
                            "basefilenum",
                            _tcOf_members0,
                            null);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
                    _members0[2] = new org.omg.CORBA.StructMember(
                            "funcnum",
                            _tcOf_members0,
                            null);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
                    _members0[3] = new org.omg.CORBA.StructMember(
                            "func_call_type",
                            _tcOf_members0,
                            null);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
                    _members0[4] = new org.omg.CORBA.StructMember(
                            "firstline",
                            _tcOf_members0,
                            null);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
                    _members0[5] = new org.omg.CORBA.StructMember(
                            "lastline",
                            _tcOf_members0,
                            null);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
                    _members0[6] = new org.omg.CORBA.StructMember(
                            "fileoffset",
                            _tcOf_members0,
                            null);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
                    _members0[7] = new org.omg.CORBA.StructMember(
                            "width",
                            _tcOf_members0,
                            null);
                    __typeCode = org.omg.CORBA.ORB.init().create_struct_tc(
                            com.elnerix.analysis.stubs.IDBDef.MemoryRecordHelper.id(),
                            "MemoryRecord",
                            _members0);
                    __active = false;
                }
            }
        }
        return __typeCode;
    }

    public static String id() {
        return __rep;
    }

    /**
     * Expects eight longs on the stream; a short stream fails inside read_long before any record
     * is returned.
     */
    public static com.elnerix.analysis.stubs.IDBDef.MemoryRecord read(org.omg.CORBA.portable.InputStream istream) {
        com.elnerix.analysis.stubs.IDBDef.MemoryRecord value = new com.elnerix.analysis.stubs.IDBDef.MemoryRecord();
        value.mem_num = istream.read_long();
        value.basefilenum = istream.read_long();
        value.funcnum = istream.read_long();
        value.func_call_type = istream.read_long();
        value.firstline = istream.read_long();
        value.lastline = istream.read_long();
        value.fileoffset = istream.read_long();
        value.width = istream.read_long();
        return value;
    }

    /**
     * value must be non-null, since each field is dereferenced to be written.
     */
    public static void write(org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.IDBDef.MemoryRecord value) {
        ostream.write_long(value.mem_num);
        ostream.write_long(value.basefilenum);
        ostream.write_long(value.funcnum);
        ostream.write_long(value.func_call_type);
        ostream.write_long(value.firstline);
        ostream.write_long(value.lastline);
        ostream.write_long(value.fileoffset);
        ostream.write_long(value.width);
    }

}
