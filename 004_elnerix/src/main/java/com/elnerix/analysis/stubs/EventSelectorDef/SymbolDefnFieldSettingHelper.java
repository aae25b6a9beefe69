/*
 * Converts SymbolDefnFieldSetting values to and from CORBA streams and Any containers, each
 * encoded as one CORBA long. insert stamps the cached enum TypeCode on the Any, writes the value,
 * then reloads it into the Any; extract reads it back from the Any's stream.
 */
package com.elnerix.analysis.stubs.EventSelectorDef;


/**
 * Marshalling routines for the IDL enum SymbolDefnFieldSetting.
 */
abstract public class SymbolDefnFieldSettingHelper
{
  private static String  _id = "IDL:EventSelectorDef/SymbolDefnFieldSetting:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.EventSelectorDef.SymbolDefnFieldSetting that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.EventSelectorDef.SymbolDefnFieldSetting extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The two members take CORBA ordinals 0 and 1 in this order, which must match the numbering
      // used by value() and from_int.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (com.elnerix.analysis.stubs.EventSelectorDef.SymbolDefnFieldSettingHelper.id (), "SymbolDefnFieldSetting", new String[] { "SD_FIELD_SPECIFIED_E", "SD_FIELD_NONE_E" } );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.EventSelectorDef.SymbolDefnFieldSetting read (org.omg.CORBA.portable.InputStream istream)
  {
    return com.elnerix.analysis.stubs.EventSelectorDef.SymbolDefnFieldSetting.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.EventSelectorDef.SymbolDefnFieldSetting value)
  {
    // Writes only the integer; no TypeCode is sent with it.
    ostream.write_long (value.value ());
  }

}
