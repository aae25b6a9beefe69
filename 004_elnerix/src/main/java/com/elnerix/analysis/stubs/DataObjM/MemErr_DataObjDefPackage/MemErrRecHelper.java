/*
 * Marshals the IDL struct MemErrRec, eight fields of which six are strings and two are 32-bit
 * longs. write sends the fields in declaration order and read fills a new record from that same
 * order; insert and extract run an Any through them. type() builds the struct TypeCode once, under
 * a re-entrancy flag and a shared lock, and caches it. The member list, read and write must keep
 * the same order, since the stream carries only values.
 */
package com.elnerix.analysis.stubs.DataObjM.MemErr_DataObjDefPackage;


/**
 * Marshalling routines for the IDL struct MemErrRec.
 */
abstract public class MemErrRecHelper
{
  /**
   * Repository ID for the struct TypeCode and for any recursive reference returned during its
   * build.
   */
  private static String  _id = "IDL:DataObjM/MemErr_DataObjDef/MemErrRec:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.DataObjM.MemErr_DataObjDefPackage.MemErrRec that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // Loads the bytes just written into the Any under the TypeCode set on the line before.
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.DataObjM.MemErr_DataObjDefPackage.MemErrRec extract (org.omg.CORBA.Any a)
  {
    // Reads eight fields in this layout without checking the Any's TypeCode, so the Any must hold
    // a MemErrRec.
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Set while the TypeCode is being built; a nested call meanwhile gets a recursive TypeCode for
   * _id.
   */
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        // Rechecked under the TypeCode.class lock in case another thread finished the build while
        // this one waited.
        if (__typeCode == null)
        {
          if (__active)
          {
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          }
          __active = true;
          // Eight slots, one per field, filled in declaration order.
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [8];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[0] = new org.omg.CORBA.StructMember (
            "memErrorType",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[1] = new org.omg.CORBA.StructMember (
            "memCallType",
            _tcOf_members0,
            null);
          // memBlockSize and taskId are the only non-string members, at positions 2 and 3.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[2] = new org.omg.CORBA.StructMember (
            "memBlockSize",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[3] = new org.omg.CORBA.StructMember (
            "taskId",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[4] = new org.omg.CORBA.StructMember (
            "taskName",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[5] = new org.omg.CORBA.StructMember (
            "funcCall0ShortName",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[6] = new org.omg.CORBA.StructMember (
            "funcCall1ShortName",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[7] = new org.omg.CORBA.StructMember (
            "funcCall2ShortName",
            _tcOf_members0,
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (com.elnerix.analysis.stubs.DataObjM.MemErr_DataObjDefPackage.MemErrRecHelper.id (), "MemErrRec", _members0);
          // Cleared after __typeCode is set, so later calls return the cached TypeCode.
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

  public static com.elnerix.analysis.stubs.DataObjM.MemErr_DataObjDefPackage.MemErrRec read (org.omg.CORBA.portable.InputStream istream)
  {
    com.elnerix.analysis.stubs.DataObjM.MemErr_DataObjDefPackage.MemErrRec value = new com.elnerix.analysis.stubs.DataObjM.MemErr_DataObjDefPackage.MemErrRec ();
    value.memErrorType = istream.read_string ();
    value.memCallType = istream.read_string ();
    // The two longs sit between memCallType and taskName, matching the order of the write calls.
    value.memBlockSize = istream.read_long ();
    value.taskId = istream.read_long ();
    value.taskName = istream.read_string ();
    value.funcCall0ShortName = istream.read_string ();
    value.funcCall1ShortName = istream.read_string ();
    value.funcCall2ShortName = istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.DataObjM.MemErr_DataObjDefPackage.MemErrRec value)
  {
    // Example: a record with memBlockSize 64 and taskId 3 writes two strings, the longs 64 and 3,
    // then four more strings.
    ostream.write_string (value.memErrorType);
    ostream.write_string (value.memCallType);
    ostream.write_long (value.memBlockSize);
    ostream.write_long (value.taskId);
    ostream.write_string (value.taskName);
    ostream.write_string (value.funcCall0ShortName);
    ostream.write_string (value.funcCall1ShortName);
    ostream.write_string (value.funcCall2ShortName);
  }

}
