/*
 * Converts SimTraceRec to and from the CORBA wire format and describes it as a struct TypeCode.
 * write emits the 37 fields in a fixed order, and read consumes them in that same order into a
 * fresh record. type lazily builds a TypeCode whose members are listed in that order too; the
 * three must stay in step or peers decode shifted data. insert and extract move a record through
 * an Any by way of write and read, and the Address alias used for pc and sp comes from
 * AddressHelper.
 */
package com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage;

abstract public class SimTraceRecHelper {
    /**
     * Repository id naming this struct type; it is returned by id() and used as the TypeCode id,
     * so peers identify the type by this exact string.
     */
    private static String  _id = "IDL:DataObjM/SimTrace_DataObjDef/SimTraceRec:1.0";

    /**
     * Stores a record in the Any: it sets the struct TypeCode, encodes the record into a scratch
     * output stream, then has the Any read the encoded bytes back as its value.
     */
    public static void insert (org.omg.CORBA.Any a, SimTraceRec that) {
        org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
        a.type (type ());
        write (out, that);
        // Passing type() again tells the Any how to interpret the bytes it takes in from the
        // stream.
        a.read_value (out.create_input_stream (), type ());
    }

    /**
     * Decodes the record straight from the Any's content stream with read, so the Any is expected
     * to hold a value inserted as this struct.
     */
    public static SimTraceRec extract (org.omg.CORBA.Any a) {
        return read (a.create_input_stream ());
    }

    /**
     * Cached TypeCode, built on the first type() call and returned unchanged afterwards.
     */
    private static org.omg.CORBA.TypeCode __typeCode = null;
    /**
     * Set while the TypeCode is being built, so that a re-entrant type() call, as happens for a
     * type that refers to itself, gets a recursive placeholder instead of starting the build
     * again.
     */
    private static boolean __active = false;
    /**
     * The method is synchronized on the class and the build also locks TypeCode.class, so
     * concurrent first calls build the TypeCode once; the inner null check repeats the outer one
     * because another thread may have finished the build while this one waited.
     */
    synchronized public static org.omg.CORBA.TypeCode type () {
        if (__typeCode == null) {
            synchronized (org.omg.CORBA.TypeCode.class) {
                if (__typeCode == null) {
                    if (__active) {
                        // On re-entry during the build, this returns a recursive TypeCode that
                        // refers to this struct by repository id instead of the finished one.
                        return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
                    }
                    __active = true;
                    // One StructMember per SimTraceRec field, indexed 0 to 36 in wire order;
                    // adding a field means growing this array and adding the field at the same
                    // position here, in read, in write and in the record's constructor.
                    org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember [37];
                    org.omg.CORBA.TypeCode _tcOf_members = null;
                    // The no-argument ORB.init() returns the process-wide singleton ORB, used here
                    // only as a TypeCode factory. IDL long maps to Java int, so evtIdx and the
                    // other int fields take tk_long.
                    _tcOf_members = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
                    _members[0] = new org.omg.CORBA.StructMember (
                            "evtIdx",
                            _tcOf_members,
                            null);
                    // Length bound 0 makes the string unbounded.
                    _tcOf_members = org.omg.CORBA.ORB.init().create_string_tc (0);
                    _members[1] = new org.omg.CORBA.StructMember ("disassembly", _tcOf_members, null);
                    _tcOf_members = org.omg.CORBA.ORB.init().create_string_tc (0);
                    _members[2] = new org.omg.CORBA.StructMember ("codeDesc", _tcOf_members, null);

                    // The pc type is built in three steps: the octet element type, an unbounded
                    // sequence of it (bound 0), then an alias named Address with AddressHelper's
                    // id. This makes the member typed as the typedef and not as a bare sequence.
                    _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_octet);
                    _tcOf_members = org.omg.CORBA.ORB.init().create_sequence_tc(0, _tcOf_members);
                    _tcOf_members = org.omg.CORBA.ORB.init().create_alias_tc (AddressHelper.id (), "Address", _tcOf_members);
                    _members[3] = new org.omg.CORBA.StructMember ("pc", _tcOf_members, null);

                    // tk_longlong is the 64-bit IDL integer, matching the Java long fields cycles
                    // and deltaCycles.
                    _tcOf_members = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
                    _members[4] = new org.omg.CORBA.StructMember("cycles", _tcOf_members, null);
                    _tcOf_members = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
                    _members[5] =
                        new org.omg.CORBA.StructMember("deltaCycles", _tcOf_members, null);
                    _tcOf_members = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
                    _members[6] =
                        new org.omg.CORBA.StructMember("noPCUBubble", _tcOf_members, null);
                    _tcOf_members = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
                    _members[7] =
                        new org.omg.CORBA.StructMember("pipeFlush", _tcOf_members, null);
                    _tcOf_members = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
                    _members[8] =
                        new org.omg.CORBA.StructMember("COForException", _tcOf_members, null);
                    _tcOf_members = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
                    _members[9] =
                        new org.omg.CORBA.StructMember("progMemStarv", _tcOf_members, null);

                    _tcOf_members = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
                    _members[10] =
                        new org.omg.CORBA.StructMember("nineWordStarv", _tcOf_members, null);

                    _tcOf_members = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
                    _members[11] =
                        new org.omg.CORBA.StructMember("unalignStarv", _tcOf_members, null);

                    _tcOf_members = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
                    _members[12] =
                        new org.omg.CORBA.StructMember("interlockBubble", _tcOf_members, null);

                    _tcOf_members = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
                    _members[13] =
                        new org.omg.CORBA.StructMember("dataMemBHRBubble", _tcOf_members, null);

                    _tcOf_members = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
                    _members[14] =
                        new org.omg.CORBA.StructMember("dataMemNBHRBubble", _tcOf_members, null);

                    _tcOf_members = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
                    _members[15] =
                        new org.omg.CORBA.StructMember("twoCyclesInstr", _tcOf_members, null);


                    _tcOf_members = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_short);
                    _members[16] = new org.omg.CORBA.StructMember ("stallsValid", _tcOf_members, null);

                    _tcOf_members = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
                    _members[17] = new org.omg.CORBA.StructMember ("btbEvt", _tcOf_members, null);
                    _tcOf_members = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_short);
                    _members[18] = new org.omg.CORBA.StructMember ("btbValid", _tcOf_members, null);

                    // sp repeats the Address alias built for pc, so both members carry the same
                    // named type.
                    _tcOf_members = org.omg.CORBA.ORB.init().get_primitive_tc(org.omg.CORBA.TCKind.tk_octet);
                    _tcOf_members = org.omg.CORBA.ORB.init().create_sequence_tc(0, _tcOf_members);
                    _tcOf_members = org.omg.CORBA.ORB.init().create_alias_tc (AddressHelper.id (), "Address", _tcOf_members);
                    _members[19] = new org.omg.CORBA.StructMember ("sp", _tcOf_members, null);
                    _tcOf_members = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_short);
                    _members[20] = new org.omg.CORBA.StructMember ("spValid", _tcOf_members, null);

