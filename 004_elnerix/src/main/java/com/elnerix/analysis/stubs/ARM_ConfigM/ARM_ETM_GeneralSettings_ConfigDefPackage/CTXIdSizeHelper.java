/*
 * Marshals the four-member CTXIdSize enum to CORBA streams and Any values and back, using a single
 * long per value from value() and from_int. insert and extract are thin wrappers over write and
 * read, and type() builds the enum TypeCode once and keeps it in a static field.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage;


/**
 * Marshalling routines for the IDL enum CTXIdSize.
 */
abstract public class CTXIdSizeHelper
{
  private static String  _id = "IDL:ARM_ConfigM/ARM_ETM_GeneralSettings_ConfigDef/CTXIdSize:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.CTXIdSize that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.CTXIdSize extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Holding the class lock while testing for null ensures only one TypeCode is ever built.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // CSIZE0 to CSIZE3 get ordinals 0 to 3, so CSIZE2 is ordinal 2.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.CTXIdSizeHelper.id (), "CTXIdSize", new String[] { "CSIZE0", "CSIZE1", "CSIZE2", "CSIZE3" } );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.CTXIdSize read (org.omg.CORBA.portable.InputStream istream)
  {
    // Reads exactly four bytes and leaves the stream at the next field.
    return com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.CTXIdSize.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_GeneralSettings_ConfigDefPackage.CTXIdSize value)
  {
    ostream.write_long (value.value ());
  }

}
