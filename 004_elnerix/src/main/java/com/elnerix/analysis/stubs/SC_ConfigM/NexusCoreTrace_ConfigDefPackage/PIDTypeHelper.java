/*
 * Marshals PIDType, an alias of IDL short stored as a Java short, through streams and Any
 * containers. type() wraps the primitive short TypeCode in a named alias.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage;


/**
 * Marshalling routines for the IDL typedef PIDType.
 */
abstract public class PIDTypeHelper
{
  private static String  _id = "IDL:SC_ConfigM/NexusCoreTrace_ConfigDef/PIDType:1.0";

  public static void insert (org.omg.CORBA.Any a, short that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static short extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The alias TypeCode is built around the primitive one, and the field holds the primitive
      // only until the next line, within the class lock.
      __typeCode = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_short);
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (com.elnerix.analysis.stubs.SC_ConfigM.NexusCoreTrace_ConfigDefPackage.PIDTypeHelper.id (), "PIDType", __typeCode);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static short read (org.omg.CORBA.portable.InputStream istream)
  {
    // read_short always replaces the zero start value; if the stream fails, an exception leaves
    // without returning it.
    short value = 0;
    value = istream.read_short ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, short value)
  {
    ostream.write_short (value);
  }

}
