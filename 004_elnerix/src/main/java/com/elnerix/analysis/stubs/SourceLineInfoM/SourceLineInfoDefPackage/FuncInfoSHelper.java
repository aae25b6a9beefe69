/*
 * Marshals FuncInfoS records. write sends the eight fields in declaration order, handing the
 * statistics array to LongIntListHelper. read builds a new record by consuming the fields in that
 * same order, so read, write and the type code must stay in lockstep. type builds the struct type
 * code once and caches it, and insert and extract pass a record into or out of an Any through
 * write and read.
 */
package com.elnerix.analysis.stubs.SourceLineInfoM.SourceLineInfoDefPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

abstract public class FuncInfoSHelper
{
    private static String  _id = "IDL:SourceLineInfoM/SourceLineInfoDef/FuncInfoS:1.0";

    public static void insert (Any a, FuncInfoS that)
    {
        OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        // Round-trips the record through a scratch stream, so the Any ends up holding the
        // marshalled form tagged with this type code.
        a.read_value (out.create_input_stream (), type ());
    }

    public static FuncInfoS extract (Any a)
    {
        return read (a.create_input_stream ());
    }

    private static TypeCode __typeCode = null;
    private static boolean __active = false;
    /**
     * Locking on both the helper class and TypeCode.class means only one thread builds the code.
     * The __active flag marks a build in progress, and a call that re-enters during that build
     * gets a recursive placeholder for this id instead of looping.
     */
    synchronized public static TypeCode type ()
    {
        if (__typeCode == null)
        {
            synchronized (TypeCode.class)
            {
                if (__typeCode == null)
                {
                    if (__active)
                    {
                        return ORB.init().create_recursive_tc ( _id );
                    }
                    __active = true;
                    StructMember[] _members0 = new StructMember [8];
                    TypeCode _tcOf_members0 = null;
                    // A bound of 0 declares an unbounded string, which matches the plain
                    // read_string and write_string calls below.
                    _tcOf_members0 = ORB.init ().create_string_tc (0);
                    _members0[0] = new StructMember ("funcName", _tcOf_members0, null);
                    // IDL long maps to Java int, which is why each int field uses tk_long here and
                    // read_long or write_long in the stream code.
                    _tcOf_members0 = ORB.init ().get_primitive_tc (TCKind.tk_long);
                    _members0[1] = new StructMember ("lineNo", _tcOf_members0, null);
                    _tcOf_members0 = ORB.init ().create_string_tc (0);
                    _members0[2] = new StructMember ("startAddr", _tcOf_members0, null);
                    _tcOf_members0 = ORB.init ().get_primitive_tc (TCKind.tk_long);
                    _members0[3] = new StructMember ("numCalls", _tcOf_members0, null);
                    _tcOf_members0 = ORB.init ().get_primitive_tc (TCKind.tk_double);
                    _members0[4] = new StructMember ("coverage", _tcOf_members0, null);
                    _tcOf_members0 = ORB.init ().get_primitive_tc (TCKind.tk_long);
                    _members0[5] = new StructMember ("instrCount", _tcOf_members0, null);
                    _tcOf_members0 = ORB.init ().get_primitive_tc (TCKind.tk_long);
                    _members0[6] = new StructMember ("size", _tcOf_members0, null);
                    // The statistics member is an unbounded sequence of long wrapped in the
                    // LongIntList alias, so its type code names the alias rather than a bare
                    // sequence.
                    _tcOf_members0 = ORB.init ().get_primitive_tc (TCKind.tk_long);
                    _tcOf_members0 = ORB.init ().create_sequence_tc (0, _tcOf_members0);
                    _tcOf_members0 = ORB.init ().create_alias_tc (LongIntListHelper.id (), "LongIntList", _tcOf_members0);
                    _members0[7] = new StructMember ("statistics", _tcOf_members0, null);
                    __typeCode = ORB.init ().create_struct_tc (FuncInfoSHelper.id (), "FuncInfoS", _members0);
                    // The build has finished, so from now on every call returns the cached code.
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

    public static FuncInfoS read (InputStream istream)
    {
        // The stream carries no field names, so reading in any order other than write's would
        // silently put values into the wrong fields.
        FuncInfoS value = new FuncInfoS ();
        value.funcName = istream.read_string ();
        value.lineNo = istream.read_long ();
        value.startAddr = istream.read_string ();
        value.numCalls = istream.read_long ();
        value.coverage = istream.read_double ();
        value.instrCount = istream.read_long ();
        value.size = istream.read_long ();
        value.statistics = LongIntListHelper.read (istream);
        return value;
    }

    public static void write (OutputStream ostream, FuncInfoS value)
    {
        // Writes the fields in exactly the order read consumes them, and the statistics array goes
        // last.
        ostream.write_string (value.funcName);
        ostream.write_long (value.lineNo);
        ostream.write_string (value.startAddr);
        ostream.write_long (value.numCalls);
        ostream.write_double (value.coverage);
        ostream.write_long (value.instrCount);
        ostream.write_long (value.size);
        LongIntListHelper.write (ostream, value.statistics);
    }

}
