/*
 * Marshals the IDL struct MemCallRec, thirteen fields made of three strings, integer counters and
 * two double percentages. write sends the fields in declaration order and read takes them back in
 * that exact order into a new record; insert and extract run an Any through those methods. type()
 * builds the struct TypeCode once, with a member list in the same order, and caches it in a static
 * field. Because the stream carries no names or tags, reordering or retyping a field in any one of
 * the three places breaks the other two.
 */
package com.elnerix.analysis.stubs.DataObjM.MemCall_DataObjDefPackage;


/**
 * Marshalling routines for the IDL struct MemCallRec.
 */
abstract public class MemCallRecHelper
{
  /**
   * Repository ID used for the struct TypeCode and for any recursive reference made during its
   * build.
   */
  private static String  _id = "IDL:DataObjM/MemCall_DataObjDef/MemCallRec:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.DataObjM.MemCall_DataObjDefPackage.MemCallRec that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // The Any is typed first and then loaded with the bytes write produced, so its contents follow
    // this TypeCode.
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.DataObjM.MemCall_DataObjDefPackage.MemCallRec extract (org.omg.CORBA.Any a)
  {
    // Reads thirteen fields from the Any's stream without checking its type, so the Any must hold
    // a MemCallRec.
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * True only while the TypeCode is being built; a nested call in that window gets a recursive
   * TypeCode for _id.
   */
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // A second lock on TypeCode.class, also taken by the other struct helpers shown, so these
      // builds run one at a time.
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        // Rechecked under the lock because another thread may have finished the build while this
        // one waited.
        if (__typeCode == null)
        {
          if (__active)
          {
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          }
          __active = true;
          // Thirteen slots, one per MemCallRec field, filled in declaration order.
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [13];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          // The three name fields are unbounded strings, since bound 0 sets no limit.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[0] = new org.omg.CORBA.StructMember (
            "memCallType",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[1] = new org.omg.CORBA.StructMember (
            "memCallShortFuncName",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[2] = new org.omg.CORBA.StructMember (
            "memCallLongFuncName",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[3] = new org.omg.CORBA.StructMember (
            "poolID",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[4] = new org.omg.CORBA.StructMember (
            "numCalls",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[5] = new org.omg.CORBA.StructMember (
            "minBlock",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[6] = new org.omg.CORBA.StructMember (
            "maxBlock",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[7] = new org.omg.CORBA.StructMember (
            "avgBlock",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[8] = new org.omg.CORBA.StructMember (
            "currentMem",
            _tcOf_members0,
            null);
          // pctCurrentMem sits between currentMem and maxMem, so on the stream a double falls
          // between two longs.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[9] = new org.omg.CORBA.StructMember (
            "pctCurrentMem",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[10] = new org.omg.CORBA.StructMember (
            "maxMem",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[11] = new org.omg.CORBA.StructMember (
            "pctMaxMem",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[12] = new org.omg.CORBA.StructMember (
            "totalMem",
            _tcOf_members0,
            null);
          // The finished member array becomes a struct TypeCode carrying this helper's repository
          // ID and the struct name.
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (com.elnerix.analysis.stubs.DataObjM.MemCall_DataObjDefPackage.MemCallRecHelper.id (), "MemCallRec", _members0);
          // Cleared after __typeCode is set, so later calls return the cached value instead of
          // taking the recursive branch.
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

  public static com.elnerix.analysis.stubs.DataObjM.MemCall_DataObjDefPackage.MemCallRec read (org.omg.CORBA.portable.InputStream istream)
  {
    com.elnerix.analysis.stubs.DataObjM.MemCall_DataObjDefPackage.MemCallRec value = new com.elnerix.analysis.stubs.DataObjM.MemCall_DataObjDefPackage.MemCallRec ();
    // The strings are read first, matching the order of the write calls below.
    value.memCallType = istream.read_string ();
    value.memCallShortFuncName = istream.read_string ();
    value.memCallLongFuncName = istream.read_string ();
    value.poolID = istream.read_long ();
    value.numCalls = istream.read_long ();
    value.minBlock = istream.read_long ();
    value.maxBlock = istream.read_long ();
    value.avgBlock = istream.read_long ();
    value.currentMem = istream.read_long ();
    // Read as a double at this point, because write sends pctCurrentMem right after currentMem.
    value.pctCurrentMem = istream.read_double ();
    value.maxMem = istream.read_long ();
    value.pctMaxMem = istream.read_double ();
    value.totalMem = istream.read_long ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.DataObjM.MemCall_DataObjDefPackage.MemCallRec value)
  {
    // Example: a record with numCalls 5 writes three strings, then poolID, then 5, then the
    // remaining longs and doubles in declaration order.
    ostream.write_string (value.memCallType);
    ostream.write_string (value.memCallShortFuncName);
    ostream.write_string (value.memCallLongFuncName);
    ostream.write_long (value.poolID);
    ostream.write_long (value.numCalls);
    ostream.write_long (value.minBlock);
    ostream.write_long (value.maxBlock);
    ostream.write_long (value.avgBlock);
    ostream.write_long (value.currentMem);
    // This write_double and the one for pctMaxMem must match the read_double calls in read at the
    // same positions.
    ostream.write_double (value.pctCurrentMem);
    ostream.write_long (value.maxMem);
    ostream.write_double (value.pctMaxMem);
    ostream.write_long (value.totalMem);
  }

}
