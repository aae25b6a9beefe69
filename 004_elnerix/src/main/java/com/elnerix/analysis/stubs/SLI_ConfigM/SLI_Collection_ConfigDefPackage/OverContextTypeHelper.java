/*
 * Converts the OverContextType enum to and from CORBA streams and Any values as one 32-bit
 * integer. type builds the two-label enum TypeCode once and caches it. write sends value() and
 * read passes the integer to OverContextType.from_int, so both sides assume the label order given
 * to type.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Collection_ConfigDefPackage;


/**
 * Marshalling routines for the IDL enum OverContextType.
 */
abstract public class OverContextTypeHelper
{
  private static String  _id = "IDL:SLI_ConfigM/SLI_Collection_ConfigDef/OverContextType:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Collection_ConfigDefPackage.OverContextType that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Collection_ConfigDefPackage.OverContextType extract (org.omg.CORBA.Any a)
  {
    // extract reads straight from the Any's stream without comparing the Any's TypeCode with this
    // one.
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // OVER_CONTEXT_ANY holds position 0 and OVER_CONTEXT_TASK holds position 1; adding labels
      // anywhere but the end would shift the numbers already in use.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Collection_ConfigDefPackage.OverContextTypeHelper.id (), "OverContextType", new String[] { "OVER_CONTEXT_ANY", "OVER_CONTEXT_TASK" } );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Collection_ConfigDefPackage.OverContextType read (org.omg.CORBA.portable.InputStream istream)
  {
    return com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Collection_ConfigDefPackage.OverContextType.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Collection_ConfigDefPackage.OverContextType value)
  {
    ostream.write_long (value.value ());
  }

}
