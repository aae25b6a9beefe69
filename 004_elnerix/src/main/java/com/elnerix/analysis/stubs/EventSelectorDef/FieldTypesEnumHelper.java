/*
 * Converts FieldTypesEnum values to and from CORBA streams and Any containers, carrying each value
 * as one CORBA long. type lazily builds and caches the enum TypeCode that insert attaches to the
 * Any before it writes and reloads the value.
 */
package com.elnerix.analysis.stubs.EventSelectorDef;


/**
 * Marshalling routines for the IDL enum FieldTypesEnum.
 */
abstract public class FieldTypesEnumHelper
{
  private static String  _id = "IDL:EventSelectorDef/FieldTypesEnum:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.EventSelectorDef.FieldTypesEnum that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  /**
   * Reads straight from the Any's stream without checking the Any's TypeCode.
   */
  public static com.elnerix.analysis.stubs.EventSelectorDef.FieldTypesEnum extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // CORBA numbers these members 0, 1 and 2 in list order, so the order must agree with the
      // numbers that value() and from_int use.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (com.elnerix.analysis.stubs.EventSelectorDef.FieldTypesEnumHelper.id (), "FieldTypesEnum", new String[] { "FT_SHORT_E", "FT_INT_E", "FT_STRING_E" } );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.EventSelectorDef.FieldTypesEnum read (org.omg.CORBA.portable.InputStream istream)
  {
    return com.elnerix.analysis.stubs.EventSelectorDef.FieldTypesEnum.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.EventSelectorDef.FieldTypesEnum value)
  {
    ostream.write_long (value.value ());
  }

}
