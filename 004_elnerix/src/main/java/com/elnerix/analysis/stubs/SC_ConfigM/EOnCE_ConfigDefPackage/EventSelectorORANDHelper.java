/*
 * Carries EventSelectorORAND across CORBA boundaries. write and read convert between the enum and
 * an IDL long, insert and extract reuse them on an Any, and type() describes the enum with its two
 * labels.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage;


/**
 * Marshalling routines for the IDL enum EventSelectorORAND.
 */
abstract public class EventSelectorORANDHelper
{
  private static String  _id = "IDL:SC_ConfigM/EOnCE_ConfigDef/EventSelectorORAND:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorORAND that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // The Any takes its value from the bytes just written and its TypeCode from type().
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorORAND extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // With labels OR and AND, the TypeCode gives OR ordinal 0 and AND ordinal 1, so a peer
      // decoding with it expects one of those two numbers.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorORANDHelper.id (), "EventSelectorORAND", new String[] { "OR", "AND" } );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorORAND read (org.omg.CORBA.portable.InputStream istream)
  {
    return com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorORAND.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorORAND value)
  {
    ostream.write_long (value.value ());
  }

}
