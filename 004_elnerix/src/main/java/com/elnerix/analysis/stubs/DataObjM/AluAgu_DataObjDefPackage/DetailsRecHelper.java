/*
 * Converts DetailsRec to and from the CORBA wire format and describes it to the ORB. write and
 * read move the twenty fields one at a time in a fixed order. type() builds, once, a struct
 * TypeCode whose twenty members list the same fields in that order under the repository id. insert
 * and extract move a record through an Any by way of write, read and type(). All three orders must
 * stay in step, because the stream carries only values and no field names.
 */
package com.elnerix.analysis.stubs.DataObjM.AluAgu_DataObjDefPackage;

import org.omg.CORBA.Any;
import org.omg.CORBA.ORB;
import org.omg.CORBA.StructMember;
import org.omg.CORBA.TCKind;
import org.omg.CORBA.TypeCode;
import org.omg.CORBA.portable.InputStream;
import org.omg.CORBA.portable.OutputStream;

// --------------------------------------------------------------------
// The Helper for struct DataObjM.AluAgu_DataObjDef.DetailsRec
// --------------------------------------------------------------------
public abstract class DetailsRecHelper {

    /**
     * Writes the record into a fresh output stream obtained from the Any and sets the Any's type.
     * It then loads the Any by reading that stream back with the struct TypeCode.
     */
    public static void insert(Any a, com.elnerix.analysis.stubs.DataObjM.AluAgu_DataObjDefPackage.DetailsRec that) {
        OutputStream out = a.create_output_stream();
        a.type(type());
        write(out, that);
        a.read_value(out.create_input_stream(), type());
    }

    /**
     * Reads the fields straight from the Any's stream without comparing a.type() to type(). The
     * Any must already hold a DetailsRec, since no check is made here.
     */
    public static com.elnerix.analysis.stubs.DataObjM.AluAgu_DataObjDefPackage.DetailsRec extract(Any a) {
        return read(a.create_input_stream());
    }

    /**
     * Cached struct TypeCode, built on the first type() call and returned unchanged on every later
     * call.
     */
    private static TypeCode _tc = null;
    /**
     * Set while type() is building the TypeCode, so a call that re-enters type() during the build
     * can be told apart from a first call.
     */
    private static boolean working = false;
    /**
     * Lazy build under two locks: the static method lock on this helper class and a block on
     * TypeCode.class. Inside the block, _tc is checked again before building.
     */
    synchronized public static TypeCode type() {
        if (_tc == null) {
            synchronized(org.omg.CORBA.TypeCode.class) {
                if (_tc == null) {
                    // A re-entrant call during the build gets a recursive TypeCode that names only
                    // the repository id, instead of starting the build again and looping.
                    if (working) { return ORB.init().create_recursive_tc(_id); }
                    working = true;
                    // Twenty members, one per DetailsRec field, filled at indices 0 to 19 in field
                    // declaration order. ORB.init() with no arguments returns the singleton ORB,
                    // used here only as a TypeCode factory.
                    StructMember[] _members0 = new StructMember[20];
                    TypeCode _tcOf_members0 = null;
                    // The IDL long is 32 bits and maps to the Java int funcId, matching read_long
                    // and write_long below.
                    _tcOf_members0 = ORB.init().get_primitive_tc(TCKind.tk_long);
                    _members0[0] = new StructMember(
                            "funcId",
                            _tcOf_members0,
                            null);
                    // A bound of 0 means an unbounded string, so funcName and the alu/agu strings
                    // may be of any length.
                    _tcOf_members0 = ORB.init().create_string_tc(0);
                    _members0[1] = new StructMember(
                            "funcName",
                            _tcOf_members0,
                            null);
                    _tcOf_members0 = ORB.init().get_primitive_tc(TCKind.tk_long);
                    _members0[2] = new StructMember(
                            "numVlse",
                            _tcOf_members0,
                            null);
                    // tk_double is the 64-bit IDL double, matching the Java double field.
                    _tcOf_members0 = ORB.init().get_primitive_tc(TCKind.tk_double);
                    _members0[3] = new StructMember(
                            "aluParallelism",
                            _tcOf_members0,
                            null);
                    _tcOf_members0 = ORB.init().get_primitive_tc(TCKind.tk_double);
                    _members0[4] = new StructMember(
                            "aguParallelism",
                            _tcOf_members0,
                            null);
                    _tcOf_members0 = ORB.init().create_string_tc(0);
                    _members0[5] = new StructMember(
                            "alu4agu2",
                            _tcOf_members0,
                            null);
                    _tcOf_members0 = ORB.init().create_string_tc(0);
                    _members0[6] = new StructMember(
                            "alu4agu1",
                            _tcOf_members0,
                            null);
                    _tcOf_members0 = ORB.init().create_string_tc(0);
                    _members0[7] = new StructMember(
                            "alu4agu0",
                            _tcOf_members0,
                            null);
                    _tcOf_members0 = ORB.init().create_string_tc(0);
                    _members0[8] = new StructMember(
                            "alu3agu2",
                            _tcOf_members0,
                            null);
                    _tcOf_members0 = ORB.init().create_string_tc(0);
                    _members0[9] = new StructMember(
                            "alu3agu1",
                            _tcOf_members0,
                            null);
                    _tcOf_members0 = ORB.init().create_string_tc(0);
                    _members0[10] = new StructMember(
                            "alu3agu0",
                            _tcOf_members0,
                            null);
                    _tcOf_members0 = ORB.init().create_string_tc(0);
                    _members0[11] = new StructMember(
                            "alu2agu2",
                            _tcOf_members0,
                            null);
                    _tcOf_members0 = ORB.init().create_string_tc(0);
                    _members0[12] = new StructMember(
                            "alu2agu1",
                            _tcOf_members0,
                            null);
                    _tcOf_members0 = ORB.init().create_string_tc(0);
                    _members0[13] = new StructMember(
                            "alu2agu0",
                            _tcOf_members0,
                            null);
                    _tcOf_members0 = ORB.init().create_string_tc(0);
                    _members0[14] = new StructMember(
                            "alu1agu2",
                            _tcOf_members0,
                            null);
                    _tcOf_members0 = ORB.init().create_string_tc(0);
                    _members0[15] = new StructMember(
                            "alu1agu1",
                            _tcOf_members0,
                            null);
                    _tcOf_members0 = ORB.init().create_string_tc(0);
                    _members0[16] = new StructMember(
                            "alu1agu0",
                            _tcOf_members0,
                            null);
                    _tcOf_members0 = ORB.init().create_string_tc(0);
                    _members0[17] = new StructMember(
                            "alu0agu2",
                            _tcOf_members0,
                            null);
                    _tcOf_members0 = ORB.init().create_string_tc(0);
                    _members0[18] = new StructMember(
                            "alu0agu1",
                            _tcOf_members0,
                            null);
                    _tcOf_members0 = ORB.init().create_string_tc(0);
                    _members0[19] = new StructMember(
                            "alu0agu0",
                            _tcOf_members0,
                            null);
                    // Ties the repository id and the name DetailsRec to the member list. The
                    // result is stored in _tc only after every member has been filled.
                    _tc = ORB.init().create_struct_tc(id(), "DetailsRec", _members0);
                    // Cleared after the build so the flag marks only the span in which _tc is
                    // being built.
                    working = false;
                }
            }
        }
        return _tc;
    }

