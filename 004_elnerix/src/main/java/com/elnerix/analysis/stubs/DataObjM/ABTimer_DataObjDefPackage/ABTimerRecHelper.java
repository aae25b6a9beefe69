/*
 * Converts an ABTimerRec to and from CORBA streams and Any values, and builds the struct TypeCode
 * that describes it. write and read move the five fields in one fixed order: an IDL long for id,
 * then IDL longlongs for count, totalTicks, maxTicks and minTicks. type() lists the members in
 * that same order. insert and extract go through write and read, so the three must be changed
 * together.
 */
package com.elnerix.analysis.stubs.DataObjM.ABTimer_DataObjDefPackage;


/**
 * Marshalling routines for the IDL struct ABTimerRec.
 */
abstract public class ABTimerRecHelper
{
  /**
   * Repository id that id() returns and that type() uses both as the struct's id and for a
   * recursive placeholder.
   */
  private static String  _id = "IDL:DataObjM/ABTimer_DataObjDef/ABTimerRec:1.0";

  /**
   * Marshals the record into a stream made by the Any, sets the Any's TypeCode, then loads the
   * stream back into the Any; read_value is given type(), so the bytes are taken as this struct.
   */
  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.DataObjM.ABTimer_DataObjDefPackage.ABTimerRec that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.DataObjM.ABTimer_DataObjDefPackage.ABTimerRec extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * True only while type() is building the TypeCode, so a nested call made during that build gets
   * a recursive reference instead of starting over.
   */
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        // Checked again inside the lock on TypeCode.class, so a thread that waited there reuses
        // the TypeCode another thread just finished.
        if (__typeCode == null)
        {
          if (__active)
          {
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          }
          __active = true;
          // Entry order and names must match the field order of read and write.
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [5];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[0] = new org.omg.CORBA.StructMember (
            "id",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _members0[1] = new org.omg.CORBA.StructMember (
            "count",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _members0[2] = new org.omg.CORBA.StructMember (
            "totalTicks",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _members0[3] = new org.omg.CORBA.StructMember (
            "maxTicks",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _members0[4] = new org.omg.CORBA.StructMember (
            "minTicks",
            _tcOf_members0,
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (com.elnerix.analysis.stubs.DataObjM.ABTimer_DataObjDefPackage.ABTimerRecHelper.id (), "ABTimerRec", _members0);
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

  /**
   * Reads the fields in exactly the order write emits them; each call consumes one whole record
   * and leaves the stream at whatever follows.
   */
  public static com.elnerix.analysis.stubs.DataObjM.ABTimer_DataObjDefPackage.ABTimerRec read (org.omg.CORBA.portable.InputStream istream)
  {
    com.elnerix.analysis.stubs.DataObjM.ABTimer_DataObjDefPackage.ABTimerRec value = new com.elnerix.analysis.stubs.DataObjM.ABTimer_DataObjDefPackage.ABTimerRec ();
    value.id = istream.read_long ();
    value.count = istream.read_longlong ();
    value.totalTicks = istream.read_longlong ();
    value.maxTicks = istream.read_longlong ();
    value.minTicks = istream.read_longlong ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.DataObjM.ABTimer_DataObjDefPackage.ABTimerRec value)
  {
    ostream.write_long (value.id);
    ostream.write_longlong (value.count);
    ostream.write_longlong (value.totalTicks);
    ostream.write_longlong (value.maxTicks);
    ostream.write_longlong (value.minTicks);
  }

}
