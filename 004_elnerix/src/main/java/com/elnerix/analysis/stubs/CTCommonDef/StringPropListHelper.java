/*
 * Converts two-level String arrays to and from the CORBA StringPropList alias. The outer count
 * comes first, then each row's own count and its strings, so rows can differ in length. insert and
 * extract move that encoding through an Any, and type builds and caches the nested alias TypeCode.
 */
package com.elnerix.analysis.stubs.CTCommonDef;


/**
 * Marshalling routines for the IDL typedef StringPropList.
 */
abstract public class StringPropListHelper
{
  private static String  _id = "IDL:CTCommonDef/StringPropList:1.0";

  public static void insert (org.omg.CORBA.Any a, String[][] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static String[][] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The inner sequence here is an anonymous string sequence rather than the StringProp alias,
      // even though the Java shape is the same.
      __typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, org.omg.CORBA.ORB.init ().create_sequence_tc (0, org.omg.CORBA.ORB.init ().create_string_tc (0)));
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (com.elnerix.analysis.stubs.CTCommonDef.StringPropListHelper.id (), "StringPropList", __typeCode);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static String[][] read (org.omg.CORBA.portable.InputStream istream)
  {
    String[][] value = null;
    int _len0 = istream.read_long ();
    value = new String[_len0][];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
    {
      // A row count of 0 gives an empty row, and reading moves straight on to the next row's
      // count.
      int _len1 = istream.read_long ();
      value[_o1] = new String[_len1];
      for (int _o2 = 0;_o2 < value[_o1].length; ++_o2)
      {
        value[_o1][_o2] = istream.read_string ();
      }
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, String[][] value)
  {
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
    {
      // Writing the row length before its strings mirrors read, so {{"k", "v"}} goes out as 1, 2,
      // "k", "v".
      ostream.write_long (value[_i0].length);
      for (int _i1 = 0;_i1 < value[_i0].length; ++_i1)
      {
        ostream.write_string (value[_i0][_i1]);
      }
    }
  }

}
