/*
 * Converts HeaderRecord structs to and from CORBA streams and Any values, and supplies their
 * TypeCode. write and read move the eight fields in one fixed order, and insert and extract wrap
 * them around an Any. type() builds the struct TypeCode on first use and caches it in __typeCode,
 * so the member list and the stream order must change together.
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
 * Generated from IDL definition of struct "HeaderRecord".
 */


public abstract class HeaderRecordHelper
{


    public HeaderRecordHelper()
    {
    }
    private static String _id =  "IDL:IDBDef/HeaderRecord:1.0";

    /**
     * Encodes the header into a scratch stream and sets the Any's type. It then loads those bytes
     * as the Any's value.
     */
    public static void insert (Any any, HeaderRecord that)
    {
	OutputStream out = any.create_output_stream();
	any.type (type());
	write (out, that);
	any.read_value (out.create_input_stream(), type());
    }

    public static HeaderRecord extract (Any any)
    {
	return read(any.create_input_stream());
    }

    private static TypeCode __typeCode = null;
    /**
     * Creation is locked as in the other struct helpers: the method monitor, the TypeCode.class
     * lock and a second null check keep the build to one pass. On re-entry during the build,
     * __active makes it return a recursive TypeCode for _id.
     */
    synchronized public static TypeCode type ()
    {
        if (__typeCode == null)
        {
            synchronized (org.omg.CORBA.TypeCode.class)
            {
                if (__typeCode == null)
                {
                    if (__active)
                    {
                        return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
                    }
                    __active = true;
                    // Eight members in wire order: idbname, three tk_long fields, three unbounded
                    // strings, and the boolean relocatable last.
                    StructMember[] _members0 = new StructMember [8];
                    TypeCode _tcOf_members0 = null;
                    _tcOf_members0 = ORB.init().create_string_tc (0);
                    _members0[0] = new org.omg.CORBA.StructMember (
                        "idbname",
                        _tcOf_members0,
                        null);
                    _tcOf_members0 = ORB.init ().get_primitive_tc (TCKind.tk_long);
                    _members0[1] = new org.omg.CORBA.StructMember (
                        "format",
                        _tcOf_members0,
                        null);
                    _tcOf_members0 = ORB.init ().get_primitive_tc (TCKind.tk_long);
                    _members0[2] = new org.omg.CORBA.StructMember (
                        "timestamp",
                        _tcOf_members0,
                        null);
                    _tcOf_members0 = ORB.init ().get_primitive_tc (TCKind.tk_long);
                    _members0[3] = new org.omg.CORBA.StructMember (
                        "ident",
                        _tcOf_members0,
                        null);
                    _tcOf_members0 = ORB.init().create_string_tc (0);
                    _members0[4] = new org.omg.CORBA.StructMember (
                        "instrumenter",
                        _tcOf_members0,
                        null);
                    _tcOf_members0 = ORB.init().create_string_tc (0);
                    _members0[5] = new org.omg.CORBA.StructMember (
                        "ridb_base_name",
                        _tcOf_members0,
                        null);
                    _tcOf_members0 = ORB.init().create_string_tc (0);
                    _members0[6] = new org.omg.CORBA.StructMember (
                        "config",
                        _tcOf_members0,
                        null);
                    _tcOf_members0 = ORB.init ().get_primitive_tc (TCKind.tk_boolean);
                    _members0[7] = new org.omg.CORBA.StructMember (
                        "relocatable",
                        _tcOf_members0,
                        null);
                    // Caches the struct TypeCode named HeaderRecord under id(), then clears the
                    // recursion flag.
                    __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (HeaderRecordHelper.id (), "HeaderRecord", _members0);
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

    private static boolean __active = false;
    /**
     * Unlike the two other records, this one begins with a string. idbname is the first value on
     * the wire, followed by format, timestamp and ident as longs.
     */
    public static void write (OutputStream out, HeaderRecord s)
    {
        out.write_string (s.idbname);
        out.write_long (s.format);
        out.write_long (s.timestamp);
        out.write_long (s.ident);
        out.write_string (s.instrumenter);
        out.write_string (s.ridb_base_name);
        out.write_string (s.config);
        out.write_boolean (s.relocatable);
    }

    /**
     * Reads in write's exact order, ending with relocatable as a boolean. Any reordering here must
     * be matched in write and in type().
     */
    public static HeaderRecord read (InputStream in)
    {
        HeaderRecord result = new HeaderRecord();
        result.idbname = in.read_string();
        result.format = in.read_long();
        result.timestamp = in.read_long();
        result.ident = in.read_long();
        result.instrumenter = in.read_string();
        result.ridb_base_name = in.read_string();
        result.config = in.read_string();
        result.relocatable = in.read_boolean();
        return result;
    }

}