    public static String id() {
        return _id;
    }

    /**
     * Repository id in the form IDL:module/scope/name:version. The peer ORB must use the same id
     * for the same struct.
     */
    private static String _id = "IDL:DataObjM/AluAgu_DataObjDef/DetailsRec:1.0";



    /**
     * Builds a fresh DetailsRec and fills its fields in write's order. Each read_* call takes the
     * next value in the stream: funcId takes the first 4-byte long, then funcName takes the string
     * after it. Reordering these calls would shift every later field.
     */
    public static com.elnerix.analysis.stubs.DataObjM.AluAgu_DataObjDefPackage.DetailsRec read(InputStream istream) {
        com.elnerix.analysis.stubs.DataObjM.AluAgu_DataObjDefPackage.DetailsRec value = new com.elnerix.analysis.stubs.DataObjM.AluAgu_DataObjDefPackage.DetailsRec();
        value.funcId = istream.read_long();
        value.funcName = istream.read_string();
        value.numVlse = istream.read_long();
        value.aluParallelism = istream.read_double();
        value.aguParallelism = istream.read_double();
        value.alu4agu2 = istream.read_string();
        value.alu4agu1 = istream.read_string();
        value.alu4agu0 = istream.read_string();
        value.alu3agu2 = istream.read_string();
        value.alu3agu1 = istream.read_string();
        value.alu3agu0 = istream.read_string();
        value.alu2agu2 = istream.read_string();
        value.alu2agu1 = istream.read_string();
        value.alu2agu0 = istream.read_string();
        value.alu1agu2 = istream.read_string();
        value.alu1agu1 = istream.read_string();
        value.alu1agu0 = istream.read_string();
        value.alu0agu2 = istream.read_string();
        value.alu0agu1 = istream.read_string();
        value.alu0agu0 = istream.read_string();
        return value;
    }

    /**
     * Emits all twenty fields in TypeCode member order. value is dereferenced for the first field,
     * so a null record throws NullPointerException before anything is written.
     */
    public static void write(OutputStream ostream, com.elnerix.analysis.stubs.DataObjM.AluAgu_DataObjDefPackage.DetailsRec value) {
        ostream.write_long(value.funcId);
        ostream.write_string(value.funcName);
        ostream.write_long(value.numVlse);
        ostream.write_double(value.aluParallelism);
        ostream.write_double(value.aguParallelism);
        ostream.write_string(value.alu4agu2);
        ostream.write_string(value.alu4agu1);
        ostream.write_string(value.alu4agu0);
        ostream.write_string(value.alu3agu2);
        ostream.write_string(value.alu3agu1);
        ostream.write_string(value.alu3agu0);
        ostream.write_string(value.alu2agu2);
        ostream.write_string(value.alu2agu1);
        ostream.write_string(value.alu2agu0);
        ostream.write_string(value.alu1agu2);
        ostream.write_string(value.alu1agu1);
        ostream.write_string(value.alu1agu0);
        ostream.write_string(value.alu0agu2);
        ostream.write_string(value.alu0agu1);
        ostream.write_string(value.alu0agu0);
    }

}
