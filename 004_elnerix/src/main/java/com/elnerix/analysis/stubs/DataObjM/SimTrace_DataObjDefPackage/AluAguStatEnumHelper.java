/*
 * Converts AluAguStatEnum values to a single long on CORBA streams and back, and wraps them in an
 * Any. type() lazily creates and caches an enum TypeCode whose label order defines the numbers on
 * the wire. insert and extract reuse write and read.
 */
package com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage;


/**
 * Marshalling routines for the IDL enum AluAguStatEnum.
 */
abstract public class AluAguStatEnumHelper
{
  private static String  _id = "IDL:DataObjM/SimTrace_DataObjDef/AluAguStatEnum:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.AluAguStatEnum that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.AluAguStatEnum extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * synchronized, so concurrent first calls create only one TypeCode.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // There are fifteen labels in wire order, with the AGU number changing fastest. The index is
      // 3 times the ALU number plus the AGU number, so AGU_1_ALU_3 is 3*3+1 = 10 and AGU_2_ALU_4
      // is 14.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.AluAguStatEnumHelper.id (), "AluAguStatEnum", new String[] { "AGU_0_ALU_0", "AGU_1_ALU_0", "AGU_2_ALU_0", "AGU_0_ALU_1", "AGU_1_ALU_1", "AGU_2_ALU_1", "AGU_0_ALU_2", "AGU_1_ALU_2", "AGU_2_ALU_2", "AGU_0_ALU_3", "AGU_1_ALU_3", "AGU_2_ALU_3", "AGU_0_ALU_4", "AGU_1_ALU_4", "AGU_2_ALU_4" } );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.AluAguStatEnum read (org.omg.CORBA.portable.InputStream istream)
  {
    // The long read from the stream is handed straight to from_int to obtain the constant.
    return com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.AluAguStatEnum.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.AluAguStatEnum value)
  {
    ostream.write_long (value.value ());
  }

}
