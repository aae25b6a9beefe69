/*
 * Marshals the MCKDiv enum as a CORBA long holding its integer value, turned back into a constant
 * by from_int. insert and extract use write and read to store it in an Any tagged with the enum
 * TypeCode from type().
 */
package com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage;


/**
 * Marshalling routines for the IDL enum MCKDiv.
 */
abstract public class MCKDivHelper
{
  private static String  _id = "IDL:Nexus_ConfigM/NexusPortController_ConfigDef/MCKDiv:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDiv that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // read_value stores the written long in the Any under the MCKDiv TypeCode set just before.
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDiv extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // CORBA numbers enum members by position, so in this TypeCode DIV1 is 0 and DIV16 is 4, not
      // 16; value() must return that position for an Any's content to match.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDivHelper.id (), "MCKDiv", new String[] { "DIV1", "DIV2", "DIV4", "DIV8", "DIV16" } );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDiv read (org.omg.CORBA.portable.InputStream istream)
  {
    return com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDiv.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.Nexus_ConfigM.NexusPortController_ConfigDefPackage.MCKDiv value)
  {
    ostream.write_long (value.value ());
  }

}
