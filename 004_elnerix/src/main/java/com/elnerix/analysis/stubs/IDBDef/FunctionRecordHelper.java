/*
 * Converts FunctionRecord structs to and from CORBA streams and Any values, and supplies their
 * TypeCode. write and read move the twelve fields in one fixed order, and insert and extract wrap
 * them around an Any. type() builds the struct TypeCode once and caches it in __typeCode. The
 * members array in type() and the order of write and read must stay in step.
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
 * Generated from IDL definition of struct "FunctionRecord".
 */


public abstract class FunctionRecordHelper
{


    public FunctionRecordHelper()
    {
    }
    private static String _id =  "IDL:IDBDef/FunctionRecord:1.0";

    /**
     * Encodes the record into a scratch stream and sets the Any's type. It then loads the encoded
     * bytes as the Any's value.
     */
    public static void insert (Any any, FunctionRecord that)
    {
	OutputStream out = any.create_output_stream();
	any.type (type());
	write (out, that);
	any.read_value (out.create_input_stream(), type());
    }

    /**
     * Reads the Any's value, assuming it was encoded in write's field order.
     */
    public static FunctionRecord extract (Any any)
    {
	return read(any.create_input_stream());
    }

    private static TypeCode __typeCode = null;
    /**
     * Callers are serialised by the method monitor. The inner lock on TypeCode.class, also taken
     * by FileRecordHelper and HeaderRecordHelper, together with the repeated null check keeps the
     * build to one pass.
     */
    synchronized public static TypeCode type ()
    {
        if (__typeCode == null)
        {
            synchronized (org.omg.CORBA.TypeCode.class)
            {
                if (__typeCode == null)
                {
                    // A call that re-enters while __active is set gets a recursive TypeCode for
                    // _id rather than restarting the build.
                    if (__active)
                    {
                        return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
                    }
                    __active = true;
                    // Twelve members: nine tk_long fields, the short_name and long_name strings,
                    // and uType. uType is the only tk_short, so it uses the short stream calls.
                    StructMember[] _members0 = new StructMember [12];
                    TypeCode _tcOf_members0 = null;
                    _tcOf_members0 = ORB.init ().get_primitive_tc (TCKind.tk_long);
                    _members0[0] = new org.omg.CORBA.StructMember (
                        "funcnum",
                        _tcOf_members0,
                        null);
                    _tcOf_members0 = ORB.init ().get_primitive_tc (TCKind.tk_long);
                    _members0[1] = new org.omg.CORBA.StructMember (
                        "basefilenum",
                        _tcOf_members0,
                        null);
                    _tcOf_members0 = ORB.init ().get_primitive_tc (TCKind.tk_long);
                    _members0[2] = new org.omg.CORBA.StructMember (
                        "filenum",
                        _tcOf_members0,
                        null);
                    // A bound of 0 means an unbounded string.
                    _tcOf_members0 = ORB.init().create_string_tc (0);
                    _members0[3] = new org.omg.CORBA.StructMember (
                        "short_name",
                        _tcOf_members0,
                        null);
                    _tcOf_members0 = ORB.init().create_string_tc (0);
                    _members0[4] = new org.omg.CORBA.StructMember (
                        "long_name",
                        _tcOf_members0,
                        null);
                    _tcOf_members0 = ORB.init ().get_primitive_tc (TCKind.tk_short);
                    _members0[5] = new org.omg.CORBA.StructMember (
                        "uType",
                        _tcOf_members0,
                        null);
                    _tcOf_members0 = ORB.init ().get_primitive_tc (TCKind.tk_long);
                    _members0[6] = new org.omg.CORBA.StructMember (
                        "declofs",
                        _tcOf_members0,
                        null);
                    _tcOf_members0 = ORB.init ().get_primitive_tc (TCKind.tk_long);
                    _members0[7] = new org.omg.CORBA.StructMember (
                        "decllen",
                        _tcOf_members0,
                        null);
                    _tcOf_members0 = ORB.init ().get_primitive_tc (TCKind.tk_long);
                    _members0[8] = new org.omg.CORBA.StructMember (
                        "funclen",
                        _tcOf_members0,
                        null);
                    _tcOf_members0 = ORB.init ().get_primitive_tc (TCKind.tk_long);
                    _members0[9] = new org.omg.CORBA.StructMember (
                        "firstline",
                        _tcOf_members0,
                        null);
                    _tcOf_members0 = ORB.init ().get_primitive_tc (TCKind.tk_long);
                    _members0[10] = new org.omg.CORBA.StructMember (
                        "decllastline",
                        _tcOf_members0,
                        null);
                    _tcOf_members0 = ORB.init ().get_primitive_tc (TCKind.tk_long);
                    _members0[11] = new org.omg.CORBA.StructMember (
                        "funclastline",
                        _tcOf_members0,
                        null);
                    // Assembles the struct TypeCode from id(), the name FunctionRecord and the
                    // members, then clears the recursion flag.
                    __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (FunctionRecordHelper.id (), "FunctionRecord", _members0);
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
     * Field order is the wire layout. For example, funcnum, basefilenum and filenum go first as
     * three longs, then the two names as strings, then uType as a 16-bit short, then the six
     * remaining longs.
     */
    public static void write (OutputStream out, FunctionRecord s)
    {
        out.write_long (s.funcnum);
        out.write_long (s.basefilenum);
        out.write_long (s.filenum);
        out.write_string (s.short_name);
        out.write_string (s.long_name);
        out.write_short (s.uType);
        out.write_long (s.declofs);
        out.write_long (s.decllen);
        out.write_long (s.funclen);
        out.write_long (s.firstline);
        out.write_long (s.decllastline);
        out.write_long (s.funclastline);
    }

    /**
     * Fills a new FunctionRecord in write's order. Reading uType with read_long instead of
     * read_short, or swapping two lines, would misplace every later field.
     */
    public static FunctionRecord read (InputStream in)
    {
        FunctionRecord result = new FunctionRecord();
        result.funcnum = in.read_long();
        result.basefilenum = in.read_long();
        result.filenum = in.read_long();
        result.short_name = in.read_string();
        result.long_name = in.read_string();
        result.uType = in.read_short();
        result.declofs = in.read_long();
        result.decllen = in.read_long();
        result.funclen = in.read_long();
        result.firstline = in.read_long();
        result.decllastline = in.read_long();
        result.funclastline = in.read_long();
        return result;
    }

}
