/*
 * Converts a FlatProfilerRec to and from CORBA streams and Any values, and builds its struct
 * TypeCode of eight members. write and read handle the fields in one fixed order: type as a long,
 * pc through AddressHelper as a length-prefixed octet sequence, disassembly and codeSize as
 * strings, the two totals as longlongs, then the two counts as longs. type() lists the members in
 * that same order. Because pc's member type comes from AddressHelper.type(), changes to Address
 * reach this struct too.
 */
package com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDefPackage;


/**
 * Marshalling routines for the IDL struct FlatProfilerRec.
 */
abstract public class FlatProfilerRecHelper
{
  private static String  _id = "IDL:DataObjM/CFv1Trace_DataObjDef/FlatProfilerRec:1.0";

  /**
   * Writes the record, sets the Any's TypeCode, then loads the written bytes back into the Any as
   * that type.
   */
  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDefPackage.FlatProfilerRec that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDefPackage.FlatProfilerRec extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Set while the member array is being built, so a re-entrant type() call during the build gets a
   * recursive TypeCode for _id instead of looping.
   */
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        // Rechecked inside the lock on TypeCode.class so a thread that waited reuses the TypeCode
        // another thread just finished.
        if (__typeCode == null)
        {
          if (__active)
          {
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [8];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[0] = new org.omg.CORBA.StructMember (
            "type",
            _tcOf_members0,
            null);
          // This call enters AddressHelper's own synchronized type() while this build is in
          // progress; that method uses only ORB TypeCodes and never calls back into this helper.
          _tcOf_members0 = com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDefPackage.AddressHelper.type ();
          _members0[1] = new org.omg.CORBA.StructMember (
            "pc",
            _tcOf_members0,
            null);
          // Bound 0 means the string has no maximum length.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[2] = new org.omg.CORBA.StructMember (
            "disassembly",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[3] = new org.omg.CORBA.StructMember (
            "codeSize",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _members0[4] = new org.omg.CORBA.StructMember (
            "totalInstructionPasses",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _members0[5] = new org.omg.CORBA.StructMember (
            "totalInstructionCycles",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[6] = new org.omg.CORBA.StructMember (
            "countDisassemblyInstructions",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[7] = new org.omg.CORBA.StructMember (
            "disassemblyStatementCoverage",
            _tcOf_members0,
            null);
          // Index order in _members0 must match read and write, since insert decodes the written
          // bytes by this TypeCode.
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDefPackage.FlatProfilerRecHelper.id (), "FlatProfilerRec", _members0);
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

  public static com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDefPackage.FlatProfilerRec read (org.omg.CORBA.portable.InputStream istream)
  {
    com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDefPackage.FlatProfilerRec value = new com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDefPackage.FlatProfilerRec ();
    value.type = istream.read_long ();
    // pc comes second, as a 32-bit length followed by that many bytes; for a 4-byte address that
    // is 4 and then 4 octets.
    value.pc = com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDefPackage.AddressHelper.read (istream);
    value.disassembly = istream.read_string ();
    value.codeSize = istream.read_string ();
    value.totalInstructionPasses = istream.read_longlong ();
    value.totalInstructionCycles = istream.read_longlong ();
    value.countDisassemblyInstructions = istream.read_long ();
    value.disassemblyStatementCoverage = istream.read_long ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDefPackage.FlatProfilerRec value)
  {
    ostream.write_long (value.type);
    // A null pc fails here, because AddressHelper.write reads its length.
    com.elnerix.analysis.stubs.DataObjM.CFv1Trace_DataObjDefPackage.AddressHelper.write (ostream, value.pc);
    ostream.write_string (value.disassembly);
    ostream.write_string (value.codeSize);
    ostream.write_longlong (value.totalInstructionPasses);
    ostream.write_longlong (value.totalInstructionCycles);
    ostream.write_long (value.countDisassemblyInstructions);
    ostream.write_long (value.disassemblyStatementCoverage);
  }

}
