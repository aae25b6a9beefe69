/*
 * Serializes CounterB0 as one long and restores it with from_int, both for plain streams and for
 * Any values. insert marshals through write and attaches the TypeCode from type(), which is cached
 * after its first construction. extract simply runs read over the Any's stream.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage;


/**
 * Marshalling routines for the IDL enum CounterB0.
 */
abstract public class CounterB0Helper
{
  private static String  _id = "IDL:SC_ConfigM/DPU_ConfigDef/CounterB0:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterB0 that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterB0 extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * The null check runs inside a synchronized method, so the TypeCode is created at most once.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // There are seven labels, with CB0_0 as ordinal 0 and CB0_ERR as ordinal 6.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterB0Helper.id (), "CounterB0", new String[] { "CB0_0", "CB0_1", "CB0_2", "CB0_3", "CB0_4", "CB0_5", "CB0_ERR" } );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterB0 read (org.omg.CORBA.portable.InputStream istream)
  {
    return com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterB0.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterB0 value)
  {
    // The value travels as exactly one long, and read consumes exactly one long.
    ostream.write_long (value.value ());
  }

}
