/*
 * Encodes and decodes the TraceTriggerPosition enum on CORBA streams and provides its TypeCode.
 * Both directions use one long: write emits value(), and read converts the long back with
 * from_int. insert and extract apply the same two methods to an Any. type() lazily creates the
 * enum TypeCode under the class lock and keeps it in a static field for later calls.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefPackage;


/**
 * Marshalling routines for the IDL enum TraceTriggerPosition.
 */
abstract public class TraceTriggerPositionHelper
{
  private static String  _id = "IDL:SLI_ConfigM/SLI_Trace_ConfigDef/TraceTriggerPosition:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefPackage.TraceTriggerPosition that)
  {
    // Writing into a stream the Any created and then calling read_value leaves the Any holding
    // both the marshalled bytes and this TypeCode.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefPackage.TraceTriggerPosition extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The wire value is the index into this list: 0 is TRACE_TRIG_BEGINNING, 1 TRACE_TRIG_MIDDLE
      // and 2 TRACE_TRIG_END, so the order is part of the format.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefPackage.TraceTriggerPositionHelper.id (), "TraceTriggerPosition", new String[] { "TRACE_TRIG_BEGINNING", "TRACE_TRIG_MIDDLE", "TRACE_TRIG_END" } );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefPackage.TraceTriggerPosition read (org.omg.CORBA.portable.InputStream istream)
  {
    return com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefPackage.TraceTriggerPosition.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefPackage.TraceTriggerPosition value)
  {
    ostream.write_long (value.value ());
  }

}
