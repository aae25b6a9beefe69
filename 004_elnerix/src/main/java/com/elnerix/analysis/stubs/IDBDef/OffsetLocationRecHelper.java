/*
 * Marshals OffsetLocationRec, a struct of four 32-bit integers, to and from CORBA streams and Any
 * containers. read and write handle firstline, lastline, fileoffset and width in one fixed order,
 * the same as the member order of the struct TypeCode that type() builds once. MCDCRecordHelper
 * and OffsetLocationRecListHelper reuse this encoding and this TypeCode for nested values.
 */
package com.elnerix.analysis.stubs.IDBDef;


/**
 * Marshalling routines for the IDL struct OffsetLocationRec.
 */
abstract public class OffsetLocationRecHelper
{
  private static String  _id = "IDL:IDBDef/OffsetLocationRec:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.IDBDef.OffsetLocationRec that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.IDBDef.OffsetLocationRec extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * __active is set for the length of the build, so a nested call on the same thread during it
   * gets a recursive TypeCode rather than starting a second build.
   */
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // MCDCRecordHelper.type() may already hold this TypeCode.class lock when it calls here; the
      // monitor is reentrant, so that nested call proceeds.
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          if (__active)
          {
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          }
          __active = true;
          // The four members are in wire order; adding or moving one needs the same change, at the
          // same position, in read and write.
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [4];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[0] = new org.omg.CORBA.StructMember (
            "firstline",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[1] = new org.omg.CORBA.StructMember (
            "lastline",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[2] = new org.omg.CORBA.StructMember (
            "fileoffset",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[3] = new org.omg.CORBA.StructMember (
            "width",
            _tcOf_members0,
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (com.elnerix.analysis.stubs.IDBDef.OffsetLocationRecHelper.id (), "OffsetLocationRec", _members0);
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

  public static com.elnerix.analysis.stubs.IDBDef.OffsetLocationRec read (org.omg.CORBA.portable.InputStream istream)
  {
    com.elnerix.analysis.stubs.IDBDef.OffsetLocationRec value = new com.elnerix.analysis.stubs.IDBDef.OffsetLocationRec ();
    // Example: fields 10, 12, 340 and 5 travel as those four integers in that order, and read
    // fills a fresh object in the same sequence.
    value.firstline = istream.read_long ();
    value.lastline = istream.read_long ();
    value.fileoffset = istream.read_long ();
    value.width = istream.read_long ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.IDBDef.OffsetLocationRec value)
  {
    // value must be non-null, because its fields are read directly.
    ostream.write_long (value.firstline);
    ostream.write_long (value.lastline);
    ostream.write_long (value.fileoffset);
    ostream.write_long (value.width);
  }

}
