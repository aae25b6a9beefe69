/*
 * Marshals the MemoryDataCompareMode enum, which is sent on the wire as a single long. write emits
 * value(), read maps the long back through from_int, and insert and extract use the pair to move
 * values into and out of an Any. type builds and caches the enum TypeCode with eight labels.
 */
package com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage;


/**
 * Marshalling routines for the IDL enum MemoryDataCompareMode.
 */
abstract public class MemoryDataCompareModeHelper
{
  private static String  _id = "IDL:TracePoint_ConfigM/TracePointDef/MemoryDataCompareMode:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryDataCompareMode that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryDataCompareMode extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Label positions are the ordinals used by TypeCode-driven decoding, so for example 3 reads
      // as BYTE_0 and 7 as MDCM_INVALID.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryDataCompareModeHelper.id (), "MemoryDataCompareMode", new String[] { "LONGWORD", "WORD_0", "WORD_1", "BYTE_0", "BYTE_1", "BYTE_2", "BYTE_3", "MDCM_INVALID" } );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryDataCompareMode read (org.omg.CORBA.portable.InputStream istream)
  {
    return com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryDataCompareMode.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.TracePoint_ConfigM.TracePointDefPackage.MemoryDataCompareMode value)
  {
    // A null value throws NullPointerException here before anything is written.
    ostream.write_long (value.value ());
  }

}
