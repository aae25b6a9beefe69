/*
 * Converts DataGroupEnum values to and from CORBA streams and Any containers. write and read carry
 * the value as a single CORBA long, insert and extract wrap those two around an Any, and type
 * lazily builds and caches the enum TypeCode that insert stamps onto the Any.
 */
package com.elnerix.analysis.stubs.EventSelectorDef;


/**
 * Marshalling routines for the IDL enum DataGroupEnum.
 */
abstract public class DataGroupEnumHelper
{
  private static String  _id = "IDL:EventSelectorDef/DataGroupEnum:1.0";

  /**
   * Sets the Any's TypeCode before writing, then loads the written bytes back into the Any with
   * read_value, so the Any ends up holding both the type and the encoded value.
   */
  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.EventSelectorDef.DataGroupEnum that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.EventSelectorDef.DataGroupEnum extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // CORBA numbers enum members from 0 in list order, so reordering these names changes which
      // name a given wire value denotes.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (com.elnerix.analysis.stubs.EventSelectorDef.DataGroupEnumHelper.id (), "DataGroupEnum", new String[] { "DG_GENERAL_E", "DG_FUNCTION_ID_E", "DG_COVERAGE_ID_E", "DG_MEMORY_ID_E", "DG_MEMORY_ERROR_E", "DG_MEMORY_NAME_E", "DG_RTOS_INT_ID_E", "DG_RTOS_STRING_ID_E", "DG_CONTEXT_ID_E", "DG_USER_DEF_ID_E", "DG_ISR_INT_ID_E" } );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.EventSelectorDef.DataGroupEnum read (org.omg.CORBA.portable.InputStream istream)
  {
    // from_int maps the long back to an enum instance, the reverse of the value() call that write
    // uses.
    return com.elnerix.analysis.stubs.EventSelectorDef.DataGroupEnum.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.EventSelectorDef.DataGroupEnum value)
  {
    ostream.write_long (value.value ());
  }

}
