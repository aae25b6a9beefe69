/*
 * Encodes and decodes ExecutionContext structs for CORBA streams and Any values, and provides
 * their struct TypeCode. The seven fields pass through write and read in the same fixed order that
 * type() records as struct members. insert and extract reuse write and read on the Any's own
 * streams. The TypeCode is created lazily, once, and held in static fields shared across threads.
 */
package com.elnerix.analysis.stubs.TraceDataMgrModule;

abstract public class ExecutionContextHelper {
    /**
     * Repository ID used for this struct's TypeCode and for the recursive reference that type()
     * returns during construction.
     */
    private static String _id = "IDL:TraceDataMgrModule/ExecutionContext:1.0";

    public static void insert(org.omg.CORBA.Any any, com.elnerix.analysis.stubs.TraceDataMgrModule.ExecutionContext that) {
        org.omg.CORBA.portable.OutputStream out = any.create_output_stream();
        // The Any is typed before encoding, and read_value then reloads the freshly written data
        // under the same TypeCode, so the Any ends with a matching type and value.
        any.type(type());
        write(out, that);
        any.read_value(out.create_input_stream(), type());
    }

    public static com.elnerix.analysis.stubs.TraceDataMgrModule.ExecutionContext extract(org.omg.CORBA.Any any) {
        // Decodes with read, so the Any must already contain an ExecutionContext encoding.
        return read(any.create_input_stream());
    }

    private static org.omg.CORBA.TypeCode __typeCode = null;
    /**
     * Guards against re-entry: it is set while the members are being assembled and cleared once
     * the struct TypeCode is cached.
     */
    private static boolean __active = false;

    public static synchronized org.omg.CORBA.TypeCode type() {
        if (__typeCode == null) {
            // The inner lock on the TypeCode class also serializes this build against the other
            // helpers here, which take the same lock.
            synchronized (org.omg.CORBA.TypeCode.class) {
                if (__typeCode == null) {
                    if (__active) {
                        return org.omg.CORBA.ORB.init().create_recursive_tc(_id);
                    }
                    __active = true;
                    org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember[7];
                    org.omg.CORBA.TypeCode _tcOf_members0 = null;
                    _tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_short);
                    _members0[0] = new org.omg.CORBA.StructMember(
                            "sourceHandle",
                            _tcOf_members0,
                            null);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
                    _members0[1] = new org.omg.CORBA.StructMember(
                            "startEventIndex",
                            _tcOf_members0,
                            null);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
                    _members0[2] = new org.omg.CORBA.StructMember(
                            "endEventIndex",
                            _tcOf_members0,
                            null);
                    // startElapsed and endElapsed use the ElapsedTimeType alias of long long, so
                    // each arrives as a 64-bit Java long; for example, an end value of 3000000000
                    // still fits, which a 32-bit field could not hold.
                    _tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_longlong);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().create_alias_tc(com.elnerix.analysis.stubs.TraceDataMgrModule.ElapsedTimeTypeHelper.id(), "ElapsedTimeType", _tcOf_members0);
                    _members0[3] = new org.omg.CORBA.StructMember(
                            "startElapsed",
                            _tcOf_members0,
                            null);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_longlong);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().create_alias_tc(com.elnerix.analysis.stubs.TraceDataMgrModule.ElapsedTimeTypeHelper.id(), "ElapsedTimeType", _tcOf_members0);
                    _members0[4] = new org.omg.CORBA.StructMember(
                            "endElapsed",
                            _tcOf_members0,
                            null);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
                    _members0[5] = new org.omg.CORBA.StructMember(
                            "callCount",
                            _tcOf_members0,
                            null);
                    _tcOf_members0 = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_long);
                    _members0[6] = new org.omg.CORBA.StructMember(
                            "priorCalls",
                            _tcOf_members0,
                            null);
                    // The array passed here must list the members in the order write emits them; a
                    // mismatch would make TypeCode-driven decoding pair the names with the wrong
                    // values.
                    __typeCode = org.omg.CORBA.ORB.init().create_struct_tc(com.elnerix.analysis.stubs.TraceDataMgrModule.ExecutionContextHelper.id(), "ExecutionContext", _members0);
                    __active = false;
                }
            }
        }
        return __typeCode;
    }

    public static String id() {
        return _id;
    }

    public static com.elnerix.analysis.stubs.TraceDataMgrModule.ExecutionContext read(org.omg.CORBA.portable.InputStream istream) {
        com.elnerix.analysis.stubs.TraceDataMgrModule.ExecutionContext value = new com.elnerix.analysis.stubs.TraceDataMgrModule.ExecutionContext();
        value.sourceHandle = istream.read_short();
        value.startEventIndex = istream.read_long();
        value.endEventIndex = istream.read_long();
        value.startElapsed = istream.read_longlong();
        value.endElapsed = istream.read_longlong();
        // callCount and priorCalls are the last two 32-bit values; adding a field after them
        // requires matching changes in write and in the seven-slot member array.
        value.callCount = istream.read_long();
        value.priorCalls = istream.read_long();
        return value;
    }

    public static void write(org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.TraceDataMgrModule.ExecutionContext value) {
        // Writes the short first and then the two 32-bit indexes; this sequence must stay
        // identical to read.
        ostream.write_short(value.sourceHandle);
        ostream.write_long(value.startEventIndex);
        ostream.write_long(value.endEventIndex);
        ostream.write_longlong(value.startElapsed);
        ostream.write_longlong(value.endElapsed);
        ostream.write_long(value.callCount);
        ostream.write_long(value.priorCalls);
    }

}
