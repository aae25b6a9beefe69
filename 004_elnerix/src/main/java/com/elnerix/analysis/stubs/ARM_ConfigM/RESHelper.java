/*
 * Converts RES values to and from the stream as a 32-bit integer and builds the matching enum type
 * code, whose member names must stay in the same order as the RES numbers.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;


abstract public class RESHelper
{
  private static String  _id = "IDL:ARM_ConfigM/RES:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.ARM_ConfigM.RES that)
  {
    // The Any's type is set, the value is encoded into a temporary stream, and the Any is then
    // loaded from that stream.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.ARM_ConfigM.RES extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Synchronized so concurrent first calls build one shared type code.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (com.elnerix.analysis.stubs.ARM_ConfigM.RESHelper.id (), "RES", new String[] { "ADDR_COMP_1", "ADDR_COMP_2", "ADDR_COMP_3", "ADDR_COMP_4", "ADDR_COMP_5", "ADDR_COMP_6", "ADDR_COMP_7", "ADDR_COMP_8", "RANGE_COMP_1", "RANGE_COMP_2", "RANGE_COMP_3", "RANGE_COMP_4", "CTR_1", "CTR_2", "SEQ_1", "SEQ_2", "SEQ_3", "CTX_ID_COMP", "TRS_STT_STP", "EXT_IN_1", "EXT_IN_2", "EXT_IN_3", "EXT_IN_4", "X_X_IN_SEL_1", "X_X_IN_SEL_2", "NON_SEC_CORE", "NO_TRACE", "ALWAYS_TRUE" });
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.ARM_ConfigM.RES read (org.omg.CORBA.portable.InputStream istream)
  {
    // A number outside 0 to 27 from the stream surfaces as BAD_PARAM from from_int.
    return com.elnerix.analysis.stubs.ARM_ConfigM.RES.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.ARM_ConfigM.RES value)
  {
    // A null value throws NullPointerException here; CTR_1, for example, is written as 12.
    ostream.write_long (value.value ());
  }
}
