/*
 * Marshals the TraceStopCondition enum, which tells when tracing stops, and builds its TypeCode.
 * write sends the enum as a long taken from value(), and read passes that long to from_int. insert
 * fills an Any by writing through write and loading the result with read_value, extract reads an
 * Any's content back through read, and type() caches the TypeCode it creates on the first call.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefPackage;


/**
 * Marshalling routines for the IDL enum TraceStopCondition.
 */
abstract public class TraceStopConditionHelper
{
  private static String  _id = "IDL:SLI_ConfigM/SLI_Trace_ConfigDef/TraceStopCondition:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefPackage.TraceStopCondition that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefPackage.TraceStopCondition extract (org.omg.CORBA.Any a)
  {
    // The Any must hold a TraceStopCondition, inserted by insert or carrying the same TypeCode,
    // because its bytes are decoded as one without further checks.
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // A peer decodes the received long by its position in this list, so 1 means
      // TRACE_STOP_ON_TRIGGER; adding or reordering names changes what existing values mean.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefPackage.TraceStopConditionHelper.id (), "TraceStopCondition", new String[] { "TRACE_STOP_WHEN_FULL", "TRACE_STOP_ON_TRIGGER", "TRACE_STOP_ON_USER" } );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefPackage.TraceStopCondition read (org.omg.CORBA.portable.InputStream istream)
  {
    return com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefPackage.TraceStopCondition.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.SLI_ConfigM.SLI_Trace_ConfigDefPackage.TraceStopCondition value)
  {
    ostream.write_long (value.value ());
  }

}
