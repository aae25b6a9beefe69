/*
 * Marshals CountedEventsEnum as a single 32-bit integer: write sends the value's integer form, and
 * read turns that integer back into an enum through from_int. type lazily builds an enum TypeCode
 * whose thirteen labels are listed in order. insert and extract pass values through an Any, using
 * that TypeCode and the same read and write pair.
 */
package com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage;


/**
 * Marshalling routines for the IDL enum CountedEventsEnum.
 */
abstract public class CountedEventsEnumHelper
{
  private static String  _id = "IDL:DataObjM/VTBTrace_DataObjDef/CountedEventsEnum:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.CountedEventsEnum that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.CountedEventsEnum extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Enum labels map to wire integers by their position, so EVENT0 stands at position 0 and
      // OFF_CORE_EVENT1 at position 12; reordering this array changes what each integer is called.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.CountedEventsEnumHelper.id (), "CountedEventsEnum", new String[] { "EVENT0", "EVENT1", "EVENT2", "EVENT3", "EVENT4", "EVENT5", "ANY_EVENT", "DEBUGEV", "TRACE", "EXEC_VLES", "CYCLES", "OFF_CORE_EVENT0", "OFF_CORE_EVENT1" } );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.CountedEventsEnum read (org.omg.CORBA.portable.InputStream istream)
  {
    return com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.CountedEventsEnum.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.CountedEventsEnum value)
  {
    ostream.write_long (value.value ());
  }

}
