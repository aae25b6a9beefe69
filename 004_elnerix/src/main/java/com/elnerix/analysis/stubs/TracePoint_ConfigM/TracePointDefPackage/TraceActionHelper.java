/*
 * Marshals the TraceAction enum as one CORBA long: write sends value(), read converts the long
 * with from_int, and insert and extract wrap those calls for Any values. type lazily creates the
 * three-label enum TypeCode and keeps it for later calls.
 */
package com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage;


/**
 * Marshalling routines for the IDL enum TraceAction.
 */
abstract public class TraceActionHelper
{
  private static String  _id = "IDL:TracePoint_ConfigM/TracePointDef/TraceAction:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TraceAction that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TraceAction extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    // Checked inside the synchronized method, so the TypeCode is built once and the same object is
    // returned afterwards.
    if (__typeCode == null)
    {
      // Three labels, so a TypeCode-driven decoder accepts ordinals 0 to 2: 0 is TP_START, 1
      // TP_STOP and 2 TP_MEM.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TraceActionHelper.id (), "TraceAction", new String[] { "TP_START", "TP_STOP", "TP_MEM" } );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TraceAction read (org.omg.CORBA.portable.InputStream istream)
  {
    return com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TraceAction.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.TraceAction value)
  {
    ostream.write_long (value.value ());
  }

}
