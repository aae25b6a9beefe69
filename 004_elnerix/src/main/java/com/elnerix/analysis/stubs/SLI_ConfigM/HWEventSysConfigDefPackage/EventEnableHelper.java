/*
 * Converts the EventEnable enum to and from CORBA streams and Any values as a single 32-bit
 * integer per value. type builds the enum TypeCode once under the class lock and caches it. insert
 * stores a value in an Any by writing it and reading the bytes back with that TypeCode, while
 * extract and read decode the integer through EventEnable.from_int.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM.HWEventSysConfigDefPackage;


/**
 * Marshalling routines for the IDL enum EventEnable.
 */
abstract public class EventEnableHelper
{
  private static String  _id = "IDL:SLI_ConfigM/HWEventSysConfigDef/EventEnable:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.SLI_ConfigM.HWEventSysConfigDefPackage.EventEnable that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.SLI_ConfigM.HWEventSysConfigDefPackage.EventEnable extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The five labels take positions 0 to 4 in this order, so EVENT1_AND_2 is 3; write sends
      // value() and read expects the same numbering.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (com.elnerix.analysis.stubs.SLI_ConfigM.HWEventSysConfigDefPackage.EventEnableHelper.id (), "EventEnable", new String[] { "DISABLE_EVENTS", "EVENT1_ONLY", "EVENT2_ONLY", "EVENT1_AND_2", "EVENT1_ON_EVENT2_OFF" } );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.SLI_ConfigM.HWEventSysConfigDefPackage.EventEnable read (org.omg.CORBA.portable.InputStream istream)
  {
    return com.elnerix.analysis.stubs.SLI_ConfigM.HWEventSysConfigDefPackage.EventEnable.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.SLI_ConfigM.HWEventSysConfigDefPackage.EventEnable value)
  {
    ostream.write_long (value.value ());
  }

}
