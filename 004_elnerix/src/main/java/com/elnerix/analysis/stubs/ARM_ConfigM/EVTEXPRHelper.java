/*
 * Marshals the EVTEXPR enum as a CORBA long. write takes the integer from value(), and read turns
 * a received long back into a constant with from_int. insert and extract wrap these around an Any.
 * type() lazily builds and caches an enum TypeCode with eight labels.
 */
package com.elnerix.analysis.stubs.ARM_ConfigM;


/**
 * Marshalling routines for the IDL enum EVTEXPR.
 */
abstract public class EVTEXPRHelper
{
  private static String  _id = "IDL:ARM_ConfigM/EVTEXPR:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPR that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPR extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The position of each label fixes which integer it stands for on the wire, so the order
      // must match the enum's value() and from_int.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPRHelper.id (), "EVTEXPR", new String[] { "A", "NOT_A", "A_N_B", "NOT_A_N_B", "NOT_A_N_NOT_B", "A_OR_B", "NOT_A_OR_B", "NOT_A_OR_NOT_B" } );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPR read (org.omg.CORBA.portable.InputStream istream)
  {
    return com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPR.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.ARM_ConfigM.EVTEXPR value)
  {
    ostream.write_long (value.value ());
  }

}
