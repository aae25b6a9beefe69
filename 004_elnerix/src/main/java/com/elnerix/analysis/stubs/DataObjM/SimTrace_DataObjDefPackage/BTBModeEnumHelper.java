/*
 * Converts BTBModeEnum values to and from a single long on CORBA streams, and moves them through
 * an Any. type() builds the enum TypeCode once and caches it, and the label order in that TypeCode
 * fixes each constant's number.
 */
package com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage;


/**
 * Marshalling routines for the IDL enum BTBModeEnum.
 */
abstract public class BTBModeEnumHelper
{
  private static String  _id = "IDL:DataObjM/SimTrace_DataObjDef/BTBModeEnum:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.BTBModeEnum that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.BTBModeEnum extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * synchronized, so the lazy build happens once even under concurrent first calls.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Eight labels in wire order, from NO_BTB_INFO at 0 to SEQ_EXEC at 7. Inserting or moving a
      // label renumbers every label after it.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.BTBModeEnumHelper.id (), "BTBModeEnum", new String[] { "NO_BTB_INFO", "NOT_BTB", "BTB_HWL_HIT", "BTB_HWL_MISS", "BTB_COF_HT", "BTB_COF_HNT", "BTB_COF_MT", "SEQ_EXEC" } );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.BTBModeEnum read (org.omg.CORBA.portable.InputStream istream)
  {
    // One long per value; it is passed unchanged to from_int.
    return com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.BTBModeEnum.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.BTBModeEnum value)
  {
    ostream.write_long (value.value ());
  }

}
