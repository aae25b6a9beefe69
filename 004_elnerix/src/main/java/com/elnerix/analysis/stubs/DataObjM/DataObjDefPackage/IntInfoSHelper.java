/*
 * Marshals the IntInfoS struct (two strings, a boolean and two 64-bit integers) between Java
 * objects and CORBA streams or Any values, and builds its struct TypeCode once. read and write
 * handle the fields in the fixed order name, desc, isHex, min, max. Changing that order on only
 * one side misaligns every field after the change. insert encodes through write and reloads the
 * bytes into the Any under type(), while extract reads straight from the Any's stream.
 */
package com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage;


/**
 * Marshalling routines for the IDL struct IntInfoS.
 */
abstract public class IntInfoSHelper
{
  private static String  _id = "IDL:DataObjM/DataObjDef/IntInfoS:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.IntInfoS that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.IntInfoS extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Set while the member list is being built, so a nested call to type() for this id during
   * construction gets a recursive TypeCode instead of looping; that placeholder is returned but
   * not stored.
   */
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The class lock and the shared TypeCode.class lock are both held, and null is checked again
      // inside them, so the struct TypeCode is built at most once.
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          if (__active)
          {
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [5];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          // A bound of 0 allows strings of any length.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[0] = new org.omg.CORBA.StructMember (
            "name",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[1] = new org.omg.CORBA.StructMember (
            "desc",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
          _members0[2] = new org.omg.CORBA.StructMember (
            "isHex",
            _tcOf_members0,
            null);
          // tk_longlong pairs with Java long, so min and max keep their full 64-bit range on the
          // wire.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _members0[3] = new org.omg.CORBA.StructMember (
            "min",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _members0[4] = new org.omg.CORBA.StructMember (
            "max",
            _tcOf_members0,
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.IntInfoSHelper.id (), "IntInfoS", _members0);
          // Cleared only after __typeCode is stored; from then on the outer null check skips this
          // whole block.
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

  public static com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.IntInfoS read (org.omg.CORBA.portable.InputStream istream)
  {
    com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.IntInfoS value = new com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.IntInfoS ();
    value.name = istream.read_string ();
    value.desc = istream.read_string ();
    // isHex is read between the strings and the 64-bit values, matching both write and the
    // TypeCode member order.
    value.isHex = istream.read_boolean ();
    value.min = istream.read_longlong ();
    value.max = istream.read_longlong ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.IntInfoS value)
  {
    ostream.write_string (value.name);
    ostream.write_string (value.desc);
    ostream.write_boolean (value.isHex);
    ostream.write_longlong (value.min);
    ostream.write_longlong (value.max);
  }

}
