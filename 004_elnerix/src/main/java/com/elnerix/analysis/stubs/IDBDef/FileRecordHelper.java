/*
 * Converts FileRecord structs to and from CORBA streams and Any values, and supplies the struct's
 * TypeCode. write and read move the twenty fields one by one in a fixed order, and insert and
 * extract wrap those two around an Any. type() builds the TypeCode once under locks and caches it
 * in __typeCode. The member list in type() and the field order in write and read describe the same
 * layout, so they must change together.
 */
package com.elnerix.analysis.stubs.IDBDef;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

/**
 * Generated from IDL definition of struct "FileRecord".
 */


public abstract class FileRecordHelper
{


    /**
     * The class is abstract and all its members are static, so this constructor is never used to
     * create an object directly.
     */
    public FileRecordHelper()
    {
    }
    /**
     * Repository id returned by id(). It names the struct TypeCode and is also used for the
     * recursive placeholder in type().
     */
    private static String _id =  "IDL:IDBDef/FileRecord:1.0";

    /**
     * Encodes the record into a scratch stream obtained from the Any and sets the Any's type to
     * FileRecord. It then reads the encoded bytes back as the Any's value.
     */
    public static void insert (Any any, FileRecord that)
    {
	OutputStream out = any.create_output_stream();
	any.type (type());
	write (out, that);
	any.read_value (out.create_input_stream(), type());
    }

    /**
     * Decodes a FileRecord from the Any's value stream, assuming the value was encoded in the
     * order write uses.
     */
    public static FileRecord extract (Any any)
    {
	return read(any.create_input_stream());
    }

    /**
     * Cache for the struct TypeCode; it stays null until the first call of type() completes its
     * build.
     */
    private static TypeCode __typeCode = null;
    /**
     * The method monitor serialises callers. The inner lock on TypeCode.class is the same one
     * FunctionRecordHelper and HeaderRecordHelper take in their type(). The second null check
     * skips the build if the cache was filled meanwhile.
     */
    synchronized public static TypeCode type ()
    {
        if (__typeCode == null)
        {
            synchronized (org.omg.CORBA.TypeCode.class)
            {
                if (__typeCode == null)
                {
                    // __active is true only while the members are being built. A re-entry during
                    // that build gets a recursive TypeCode naming _id instead of starting a
                    // second, endless build.
                    if (__active)
                    {
                        return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
                    }
                    __active = true;
                    // Twenty members, indexed 0 to 19 in the same order write and read use: seven
                    // tk_long fields carried as Java int, seven strings and six booleans.
                    StructMember[] _members0 = new StructMember [20];
                    TypeCode _tcOf_members0 = null;
                    _tcOf_members0 = ORB.init ().get_primitive_tc (TCKind.tk_long);
                    _members0[0] = new org.omg.CORBA.StructMember (
                        "filenum",
                        _tcOf_members0,
                        null);
                    _tcOf_members0 = ORB.init ().get_primitive_tc (TCKind.tk_long);
                    _members0[1] = new org.omg.CORBA.StructMember (
                        "timestamp",
                        _tcOf_members0,
                        null);
                    _tcOf_members0 = ORB.init ().get_primitive_tc (TCKind.tk_long);
                    _members0[2] = new org.omg.CORBA.StructMember (
                        "ref_count",
                        _tcOf_members0,
                        null);
                    // A bound of 0 makes this an unbounded string TypeCode.
                    _tcOf_members0 = ORB.init().create_string_tc (0);
                    _members0[3] = new org.omg.CORBA.StructMember (
                        "ppath",
                        _tcOf_members0,
                        null);
                    _tcOf_members0 = ORB.init().create_string_tc (0);
                    _members0[4] = new org.omg.CORBA.StructMember (
                        "pname",
                        _tcOf_members0,
                        null);
                    _tcOf_members0 = ORB.init().create_string_tc (0);
                    _members0[5] = new org.omg.CORBA.StructMember (
                        "config",
                        _tcOf_members0,
                        null);
                    _tcOf_members0 = ORB.init ().get_primitive_tc (TCKind.tk_boolean);
                    _members0[6] = new org.omg.CORBA.StructMember (
                        "is_comp_unit",
                        _tcOf_members0,
                        null);
                    _tcOf_members0 = ORB.init ().get_primitive_tc (TCKind.tk_boolean);
                    _members0[7] = new org.omg.CORBA.StructMember (
                        "is_instrumented_include",
                        _tcOf_members0,
                        null);
                    _tcOf_members0 = ORB.init ().get_primitive_tc (TCKind.tk_boolean);
                    _members0[8] = new org.omg.CORBA.StructMember (
                        "cr_adj",
                        _tcOf_members0,
                        null);
                    _tcOf_members0 = ORB.init ().get_primitive_tc (TCKind.tk_long);
                    _members0[9] = new org.omg.CORBA.StructMember (
                        "checksum",
                        _tcOf_members0,
                        null);
                    _tcOf_members0 = ORB.init ().get_primitive_tc (TCKind.tk_long);
                    _members0[10] = new org.omg.CORBA.StructMember (
                        "preproc_id",
                        _tcOf_members0,
                        null);
                    _tcOf_members0 = ORB.init ().get_primitive_tc (TCKind.tk_long);
                    _members0[11] = new org.omg.CORBA.StructMember (
                        "instr_algo",
                        _tcOf_members0,
                        null);
                    _tcOf_members0 = ORB.init ().get_primitive_tc (TCKind.tk_boolean);
                    _members0[12] = new org.omg.CORBA.StructMember (
                        "default_case",
                        _tcOf_members0,
                        null);
                    _tcOf_members0 = ORB.init ().get_primitive_tc (TCKind.tk_boolean);
                    _members0[13] = new org.omg.CORBA.StructMember (
                        "reloc",
                        _tcOf_members0,
                        null);
                    _tcOf_members0 = ORB.init().create_string_tc (0);
                    _members0[14] = new org.omg.CORBA.StructMember (
                        "notag_str",
                        _tcOf_members0,
                        null);
                    _tcOf_members0 = ORB.init().create_string_tc (0);
                    _members0[15] = new org.omg.CORBA.StructMember (
                        "ilang",
                        _tcOf_members0,
                        null);
                    _tcOf_members0 = ORB.init().create_string_tc (0);
                    _members0[16] = new org.omg.CORBA.StructMember (
                        "ilevel",
                        _tcOf_members0,
                        null);
                    _tcOf_members0 = ORB.init ().get_primitive_tc (TCKind.tk_boolean);
                    _members0[17] = new org.omg.CORBA.StructMember (
                        "imemory",
                        _tcOf_members0,
                        null);
                    _tcOf_members0 = ORB.init ().get_primitive_tc (TCKind.tk_long);
                    _members0[18] = new org.omg.CORBA.StructMember (
                        "notag_reason",
                        _tcOf_members0,
                        null);
                    _tcOf_members0 = ORB.init().create_string_tc (0);
                    _members0[19] = new org.omg.CORBA.StructMember (
                        "iversion",
                        _tcOf_members0,
                        null);
                    // Builds the struct TypeCode from id(), the name FileRecord and the twenty
                    // members. It then clears __active so later calls just return the cached
                    // value.
                    __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (FileRecordHelper.id (), "FileRecord", _members0);
                    __active = false;
                }
            }
        }
        return __typeCode;
    }