                    _tcOf_members = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
                    _members[21] = new org.omg.CORBA.StructMember ("nop", _tcOf_members, null);
                    _tcOf_members = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
                    _members[22] = new org.omg.CORBA.StructMember ("aluagu", _tcOf_members, null);
                    _tcOf_members = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_short);
                    _members[23] = new org.omg.CORBA.StructMember ("aluaguValid", _tcOf_members, null);
                    _tcOf_members = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
                    _members[24] = new org.omg.CORBA.StructMember ("macmpy", _tcOf_members, null);

                    _tcOf_members = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_short);
                    _members[25] = new org.omg.CORBA.StructMember ("pid", _tcOf_members, null);
                    _tcOf_members = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_short);
                    _members[26] = new org.omg.CORBA.StructMember ("did", _tcOf_members, null);
                    _tcOf_members = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_short);
                    _members[27] = new org.omg.CORBA.StructMember ("taskIdValid", _tcOf_members, null);


                    _tcOf_members = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
                    _members[28] = new org.omg.CORBA.StructMember ("work_mode", _tcOf_members, null);
                    _tcOf_members = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_short);
                    _members[29] = new org.omg.CORBA.StructMember ("work_modeValid", _tcOf_members, null);
                    _tcOf_members = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
                    _members[30] = new org.omg.CORBA.StructMember ("priv_mode", _tcOf_members, null);
                    _tcOf_members = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_short);
                    _members[31] = new org.omg.CORBA.StructMember ("exp_bit", _tcOf_members, null);
                    _tcOf_members = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_short);
                    _members[32] = new org.omg.CORBA.StructMember ("t_bit", _tcOf_members, null);

                    // The file-name and line pairs come last here, matching their position at the
                    // end of read and write.
                    _tcOf_members = org.omg.CORBA.ORB.init().create_string_tc (0);
                    _members[33] = new org.omg.CORBA.StructMember ("srcFileName", _tcOf_members, null);
                    _tcOf_members = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
                    _members[34] = new org.omg.CORBA.StructMember ("srcLine", _tcOf_members, null);
                    _tcOf_members = org.omg.CORBA.ORB.init().create_string_tc (0);
                    _members[35] = new org.omg.CORBA.StructMember ("destFileName", _tcOf_members, null);
                    _tcOf_members = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
                    _members[36] = new org.omg.CORBA.StructMember ("destLine", _tcOf_members, null);


                    // Assembles the members into the struct TypeCode named SimTraceRec under this
                    // helper's repository id. The cache is set only now, so the re-entry branch
                    // above is reachable only during the build.
                    __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (SimTraceRecHelper.id (), "SimTraceRec", _members);
                    // Clearing the flag after the cache is set means later calls skip both the
                    // build and the recursive branch.
                    __active = false;
                }
            }
        }
        return __typeCode;
    }

    /**
     * Returns the repository id string used for the TypeCode.
     */
    public static String id () {
        return _id;
    }

    /**
     * Decodes a record field by field in the wire order of write. Each read advances the stream,
     * so reading one field out of order misreads every field after it; for example, reading cycles
     * before pc would take the pc sequence's length prefix and bytes as the counter.
     */
    public static SimTraceRec read (org.omg.CORBA.portable.InputStream istream) {
        // Starts from the no-argument constructor; every field below is then overwritten, so the
        // defaults never reach the caller.
        SimTraceRec value = new SimTraceRec ();
        value.evtIdx             = istream.read_long ();
        value.disassembly        = istream.read_string ();
        value.codeDesc           = istream.read_string ();
        // pc and sp are decoded by AddressHelper, which handles the Address octet sequence.
        value.pc                 = AddressHelper.read(istream);
        value.cycles             = istream.read_longlong ();
        value.deltaCycles        = istream.read_longlong ();
        value.noPCUBubble        = istream.read_long ();
        value.pipeFlush          = istream.read_long ();
        value.COForException     = istream.read_long ();
        value.progMemStarv       = istream.read_long ();
        value.nineWordStarv      = istream.read_long ();
        value.unalignStarv       = istream.read_long ();
        value.interlockBubble    = istream.read_long ();
        value.dataMemBHRBubble   = istream.read_long ();
        value.dataMemNBHRBubble  = istream.read_long ();
        value.twoCyclesInstr     = istream.read_long ();
        value.stallsValid        = istream.read_short ();
        value.btbEvt             = istream.read_long ();
        value.btbValid           = istream.read_short ();
        value.sp                 = AddressHelper.read(istream);
        value.spValid            = istream.read_short ();
        value.nop                = istream.read_long ();
        value.aluagu             = istream.read_long ();
        value.aluaguValid        = istream.read_short ();
        value.macmpy             = istream.read_long ();
        value.pid                = istream.read_short ();
        value.did                = istream.read_short ();
        value.taskIdValid        = istream.read_short ();

        value.work_mode          = istream.read_long ();
        value.work_modeValid     = istream.read_short ();
        value.priv_mode          = istream.read_long ();
        value.exp_bit            = istream.read_short ();
        value.t_bit              = istream.read_short ();
        // The file-name strings sit between the int line numbers exactly as write emits them.
        value.srcFileName        = istream.read_string ();
        value.srcLine            = istream.read_long ();
        value.destFileName       = istream.read_string ();
        value.destLine           = istream.read_long ();

        return value;
    }

    /**
     * Encodes the record in the same field order as read and the TypeCode members. The stream
     * inserts alignment padding based on what precedes each field, which is another reason the
     * order must not change between peers.
     */
    public static void write (org.omg.CORBA.portable.OutputStream ostream, SimTraceRec value) {
        ostream.write_long (value.evtIdx);
        ostream.write_string (value.disassembly);
        ostream.write_string (value.codeDesc);
        // AddressHelper.write emits pc as the Address octet sequence, mirrored by
        // AddressHelper.read in read.
        AddressHelper.write ( ostream, value.pc );
        ostream.write_longlong (value.cycles);
        ostream.write_longlong (value.deltaCycles);
        ostream.write_long (value.noPCUBubble);
        ostream.write_long (value.pipeFlush);
        ostream.write_long (value.COForException);
        ostream.write_long (value.progMemStarv);
        ostream.write_long (value.nineWordStarv);
        ostream.write_long (value.unalignStarv);
        ostream.write_long (value.interlockBubble);
        ostream.write_long (value.dataMemBHRBubble);
        ostream.write_long (value.dataMemNBHRBubble);
        ostream.write_long (value.twoCyclesInstr);
        ostream.write_short (value.stallsValid);
        ostream.write_long (value.btbEvt);
        ostream.write_short (value.btbValid);
        AddressHelper.write (ostream, value.sp);
        ostream.write_short (value.spValid);
        ostream.write_long (value.nop);
        ostream.write_long (value.aluagu);
        ostream.write_short (value.aluaguValid);
        ostream.write_long (value.macmpy);
        ostream.write_short (value.pid);
        ostream.write_short (value.did);
        ostream.write_short (value.taskIdValid);

        ostream.write_long (value.work_mode);
        ostream.write_short (value.work_modeValid);
        ostream.write_long (value.priv_mode);
        ostream.write_short (value.exp_bit);
        ostream.write_short (value.t_bit);
        ostream.write_string (value.srcFileName);
        ostream.write_long (value.srcLine);
        ostream.write_string (value.destFileName);
        ostream.write_long (value.destLine);

    }

}
