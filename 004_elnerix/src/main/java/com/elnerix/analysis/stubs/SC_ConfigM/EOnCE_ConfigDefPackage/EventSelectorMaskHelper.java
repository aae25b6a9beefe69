/*
 * Serializes EventSelectorMask for CORBA: a value travels as one IDL long produced by value() and
 * rebuilt by from_int. type() publishes an enum TypeCode listing its sixteen labels.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage;


/**
 * Marshalling routines for the IDL enum EventSelectorMask.
 */
abstract public class EventSelectorMaskHelper
{
  private static String  _id = "IDL:SC_ConfigM/EOnCE_ConfigDef/EventSelectorMask:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMask that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMask extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Label order sets each ordinal in the TypeCode: EDCA0 is 0 and DEBUGEV is 15. Inserting,
      // removing or reordering labels changes how peers using this TypeCode decode a number.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMaskHelper.id (), "EventSelectorMask", new String[] { "EDCA0", "EDCA1", "EDCA2", "EDCA3", "EDCA4", "EDCA5", "EDCD", "EXT1", "EXT2", "COUNT", "EE0", "EE1", "EE2", "EE3", "EE4", "DEBUGEV" } );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMask read (org.omg.CORBA.portable.InputStream istream)
  {
    // The decoded long goes straight to from_int, and any mapping to a constant happens there.
    return com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMask.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.SC_ConfigM.EOnCE_ConfigDefPackage.EventSelectorMask value)
  {
    ostream.write_long (value.value ());
  }

}
