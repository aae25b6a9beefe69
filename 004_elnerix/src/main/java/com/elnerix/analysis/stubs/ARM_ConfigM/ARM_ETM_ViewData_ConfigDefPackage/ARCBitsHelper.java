/*
 * Encodes this package's ARCBits alias as one CORBA octet, with no range check, so any Java byte
 * passes. The repository id names the ViewData interface, which keeps its TypeCode apart from the
 * same-named alias elsewhere. The alias TypeCode is built lazily over the octet primitive and then
 * cached.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ViewData_ConfigDefPackage;


/**
 * Marshalling routines for the IDL typedef ARCBits.
 */
abstract public class ARCBitsHelper
{
  private static String  _id = "IDL:ARM_ConfigM/ARM_ETM_ViewData_ConfigDef/ARCBits:1.0";

  public static void insert (org.omg.CORBA.Any a, byte that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static byte extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_octet);
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (com.elnerix.analysis.stubs.ARM_ConfigM.ARM_ETM_ViewData_ConfigDefPackage.ARCBitsHelper.id (), "ARCBits", __typeCode);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static byte read (org.omg.CORBA.portable.InputStream istream)
  {
    // The initial zero is always overwritten by the octet that is read.
    byte value = 0;
    value = istream.read_octet ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, byte value)
  {
    ostream.write_octet (value);
  }

}
