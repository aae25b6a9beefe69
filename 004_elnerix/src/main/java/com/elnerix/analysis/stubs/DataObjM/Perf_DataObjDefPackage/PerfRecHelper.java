/*
 * Encodes the seven PerfRec fields as a CORBA struct in a fixed order: funcId, the three strings,
 * numCalls, then the two 64-bit tick counts. type describes the same members in the same order as
 * a struct TypeCode. read and write must keep that order, or each side misreads the other's bytes.
 * insert and extract route the encoding through an Any.
 */
package com.elnerix.analysis.stubs.DataObjM.Perf_DataObjDefPackage;


/**
 * Marshalling routines for the IDL struct PerfRec.
 */
abstract public class PerfRecHelper
{
  private static String  _id = "IDL:DataObjM/Perf_DataObjDef/PerfRec:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.DataObjM.Perf_DataObjDefPackage.PerfRec that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.DataObjM.Perf_DataObjDefPackage.PerfRec extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * True only while type is building the TypeCode, which lets a reentrant call during the build be
   * detected.
   */
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The second null check inside the TypeCode.class lock makes sure only one build happens,
      // even when another thread has just finished one.
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          if (__active)
          {
            // A reentrant request during the build gets a recursive reference to this id instead
            // of starting a second build and recursing without end.
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          }
          __active = true;
          // Java int fields map to IDL long and Java long fields to IDL long long; the string
          // TypeCode with bound 0 is unbounded.
          org.omg.CORBA.TypeCode _long = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          org.omg.CORBA.TypeCode _string = org.omg.CORBA.ORB.init ().create_string_tc (0);
          org.omg.CORBA.TypeCode _longlong = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          org.omg.CORBA.StructMember[] _members0 = {
            new org.omg.CORBA.StructMember ("funcId", _long, null),
            new org.omg.CORBA.StructMember ("funcShortName", _string, null),
            new org.omg.CORBA.StructMember ("funcLongName", _string, null),
            new org.omg.CORBA.StructMember ("callers", _string, null),
            new org.omg.CORBA.StructMember ("numCalls", _long, null),
            new org.omg.CORBA.StructMember ("hierTicks", _longlong, null),
            new org.omg.CORBA.StructMember ("selfTicks", _longlong, null) };
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (com.elnerix.analysis.stubs.DataObjM.Perf_DataObjDefPackage.PerfRecHelper.id (), "PerfRec", _members0);
          // Clearing the flag after the cached value is set means later calls take the plain
          // cached return path.
          __active = false;
        }
      }
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.DataObjM.Perf_DataObjDefPackage.PerfRec read (org.omg.CORBA.portable.InputStream istream)
  {
    com.elnerix.analysis.stubs.DataObjM.Perf_DataObjDefPackage.PerfRec value = new com.elnerix.analysis.stubs.DataObjM.Perf_DataObjDefPackage.PerfRec ();
    // Fields are read in exactly the order write emits them and the TypeCode lists them: long,
    // three strings, long, two long longs.
    value.funcId = istream.read_long ();
    value.funcShortName = istream.read_string ();
    value.funcLongName = istream.read_string ();
    value.callers = istream.read_string ();
    value.numCalls = istream.read_long ();
    value.hierTicks = istream.read_longlong ();
    value.selfTicks = istream.read_longlong ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.DataObjM.Perf_DataObjDefPackage.PerfRec value)
  {
    // Each int goes out as a 4-byte IDL long and each tick count as an 8-byte long long, mirroring
    // the reads above.
    ostream.write_long (value.funcId);
    ostream.write_string (value.funcShortName);
    ostream.write_string (value.funcLongName);
    ostream.write_string (value.callers);
    ostream.write_long (value.numCalls);
    ostream.write_longlong (value.hierTicks);
    ostream.write_longlong (value.selfTicks);
  }

}
