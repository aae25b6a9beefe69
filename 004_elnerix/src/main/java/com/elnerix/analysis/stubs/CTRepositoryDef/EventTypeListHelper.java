/*
 * Converts arrays of EventTypeMap to and from CORBA streams and Any values, described by an alias
 * TypeCode wrapped around an unbounded sequence of EventTypeMap. write emits the array length as a
 * CDR long and then each element through EventTypeMapHelper, and read consumes them in exactly
 * that order. insert and extract carry Any values through the same write and read pair. type
 * builds the TypeCode lazily on first use and caches it in a static field.
 */
package com.elnerix.analysis.stubs.CTRepositoryDef;


/**
 * Marshalling routines for the IDL typedef EventTypeList.
 */
abstract public class EventTypeListHelper
{
  private static String  _id = "IDL:CTRepositoryDef/EventTypeList:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.CTRepositoryDef.EventTypeMap[] that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    // The Any's type is set before read_value, which then loads the freshly encoded bytes under
    // that same TypeCode so the value and its description agree.
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.CTRepositoryDef.EventTypeMap[] extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // A bound of 0 makes the sequence unbounded; the element TypeCode is obtained from
      // EventTypeMapHelper, which caches its own.
      __typeCode = org.omg.CORBA.ORB.init ().create_sequence_tc (0, com.elnerix.analysis.stubs.CTRepositoryDef.EventTypeMapHelper.type ());
      // The alias wrapper carries the EventTypeList repository id and name, so a receiver sees the
      // typedef rather than an anonymous sequence.
      __typeCode = org.omg.CORBA.ORB.init ().create_alias_tc (com.elnerix.analysis.stubs.CTRepositoryDef.EventTypeListHelper.id (), "EventTypeList", __typeCode);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.CTRepositoryDef.EventTypeMap[] read (org.omg.CORBA.portable.InputStream istream)
  {
    com.elnerix.analysis.stubs.CTRepositoryDef.EventTypeMap[] value = null;
    // The length prefix sizes the array directly: a prefix of 2 allocates two slots and reads two
    // structs, and a negative prefix makes the allocation throw NegativeArraySizeException.
    int _len0 = istream.read_long ();
    value = new com.elnerix.analysis.stubs.CTRepositoryDef.EventTypeMap[_len0];
    for (int _o1 = 0;_o1 < value.length; ++_o1)
    {
      value[_o1] = com.elnerix.analysis.stubs.CTRepositoryDef.EventTypeMapHelper.read (istream);
    }
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.CTRepositoryDef.EventTypeMap[] value)
  {
    // The length must come first because read relies on it to know how many elements follow; a
    // null array throws NullPointerException here.
    ostream.write_long (value.length);
    for (int _i0 = 0;_i0 < value.length; ++_i0)
    {
      com.elnerix.analysis.stubs.CTRepositoryDef.EventTypeMapHelper.write (ostream, value[_i0]);
    }
  }

}
