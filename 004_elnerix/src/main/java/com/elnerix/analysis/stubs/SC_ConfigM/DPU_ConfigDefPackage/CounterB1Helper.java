/*
 * Provides the stream and Any marshalling for CounterB1, whose wire form is one long holding the
 * enum's integer. write and read form the core encoding, and insert and extract reuse them. type()
 * gives insert the enum TypeCode, built once and cached.
 */
package com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage;


/**
 * Marshalling routines for the IDL enum CounterB1.
 */
abstract public class CounterB1Helper
{
  private static String  _id = "IDL:SC_ConfigM/DPU_ConfigDef/CounterB1:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterB1 that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    // The bytes just written are loaded back under the enum TypeCode; this is the step that gives
    // the Any its value.
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterB1 extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // With seven labels in this order, CB1_3 is ordinal 3 and CB1_ERR is ordinal 6.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterB1Helper.id (), "CounterB1", new String[] { "CB1_0", "CB1_1", "CB1_2", "CB1_3", "CB1_4", "CB1_5", "CB1_ERR" } );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterB1 read (org.omg.CORBA.portable.InputStream istream)
  {
    // from_int turns the long read from the stream back into a CounterB1.
    return com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterB1.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.SC_ConfigM.DPU_ConfigDefPackage.CounterB1 value)
  {
    ostream.write_long (value.value ());
  }

}
