/*
 * Converts MergedTraceViewDetail arrays to and from an unbounded sequence, leaving each element's
 * layout to MergedTraceViewDetailHelper, and wraps the result in an Any when asked. The TypeCode
 * is an alias over that sequence, built on first use and cached. The stub reads replies that carry
 * merged view details through read.
 */
package com.elnerix.analysis.stubs.TraceDataMgrModule;


/**
 * Marshalling routines for the IDL typedef MergedTraceViewDetailList.
 */
abstract public class MergedTraceViewDetailListHelper
{
  private static String  _id = "IDL:TraceDataMgrModule/MergedTraceViewDetailList:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.TraceDataMgrModule.MergedTraceViewDetail[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.TraceDataMgrModule.MergedTraceViewDetail[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The element TypeCode is fetched first and becomes the content type of the sequence. That
      // sequence code is then replaced by the alias that wraps it.
      __typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, com.elnerix.analysis.stubs.TraceDataMgrModule.MergedTraceViewDetailHelper.type ());
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (com.elnerix.analysis.stubs.TraceDataMgrModule.MergedTraceViewDetailListHelper.id (), "MergedTraceViewDetailList", __typeCode);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.TraceDataMgrModule.MergedTraceViewDetail[] read (org.omg.CORBA.portable.InputStream istream)
  {
    com.elnerix.analysis.stubs.TraceDataMgrModule.MergedTraceViewDetail[] value = null;
    int _len0 = istream.read_long ();
    // The array is sized from the incoming count before any element is read. A count of 4
    // allocates four slots, which the loop fills in stream order.
    value = new com.elnerix.analysis.stubs.TraceDataMgrModule.MergedTraceViewDetail[_len0];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
    {
      value[_o1] = com.elnerix.analysis.stubs.TraceDataMgrModule.MergedTraceViewDetailHelper.read (istream);
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.TraceDataMgrModule.MergedTraceViewDetail[] value)
  {
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
    {
      com.elnerix.analysis.stubs.TraceDataMgrModule.MergedTraceViewDetailHelper.write (ostream, value[_i0]);
    }
  }

}
