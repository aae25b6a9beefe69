/*
 * Converts a nine-member enum between its Java form, the CORBA wire form and an Any. write and
 * read carry the enum as one 32-bit long. insert and extract wrap that encoding for an Any, and
 * type() builds the enum TypeCode once and then reuses it.
 */
package com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage;


/**
 * Marshalling routines for the IDL enum HCS08TriggerType.
 */
abstract public class HCS08TriggerTypeHelper
{
  private static String  _id = "IDL:MCU_ConfigM/MCU_HCS08_Collection_ConfigDef/HCS08TriggerType:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerType that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    // The Any gets its TypeCode before the value is written, and read_value then loads the encoded
    // long tagged with that same TypeCode.
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerType extract (org.omg.CORBA.Any a)
  {
    // The type in the Any is not checked against this enum, so the stream is read as if it held a
    // trigger-type long.
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * synchronized so that two threads making the first call do not both build and assign the
   * TypeCode.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // A name's position in this array is its ordinal in the TypeCode: position 0 is TRG_A_ONLY,
      // 2 is TRG_INSIDE_RANGE and 8 is TRG_A_THEN_EVENT_ONLY_B.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerTypeHelper.id (), "HCS08TriggerType", new String[] { "TRG_A_ONLY", "TRG_A_OR_B", "TRG_INSIDE_RANGE", "TRG_OUTSIDE_RANGE", "TRG_A_THEN_B", "TRG_A_AND_DATA_B_MATCH", "TRG_A_AND_NOT_DATA_B_MATCH", "TRG_EVENT_ONLY_B", "TRG_A_THEN_EVENT_ONLY_B" } );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerType read (org.omg.CORBA.portable.InputStream istream)
  {
    // Reads one 32-bit long and passes it to from_int, which turns the ordinal back into the enum.
    return com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerType.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerType value)
  {
    // A null value throws NullPointerException at value() before anything is written.
    ostream.write_long (value.value ());
  }

}
