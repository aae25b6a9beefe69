/*
 * Converts StopCondition values to and from CORBA streams and Any containers, encoding each value
 * as one CORBA long. insert sets the Any's TypeCode from type, writes the value, and reloads it
 * into the Any; extract and read decode it with from_int.
 */
package com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage;


/**
 * Marshalling routines for the IDL enum StopCondition.
 */
abstract public class StopConditionHelper
{
  private static String  _id = "IDL:GPIO_ConfigM/GPIO_Collection_ConfigDef/StopCondition:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.StopCondition that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.StopCondition extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Synchronized so that concurrent first calls build the TypeCode once and later calls return the
   * cached instance.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // WHEN_FULL, AFTER_TRIGGER and USER take CORBA ordinals 0, 1 and 2 in list order, which must
      // agree with from_int and value().
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.StopConditionHelper.id (), "StopCondition", new String[] { "WHEN_FULL", "AFTER_TRIGGER", "USER" } );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.StopCondition read (org.omg.CORBA.portable.InputStream istream)
  {
    return com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.StopCondition.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.GPIO_ConfigM.GPIO_Collection_ConfigDefPackage.StopCondition value)
  {
    ostream.write_long (value.value ());
  }

}
