/*
 * Marshals StallsRec structs for CORBA. write emits the 25 fields in a fixed order, read rebuilds
 * a record by consuming them in that same order, and insert and extract wrap the two around an
 * Any. type() describes the same layout as a struct TypeCode, built once and cached in __typeCode,
 * while __active detects re-entry during the build. The stream carries no field names, so field
 * order and wire types must agree across type(), read and write. Changing one without the others
 * shifts every later field.
 */
package com.elnerix.analysis.stubs.DataObjM.Stalls_DataObjDefPackage;


/**
 * Marshalling routines for the IDL struct StallsRec.
 */
abstract public class StallsRecHelper
{
  /**
   * Repository id used both for the struct TypeCode and for the recursive placeholder returned
   * during construction.
   */
  private static String  _id = "IDL:DataObjM/Stalls_DataObjDef/StallsRec:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.DataObjM.Stalls_DataObjDefPackage.StallsRec that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // The Any is tagged with the struct TypeCode before it loads the bytes produced by write.
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.DataObjM.Stalls_DataObjDefPackage.StallsRec extract (org.omg.CORBA.Any a)
  {
    // No TypeCode comparison happens here, so the Any must already hold a StallsRec encoding.
    return read (a.create_input_stream ());
  }

  /**
   * Cached struct TypeCode. It stays null until the first build completes.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Set only while type() is assembling the members, so that a nested call made during that time
   * can be detected.
   */
  private static boolean __active = false;
  /**
   * Builds the TypeCode at most once. The method lock and the inner lock on the TypeCode class
   * object are both held during construction, so concurrent first callers wait and then get the
   * cached value.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // This lock is taken on the shared TypeCode class object, so the build also waits for any
      // other code holding that same lock.
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        // Checked again under the inner lock, so a build that another thread has already finished
        // is not repeated.
        if (__typeCode == null)
        {
          // Reached only if type() is re-entered while this build is still running. A recursive
          // TypeCode naming _id is returned instead of recursing without end.
          if (__active)
          {
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          }
          __active = true;
          // Twenty-five members, indexed 0 to 24 in the same order that read and write use.
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [25];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          // IDL long maps to a Java int field. The counters from index 6 onward all use this kind
          // too.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[0] = new org.omg.CORBA.StructMember (
            "type",
            _tcOf_members0,
            null);
          // pcValue is an unbounded octet sequence, matching the length-prefixed bytes in read and
          // write.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_sequence_tc (0, org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_octet));
          _members0[1] = new org.omg.CORBA.StructMember (
            "pcValue",
            _tcOf_members0,
            null);
          // Bound 0 marks disassembly as an unbounded string.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[2] = new org.omg.CORBA.StructMember (
            "disassembly",
            _tcOf_members0,
            null);
          // codeSize, count and cycles are IDL long long, held in Java long fields.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _members0[3] = new org.omg.CORBA.StructMember (
            "codeSize",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _members0[4] = new org.omg.CORBA.StructMember (
            "count",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _members0[5] = new org.omg.CORBA.StructMember (
            "cycles",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[6] = new org.omg.CORBA.StructMember (
            "COForException",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[7] = new org.omg.CORBA.StructMember (
            "unalignStarv",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[8] = new org.omg.CORBA.StructMember (
            "interlockBubble",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[9] = new org.omg.CORBA.StructMember (
            "twoCyclesInstr",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[10] = new org.omg.CORBA.StructMember (
            "progMemStarv",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[11] = new org.omg.CORBA.StructMember (
            "nineWordStarv",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[12] = new org.omg.CORBA.StructMember (
            "dataMemBHRBubble",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[13] = new org.omg.CORBA.StructMember (
            "dataMemNBHRBubble",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[14] = new org.omg.CORBA.StructMember (
            "pipeFlush",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[15] = new org.omg.CORBA.StructMember (
            "noPCUbubble",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[16] = new org.omg.CORBA.StructMember (
            "dataReadCacheMiss",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[17] = new org.omg.CORBA.StructMember (
            "dataReadCacheHit",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[18] = new org.omg.CORBA.StructMember (
            "dataWriteCacheMiss",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[19] = new org.omg.CORBA.StructMember (
            "dataWriteCacheHit",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[20] = new org.omg.CORBA.StructMember (
            "instReadCacheMiss",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[21] = new org.omg.CORBA.StructMember (
            "instReadCacheHit",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[22] = new org.omg.CORBA.StructMember (
            "instReadCachePrefetchHit",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[23] = new org.omg.CORBA.StructMember (
            "dataReadCachePrefetchHit",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[24] = new org.omg.CORBA.StructMember (
            "dataWriteCachePrefetchHit",
            _tcOf_members0,
            null);
          // __typeCode is assigned only after every member is built, so a caller never gets a
          // partially built layout from it.
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (com.elnerix.analysis.stubs.DataObjM.Stalls_DataObjDefPackage.StallsRecHelper.id (), "StallsRec", _members0);
          // Cleared only on this success path. If a step above throws, the flag stays set and a
          // later call that reaches the check gets the recursive placeholder.
          __active = false;
        }
      }
    }
    // Returns the cached instance on every call after the first build.
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.DataObjM.Stalls_DataObjDefPackage.StallsRec read (org.omg.CORBA.portable.InputStream istream)
  {
    // Starts from a default record, and each field below is overwritten in wire order.
    com.elnerix.analysis.stubs.DataObjM.Stalls_DataObjDefPackage.StallsRec value = new com.elnerix.analysis.stubs.DataObjM.Stalls_DataObjDefPackage.StallsRec ();
    value.type = istream.read_long ();
    // pcValue is length-prefixed. For example, a count of 2 allocates two bytes and reads exactly
    // two octets before the disassembly string starts.
    int _len0 = istream.read_long ();
    value.pcValue = new byte[_len0];
    istream.read_octet_array (value.pcValue, 0, _len0);
    value.disassembly = istream.read_string ();
    // The three 64-bit fields follow the string and come before the 32-bit counters.
    value.codeSize = istream.read_longlong ();
    value.count = istream.read_longlong ();
    value.cycles = istream.read_longlong ();
    // Nineteen 32-bit counters follow, in member index order 6 through 24.
    value.COForException = istream.read_long ();
    value.unalignStarv = istream.read_long ();
    value.interlockBubble = istream.read_long ();
    value.twoCyclesInstr = istream.read_long ();
    value.progMemStarv = istream.read_long ();
    value.nineWordStarv = istream.read_long ();
    value.dataMemBHRBubble = istream.read_long ();
    value.dataMemNBHRBubble = istream.read_long ();
    value.pipeFlush = istream.read_long ();
    value.noPCUbubble = istream.read_long ();
    value.dataReadCacheMiss = istream.read_long ();
    value.dataReadCacheHit = istream.read_long ();
    value.dataWriteCacheMiss = istream.read_long ();
    value.dataWriteCacheHit = istream.read_long ();
    value.instReadCacheMiss = istream.read_long ();
    value.instReadCacheHit = istream.read_long ();
    value.instReadCachePrefetchHit = istream.read_long ();
    value.dataReadCachePrefetchHit = istream.read_long ();
    value.dataWriteCachePrefetchHit = istream.read_long ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.DataObjM.Stalls_DataObjDefPackage.StallsRec value)
  {
    // value and value.pcValue must be non-null, since fields and the array length are read
    // directly.
    ostream.write_long (value.type);
    // The length goes before the bytes so that read can size pcValue before its bulk octet read.
    ostream.write_long (value.pcValue.length);
    ostream.write_octet_array (value.pcValue, 0, value.pcValue.length);
    ostream.write_string (value.disassembly);
    // The 64-bit totals go out in the order codeSize, count, cycles, exactly as read consumes
    // them.
    ostream.write_longlong (value.codeSize);
    ostream.write_longlong (value.count);
    ostream.write_longlong (value.cycles);
    // Each remaining counter is one 32-bit long. Adding a field here without the matching read and
    // TypeCode member misaligns every later field.
    ostream.write_long (value.COForException);
    ostream.write_long (value.unalignStarv);
    ostream.write_long (value.interlockBubble);
    ostream.write_long (value.twoCyclesInstr);
    ostream.write_long (value.progMemStarv);
    ostream.write_long (value.nineWordStarv);
    ostream.write_long (value.dataMemBHRBubble);
    ostream.write_long (value.dataMemNBHRBubble);
    ostream.write_long (value.pipeFlush);
    ostream.write_long (value.noPCUbubble);
    ostream.write_long (value.dataReadCacheMiss);
    ostream.write_long (value.dataReadCacheHit);
    ostream.write_long (value.dataWriteCacheMiss);
    ostream.write_long (value.dataWriteCacheHit);
    ostream.write_long (value.instReadCacheMiss);
    ostream.write_long (value.instReadCacheHit);
    ostream.write_long (value.instReadCachePrefetchHit);
    ostream.write_long (value.dataReadCachePrefetchHit);
    ostream.write_long (value.dataWriteCachePrefetchHit);
  }

}
