/*
 * Moves OCETraceConf values through CORBA streams and Any containers as IDL longs, and provides
 * the repository id and a cached three-label enum TypeCode for them.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage;


/**
 * Marshalling routines for the IDL enum OCETraceConf.
 */
abstract public class OCETraceConfHelper
{
  private static String  _id = "IDL:SC_ConfigM/EOnCE_ConfigDef/OCETraceConf:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.OCETraceConf that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.OCETraceConf extract (org.omg.CORBA.Any a)
  {
    // Does not check that the Any actually holds an OCETraceConf.
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Only the first call builds the TypeCode; later calls return the cached one, and synchronized
   * keeps two threads from building it at once. Labels TC1, TC2 and TC3 take ordinals 0, 1 and 2
   * in it.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.OCETraceConfHelper.id (), "OCETraceConf", new String[] { "TC1", "TC2", "TC3" } );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.OCETraceConf read (org.omg.CORBA.portable.InputStream istream)
  {
    return com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.OCETraceConf.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.OCETraceConf value)
  {
    ostream.write_long (value.value ());
  }

}
