/*
 * Encodes InstrCacheUsageRec as a CORBA struct of fifteen members in a fixed order: the PC octet
 * sequence, the disassembly string, then longlong and double fields. type, read and write each
 * follow that one order. type builds the struct TypeCode once under a guard against reentrant
 * builds, and read and write stream the fields directly. insert and extract carry the encoding in
 * an Any.
 */
package com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage;


/**
 * Marshalling routines for the IDL struct InstrCacheUsageRec.
 */
abstract public class InstrCacheUsageRecHelper
{
  private static String  _id = "IDL:DataObjM/SimCacheUsage_DataObjDef/InstrCacheUsageRec:1.0";

  /**
   * The TypeCode is set on the Any first, then the written stream is loaded back with read_value
   * so the Any holds these exact bytes.
   */
  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.InstrCacheUsageRec that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  /**
   * Decodes from the Any's stream on the assumption that it holds this struct.
   */
  public static com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.InstrCacheUsageRec extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * True only during the build in type, so a reentrant request made during the build can be
   * detected.
   */
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Checks for null again inside the TypeCode.class lock, so only one thread fills the cache
      // and later ones return what it built.
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          if (__active)
          {
            // The recursive placeholder refers back to this struct's id and stops the build from
            // recursing without end.
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          }
          __active = true;
          // The fifteen slots match the fifteen fields in order; a field added to the struct needs
          // a slot here and matching lines in read and write.
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [15];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          // PC is an unbounded octet sequence, not a fixed-size array, so its length travels on
          // the wire.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_sequence_tc (0, org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_octet));
          _members0[0] = new org.omg.CORBA.StructMember (
            "PC",
            _tcOf_members0,
            null);
          // Bound 0 makes this an unbounded string.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[1] = new org.omg.CORBA.StructMember (
            "disassembly",
            _tcOf_members0,
            null);
          // A Java long maps to IDL long long, and the double fields below map to IDL double.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _members0[2] = new org.omg.CORBA.StructMember (
            "totalCount",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[3] = new org.omg.CORBA.StructMember (
            "pReadHit",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[4] = new org.omg.CORBA.StructMember (
            "pReadMiss",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[5] = new org.omg.CORBA.StructMember (
            "pReadPrefetchHit",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _members0[6] = new org.omg.CORBA.StructMember (
            "totalPCacheReadCount",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[7] = new org.omg.CORBA.StructMember (
            "dReadHit",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[8] = new org.omg.CORBA.StructMember (
            "dReadMiss",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[9] = new org.omg.CORBA.StructMember (
            "dReadPrefetchHit",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _members0[10] = new org.omg.CORBA.StructMember (
            "totalDCacheReadCount",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[11] = new org.omg.CORBA.StructMember (
            "dWriteHit",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[12] = new org.omg.CORBA.StructMember (
            "dWriteMiss",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[13] = new org.omg.CORBA.StructMember (
            "dWritePrefetchHit",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _members0[14] = new org.omg.CORBA.StructMember (
            "totalDCacheWriteCount",
            _tcOf_members0,
            null);
          // The struct TypeCode is cached before the flag is cleared, so every later call returns
          // the same instance.
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.InstrCacheUsageRecHelper.id (), "InstrCacheUsageRec", _members0);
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

  public static com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.InstrCacheUsageRec read (org.omg.CORBA.portable.InputStream istream)
  {
    com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.InstrCacheUsageRec value = new com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.InstrCacheUsageRec ();
    // PC arrives as a long length followed by that many octets; for example, a length of 4
    // allocates and fills a 4-byte array, and a negative length makes the allocation throw.
    int _len0 = istream.read_long ();
    value.PC = new byte[_len0];
    istream.read_octet_array (value.PC, 0, _len0);
    // The rest follows the TypeCode order exactly: string, long long, three doubles, long long,
    // three doubles, long long, three doubles, long long.
    value.disassembly = istream.read_string ();
    value.totalCount = istream.read_longlong ();
    value.pReadHit = istream.read_double ();
    value.pReadMiss = istream.read_double ();
    value.pReadPrefetchHit = istream.read_double ();
    value.totalPCacheReadCount = istream.read_longlong ();
    value.dReadHit = istream.read_double ();
    value.dReadMiss = istream.read_double ();
    value.dReadPrefetchHit = istream.read_double ();
    value.totalDCacheReadCount = istream.read_longlong ();
    value.dWriteHit = istream.read_double ();
    value.dWriteMiss = istream.read_double ();
    value.dWritePrefetchHit = istream.read_double ();
    value.totalDCacheWriteCount = istream.read_longlong ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.InstrCacheUsageRec value)
  {
    // A null PC throws NullPointerException here, before any field is written; an empty PC writes
    // only the length 0.
    ostream.write_long (value.PC.length);
    ostream.write_octet_array (value.PC, 0, value.PC.length);
    // Fields are written in the same order that read consumes them, so the two methods must be
    // changed together.
    ostream.write_string (value.disassembly);
    ostream.write_longlong (value.totalCount);
    ostream.write_double (value.pReadHit);
    ostream.write_double (value.pReadMiss);
    ostream.write_double (value.pReadPrefetchHit);
    ostream.write_longlong (value.totalPCacheReadCount);
    ostream.write_double (value.dReadHit);
    ostream.write_double (value.dReadMiss);
    ostream.write_double (value.dReadPrefetchHit);
    ostream.write_longlong (value.totalDCacheReadCount);
    ostream.write_double (value.dWriteHit);
    ostream.write_double (value.dWriteMiss);
    ostream.write_double (value.dWritePrefetchHit);
    ostream.write_longlong (value.totalDCacheWriteCount);
  }

}
