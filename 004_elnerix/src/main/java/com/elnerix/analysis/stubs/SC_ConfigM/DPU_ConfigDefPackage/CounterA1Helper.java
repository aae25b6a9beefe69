/*
 * Encodes and decodes CounterA1 as one long on a CORBA stream and packs it into or out of an Any.
 * insert depends on write and on the TypeCode from type(), which is created once and then reused.
 * extract and read share the same single-long decoding.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage;


/**
 * Marshalling routines for the IDL enum CounterA1.
 */
abstract public class CounterA1Helper
{
  private static String  _id = "IDL:SC_ConfigM/DPU_ConfigDef/CounterA1:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterA1 that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // The value is written to a scratch stream first and then read into the Any under type(), so
    // the Any ends up holding both the TypeCode and the content.
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterA1 extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Seven labels map to ordinals 0 through 6, with CA1_ERR last at 6.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterA1Helper.id (), "CounterA1", new String[] { "CA1_0", "CA1_1", "CA1_2", "CA1_3", "CA1_4", "CA1_5", "CA1_ERR" } );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterA1 read (org.omg.CORBA.portable.InputStream istream)
  {
    return com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterA1.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterA1 value)
  {
    // Only the integer from value() goes on the wire; read reverses it with from_int.
    ostream.write_long (value.value ());
  }

}
