/*
 * Marshals the CoverageLogic enum as one 32-bit integer and moves it in and out of a CORBA Any.
 * write sends value(), read converts the integer back through CoverageLogic.from_int, and type
 * describes the enum with its ten labels. The TypeCode is built on the first call to type and
 * reused afterwards.
 */
package com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage;


/**
 * Marshalling routines for the IDL enum CoverageLogic.
 */
abstract public class CoverageLogicHelper
{
  private static String  _id = "IDL:DataObjM/Cov_DataObjDef/CoverageLogic:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.CoverageLogic that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.CoverageLogic extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The label order fixes the ordinal of each label, so inserting or reordering labels changes
      // which integer stands for which label on the wire.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.CoverageLogicHelper.id (), "CoverageLogic", new String[] { "NOT_COVERED", "COVERED_FALSE", "COVERED_TRUE", "COVERED_TRUE_AND_FALSE", "COVERED_NO_DECISION", "COVERED_CASE", "COVERED_MASKING", "PARTIALLY_COVERED", "NOT_COVERABLE", "NOT_INSTRUMENTED" } );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.CoverageLogic read (org.omg.CORBA.portable.InputStream istream)
  {
    // The integer is passed unchecked to from_int, which decides what a given code maps to.
    return com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.CoverageLogic.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.DataObjM.Cov_DataObjDefPackage.CoverageLogic value)
  {
    ostream.write_long (value.value ());
  }

}
