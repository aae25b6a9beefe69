/*
 * Marshals the HCS08TriggerExec enum as a 32-bit integer. write sends value(), and read converts
 * the number back with HCS08TriggerExec.from_int. type() builds and caches an enum TypeCode naming
 * both members in order. insert and extract go through write and read to move a value into or out
 * of an Any.
 */
package com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage;


/**
 * Marshalling routines for the IDL enum HCS08TriggerExec.
 */
abstract public class HCS08TriggerExecHelper
{
  private static String  _id = "IDL:MCU_ConfigM/MCU_HCS08_Collection_ConfigDef/HCS08TriggerExec:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerExec that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerExec extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Under the enum mapping, TRG_MEMORY_ACCESS is 0 and TRG_INST_EXEC is 1. The names here must
      // stay in the same order as the Java enum's numbering.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerExecHelper.id (), "HCS08TriggerExec", new String[] { "TRG_MEMORY_ACCESS", "TRG_INST_EXEC" } );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerExec read (org.omg.CORBA.portable.InputStream istream)
  {
    return com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerExec.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.MCU_ConfigM.MCU_HCS08_Collection_ConfigDefPackage.HCS08TriggerExec value)
  {
    // Even with only two members, the ordinal is sent as a full 32-bit long, and read expects
    // exactly that width.
    ostream.write_long (value.value ());
  }

}
