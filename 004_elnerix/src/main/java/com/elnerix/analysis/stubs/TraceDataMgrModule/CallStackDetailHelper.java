/*
 * Moves CallStackDetail structs between Java objects and CORBA streams or Any values, and supplies
 * the matching struct TypeCode. write and read handle the seven fields in one fixed order, and the
 * TypeCode from type() lists the members in that same order. insert and extract are thin wrappers
 * over write and read. The TypeCode is assembled on first use and kept in static state shared by
 * every caller.
 */
package com.elnerix.analysis.stubs.TraceDataMgrModule;

abstract public class CallStackDetailHelper {
    private static String _id = "IDL:TraceDataMgrModule/CallStackDetail:1.0";

    /**
     * insert relies on type() both before and after encoding: the Any is typed first, then
     * read_value loads the written data back in under that same TypeCode.
     */
    public static void insert(org.omg.CORBA.Any any, com.elnerix.analysis.stubs.TraceDataMgrModule.CallStackDetail that) {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        any.type(type());
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    public static com.elnerix.analysis.stubs.TraceDataMgrModule.CallStackDetail extract(org.omg.CORBA.Any any) {
        // Reads the Any's contents with read, so the Any is expected to hold a CallStackDetail
        // encoding.
        return read(any.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    private static boolean __active = false;

    /**
     * Runs under both this class's lock and the TypeCode class lock, so concurrent first calls
     * build a single TypeCode, and later calls return the cache after the null check.
     */
    public static synchronized org.omg.CORBA.TypeCode type() {
        if (__typeCode == null) {
            synchronized (org.omg.CORBA.TypeCode.class) {
                if (__typeCode == null) {
                    // Reached only if type() is re-entered while the struct is still being built;
                    // the recursive TypeCode refers to the unfinished struct by _id.
                    if (__active) {
                        return org.omg.CORBA.ORB.init().create_recursive_tc(_id);
                    }
                    __active = true;
                    org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember[7];
                    org.omg.CORBA.TypeCode _tcOf_members0 = null;
                    // IDL short maps to Java short, IDL long to Java int and IDL long long to Java
                    // long, which is why the field types in CallStackDetail differ.
                    _tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_short);
                    _members0[0] = new org.omg.CORBA.StructMember(
                            "sourceHandle",
                            _tcOf_members0,
                            null);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
                    _members0[1] = new org.omg.CORBA.StructMember(
                            "eventIndex",
                            _tcOf_members0,
                            null);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
                    _members0[2] = new org.omg.CORBA.StructMember(
                            "funcId",
                            _tcOf_members0,
                            null);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_short);
                    _members0[3] = new org.omg.CORBA.StructMember(
                            "depth",
                            _tcOf_members0,
                            null);
                    // Both tick fields use the ElapsedTimeType alias over long long, so their
                    // TypeCode carries that alias's ID and name rather than a bare long long.
                    _tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_longlong);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().create_alias_tc(com.elnerix.analysis.stubs.TraceDataMgrModule.ElapsedTimeTypeHelper.id(), "ElapsedTimeType", _tcOf_members0);
                    _members0[4] = new org.omg.CORBA.StructMember(
                            "elapsedTimeTicks",
                            _tcOf_members0,
                            null);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_boolean);
                    _members0[5] = new org.omg.CORBA.StructMember(
                            "contextSwitch",
                            _tcOf_members0,
                            null);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_longlong);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().create_alias_tc(com.elnerix.analysis.stubs.TraceDataMgrModule.ElapsedTimeTypeHelper.id(), "ElapsedTimeType", _tcOf_members0);
                    _members0[6] = new org.omg.CORBA.StructMember(
                            "contextSwitchTicks",
                            _tcOf_members0,
                            null);
                    // The member array has exactly seven slots, one for each field read and
                    // written below; adding a field means enlarging it and updating read and write
                    // together.
                    __typeCode = org.omg.CORBA.ORB.init().create_struct_tc(com.elnerix.analysis.stubs.TraceDataMgrModule.CallStackDetailHelper.id(), "CallStackDetail", _members0);
                    __active = false;
                }
            }
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    public static com.elnerix.analysis.stubs.TraceDataMgrModule.CallStackDetail read(org.omg.CORBA.portable.InputStream istream) {
        com.elnerix.analysis.stubs.TraceDataMgrModule.CallStackDetail value = new com.elnerix.analysis.stubs.TraceDataMgrModule.CallStackDetail();
        // Each call consumes the next value from the stream, so this sequence must mirror write
        // exactly; swapping eventIndex and funcId here would quietly exchange their values, since
        // both are 32-bit.
        value.sourceHandle = istream.read_short();
        value.eventIndex = istream.read_long();
        value.funcId = istream.read_long();
        value.depth = istream.read_short();
        value.elapsedTimeTicks = istream.read_longlong();
        value.contextSwitch = istream.read_boolean();
        value.contextSwitchTicks = istream.read_longlong();
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.TraceDataMgrModule.CallStackDetail value) {
        ostream.write_short(value.sourceHandle);
        ostream.write_long(value.eventIndex);
        ostream.write_long(value.funcId);
        ostream.write_short(value.depth);
        ostream.write_longlong(value.elapsedTimeTicks);
        ostream.write_boolean(value.contextSwitch);
        ostream.write_longlong(value.contextSwitchTicks);
    }

}
