/*
 * Converts WorkModeEnum values to and from a single long on CORBA streams, and wraps them in an
 * Any. type() lazily builds and caches the enum TypeCode whose label order fixes each number.
 */
package com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage;


/**
 * Marshalling routines for the IDL enum WorkModeEnum.
 */
abstract public class WorkModeEnumHelper
{
  private static String  _id = "IDL:DataObjM/SimTrace_DataObjDef/WorkModeEnum:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.WorkModeEnum that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.WorkModeEnum extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * synchronized, so the lazy build happens only once.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // USER_MODE is 0, NORMAL_MODE is 1 and EXCEPTION_MODE is 2. A label added anywhere but the
      // end renumbers the labels after it.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.WorkModeEnumHelper.id (), "WorkModeEnum", new String[] { "USER_MODE", "NORMAL_MODE", "EXCEPTION_MODE" } );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.WorkModeEnum read (org.omg.CORBA.portable.InputStream istream)
  {
    // The decoded long is passed to from_int without any range check here.
    return com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.WorkModeEnum.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.WorkModeEnum value)
  {
    ostream.write_long (value.value ());
  }

}
