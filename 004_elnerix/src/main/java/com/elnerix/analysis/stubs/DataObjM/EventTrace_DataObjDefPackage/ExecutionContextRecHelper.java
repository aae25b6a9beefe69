/*
 * Encodes and decodes ExecutionContextRec values as a four-field struct and builds the matching
 * struct type code. write and read move contextID, deltaTicks, elapsedTicks and eventIndex in one
 * fixed order, and type() lists the members in that same order, so all three must change together.
 * insert and extract wrap the same routines around an Any value.
 */
package com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage;


/**
 * Marshalling routines for the IDL struct ExecutionContextRec.
 */
abstract public class ExecutionContextRecHelper
{
  private static String  _id = "IDL:DataObjM/EventTrace_DataObjDef/ExecutionContextRec:1.0";

  /**
   * Sets the Any's type before writing, encodes the record into a stream from the Any, then has
   * the Any read those bytes back under this type code.
   */
  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.ExecutionContextRec that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  /**
   * Reads the four fields directly from the Any's stream, so the Any must already contain this
   * struct's layout.
   */
  public static com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.ExecutionContextRec extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Set while type() is building the struct code. A reentrant call from the same thread during the
   * build sees it set and gets a recursive type code for _id instead of starting the build again.
   */
  private static boolean __active = false;
  /**
   * The unlocked null check skips the inner lock once the code is cached. The inner block locks
   * TypeCode.class, which the other struct helpers here also lock while building.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          if (__active)
          {
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [4];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          // Each IDL long member maps to a Java int field and each long long to a Java long,
          // matching the stream calls in read and write.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[0] = new org.omg.CORBA.StructMember (
            "contextID",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _members0[1] = new org.omg.CORBA.StructMember (
            "deltaTicks",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _members0[2] = new org.omg.CORBA.StructMember (
            "elapsedTicks",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[3] = new org.omg.CORBA.StructMember (
            "eventIndex",
            _tcOf_members0,
            null);
          // The struct code takes its id from id() and the four members in the order built above,
          // which is also the order on the wire.
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.ExecutionContextRecHelper.id (), "ExecutionContextRec", _members0);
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

  public static com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.ExecutionContextRec read (org.omg.CORBA.portable.InputStream istream)
  {
    com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.ExecutionContextRec value = new com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.ExecutionContextRec ();
    // Keep this order in step with write and the member list. One record carries 4 + 8 + 8 + 4 =
    // 24 bytes of values, plus any alignment padding the stream adds before each long long.
    value.contextID = istream.read_long ();
    value.deltaTicks = istream.read_longlong ();
    value.elapsedTicks = istream.read_longlong ();
    value.eventIndex = istream.read_long ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.ExecutionContextRec value)
  {
    // A null record throws NullPointerException at this first field access, before any byte is
    // written.
    ostream.write_long (value.contextID);
    ostream.write_longlong (value.deltaTicks);
    ostream.write_longlong (value.elapsedTicks);
    ostream.write_long (value.eventIndex);
  }

}
