/*
 * Converts MemErrorEventDetail values to and from a five-member struct encoding and builds its
 * struct type code. Two unbounded strings come first, then lineNo and size as IDL longs, then
 * pointer as a long long. write, read and the member list in type() share that order, and insert
 * and extract apply the same routines to an Any.
 */
package com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage;


/**
 * Marshalling routines for the IDL struct MemErrorEventDetail.
 */
abstract public class MemErrorEventDetailHelper
{
  /**
   * Repository id that id() returns and that type() uses as the struct id.
   */
  private static String  _id = "IDL:DataObjM/EventTrace_DataObjDef/MemErrorEventDetail:1.0";

  /**
   * Puts the type on the Any, encodes into its output stream, then has the Any read the encoding
   * back so that value and type agree.
   */
  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.MemErrorEventDetail that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  /**
   * Reads fields directly from the Any's stream, so the Any must already hold this struct's
   * encoding.
   */
  public static com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.MemErrorEventDetail extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * True only while type() builds the code. A reentrant call on that thread receives a recursive
   * type code for _id instead of building again.
   */
  private static boolean __active = false;
  /**
   * The first call builds under the class monitor and the TypeCode.class lock, and later calls
   * return the cached code.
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
          // Five members: two strings, two longs and one long long, in wire order.
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [5];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          // Both string members use bound 0, so they are unbounded.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[0] = new org.omg.CORBA.StructMember (
            "errorDesc",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[1] = new org.omg.CORBA.StructMember (
            "filename",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[2] = new org.omg.CORBA.StructMember (
            "lineNo",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[3] = new org.omg.CORBA.StructMember (
            "size",
            _tcOf_members0,
            null);
          // pointer is the only long long member, 8 bytes on the wire in a Java long.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _members0[4] = new org.omg.CORBA.StructMember (
            "pointer",
            _tcOf_members0,
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.MemErrorEventDetailHelper.id (), "MemErrorEventDetail", _members0);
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

  public static com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.MemErrorEventDetail read (org.omg.CORBA.portable.InputStream istream)
  {
    com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.MemErrorEventDetail value = new com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.MemErrorEventDetail ();
    // The two strings are read before the numbers. The numeric tail is 4 + 4 + 8 = 16 bytes plus
    // alignment padding.
    value.errorDesc = istream.read_string ();
    value.filename = istream.read_string ();
    value.lineNo = istream.read_long ();
    value.size = istream.read_long ();
    value.pointer = istream.read_longlong ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.MemErrorEventDetail value)
  {
    // A null record throws NullPointerException at this first access. Swapping the two strings on
    // only one side would exchange their values when decoded.
    ostream.write_string (value.errorDesc);
    ostream.write_string (value.filename);
    ostream.write_long (value.lineNo);
    ostream.write_long (value.size);
    ostream.write_longlong (value.pointer);
  }

}