    public static String id ()
    {
        return _id;
    }

    /**
     * Recursion guard for type(), set only during the member build.
     */
    private static boolean __active = false;
    /**
     * Writes each field with the stream call for its IDL type, and this order is the wire layout.
     * For example, filenum, timestamp and ref_count go first as three 32-bit longs, then ppath as
     * a length-prefixed string. Moving a line changes what every reader decodes.
     */
    public static void write (OutputStream out, FileRecord s)
    {
        out.write_long (s.filenum);
        out.write_long (s.timestamp);
        out.write_long (s.ref_count);
        out.write_string (s.ppath);
        out.write_string (s.pname);
        out.write_string (s.config);
        out.write_boolean (s.is_comp_unit);
        out.write_boolean (s.is_instrumented_include);
        out.write_boolean (s.cr_adj);
        out.write_long (s.checksum);
        out.write_long (s.preproc_id);
        out.write_long (s.instr_algo);
        out.write_boolean (s.default_case);
        out.write_boolean (s.reloc);
        out.write_string (s.notag_str);
        out.write_string (s.ilang);
        out.write_string (s.ilevel);
        out.write_boolean (s.imemory);
        out.write_long (s.notag_reason);
        out.write_string (s.iversion);
    }

    /**
     * Creates a fresh FileRecord and fills it in exactly the order write uses. A stream written in
     * any other field order would put values into the wrong fields.
     */
    public static FileRecord read (InputStream in)
    {
        FileRecord result = new FileRecord();
        result.filenum = in.read_long();
        result.timestamp = in.read_long();
        result.ref_count = in.read_long();
        result.ppath = in.read_string();
        result.pname = in.read_string();
        result.config = in.read_string();
        result.is_comp_unit = in.read_boolean();
        result.is_instrumented_include = in.read_boolean();
        result.cr_adj = in.read_boolean();
        result.checksum = in.read_long();
        result.preproc_id = in.read_long();
        result.instr_algo = in.read_long();
        result.default_case = in.read_boolean();
        result.reloc = in.read_boolean();
        result.notag_str = in.read_string();
        result.ilang = in.read_string();
        result.ilevel = in.read_string();
        result.imemory = in.read_boolean();
        result.notag_reason = in.read_long();
        result.iversion = in.read_string();
        return result;
    }

}
