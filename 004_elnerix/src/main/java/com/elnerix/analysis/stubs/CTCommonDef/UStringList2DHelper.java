/*
 * Marshals three-level byte arrays as the UStringList2D alias, a sequence of UStringList values,
 * each of which is a sequence of UString byte arrays. The outer count is written first, then every
 * inner list through UStringListHelper, which in turn uses UStringHelper. insert and extract route
 * this through an Any, and type caches the alias TypeCode.
 */
package com.elnerix.analysis.stubs.CTCommonDef;


/**
 * Marshalling routines for the IDL typedef UStringList2D.
 */
abstract public class UStringList2DHelper
{
  private static String  _id = "IDL:CTCommonDef/UStringList2D:1.0";

  public static void insert (org.omg.CORBA.Any a, byte[][][] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static byte[][][] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Building this TypeCode also builds the ones in UStringListHelper and UStringHelper if they
      // are not cached yet.
      __typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, com.elnerix.analysis.stubs.CTCommonDef.UStringListHelper.type ());
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (com.elnerix.analysis.stubs.CTCommonDef.UStringList2DHelper.id (), "UStringList2D", __typeCode);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static byte[][][] read (org.omg.CORBA.portable.InputStream istream)
  {
    byte[][][] value = null;
    int _len0 = istream.read_long ();
    value = new byte[_len0][][];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
    {
      // Each entry is a complete UStringList with its own count, so the inner lists may differ in
      // length.
      value[_o1] = com.elnerix.analysis.stubs.CTCommonDef.UStringListHelper.read (istream);
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, byte[][][] value)
  {
    // An empty outer array is written as the count 0 alone.
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
    {
      com.elnerix.analysis.stubs.CTCommonDef.UStringListHelper.write (ostream, value[_i0]);
    }
  }

}
