/*
 * Converts the cache-usage record SimPCacheUsageRecS to and from CORBA streams and Any values, and
 * describes its layout as a struct TypeCode. write and read move the six fields in one fixed
 * order: two Address byte sequences, then four doubles. insert and extract send Any values through
 * those same two methods. type() builds the TypeCode once, caches it in __typeCode and lists the
 * members in the same order, so any field change must be made in read, write and type() together
 * or the peer will misread the stream.
 */
package com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage;

public abstract class SimPCacheUsageRecSHelper
{
  /**
   * Repository id, used both as the struct TypeCode's id and as the key for a recursive TypeCode.
   */
  private static String _id = "IDL:DataObjM/SimCacheUsage_DataObjDef/SimPCacheUsageRecS:1.0";

  /**
   * Marshals that into a fresh output stream, then loads those bytes back into a through
   * read_value. The type is set first so the Any carries the struct TypeCode together with its
   * value.
   */
  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimPCacheUsageRecS that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  /**
   * Decodes straight from the Any's input stream; the shown code does not compare a.type() with
   * type() before reading.
   */
  public static com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimPCacheUsageRecS extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  /**
   * Cached TypeCode, null until the first call to type() finishes; __active is true only while
   * that first build is running.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;
  /**
   * Both the method lock and the TypeCode.class lock are held during the build. The inner null
   * check stops a thread that was waiting from building a second TypeCode.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          // a re-entrant call while the TypeCode is being built yields a recursive TypeCode
          if (__active)
          {
            return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
          }
          __active = true;
          // Six members, in the same order that read and write use on the stream.
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [6];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          // Each Address member is built in three steps: the octet primitive, an unbounded
          // sequence of it (bound 0), then an alias named Address under the DataObjDefPackage
          // AddressHelper id.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_octet);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_sequence_tc (0, _tcOf_members0);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_alias_tc (com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.AddressHelper.id (), "Address", _tcOf_members0);
          _members0[0] = new org.omg.CORBA.StructMember (
              "physicalAddress",
              _tcOf_members0,
              null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_octet);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_sequence_tc (0, _tcOf_members0);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_alias_tc (com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.AddressHelper.id (), "Address", _tcOf_members0);
          _members0[1] = new org.omg.CORBA.StructMember (
              "virtualAddress",
              _tcOf_members0,
              null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[2] = new org.omg.CORBA.StructMember (
              "readHit",
              _tcOf_members0,
              null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[3] = new org.omg.CORBA.StructMember (
              "readMiss",
              _tcOf_members0,
              null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[4] = new org.omg.CORBA.StructMember (
              "readPrefetchHit",
              _tcOf_members0,
              null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[5] = new org.omg.CORBA.StructMember (
              "totalCacheCount",
              _tcOf_members0,
              null);
          // __typeCode is assigned before __active is cleared, so every later call returns the
          // cached value and never reaches the recursive branch.
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimPCacheUsageRecSHelper.id (), "SimPCacheUsageRecS", _members0);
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

  public static com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimPCacheUsageRecS read (org.omg.CORBA.portable.InputStream istream)
  {
    // Fields are filled in stream order. AddressHelper.read consumes both address sequences before
    // the four doubles are read, so swapping any two lines shifts every later field.
    com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimPCacheUsageRecS value = new com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimPCacheUsageRecS ();
    value.physicalAddress = com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.AddressHelper.read (istream);
    value.virtualAddress = com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.AddressHelper.read (istream);
    value.readHit = istream.read_double ();
    value.readMiss = istream.read_double ();
    value.readPrefetchHit = istream.read_double ();
    value.totalCacheCount = istream.read_double ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimPCacheUsageRecS value)
  {
    // value must be non-null, since its fields are dereferenced here. Each double is written in
    // turn after both addresses.
    com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.AddressHelper.write (ostream, value.physicalAddress);
    com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.AddressHelper.write (ostream, value.virtualAddress);
    ostream.write_double (value.readHit);
    ostream.write_double (value.readMiss);
    ostream.write_double (value.readPrefetchHit);
    ostream.write_double (value.totalCacheCount);
  }

}
