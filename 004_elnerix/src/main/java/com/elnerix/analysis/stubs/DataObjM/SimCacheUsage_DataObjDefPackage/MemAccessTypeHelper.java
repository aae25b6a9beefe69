/*
 * Moves MemAccessType values between Java objects, CORBA streams and Any containers, encoding each
 * value as a single long. type() lazily builds one enum TypeCode, and the order of its labels
 * fixes the numbering. insert and extract both go through write and read.
 */
package com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage;


/**
 * Marshalling routines for the IDL enum MemAccessType.
 */
abstract public class MemAccessTypeHelper
{
  private static String  _id = "IDL:DataObjM/SimCacheUsage_DataObjDef/MemAccessType:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.MemAccessType that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.MemAccessType extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * synchronized, so that concurrent first callers build the TypeCode only once and then share the
   * cached instance.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Labels are listed in wire order: READ is 0, WRITE is 4 and WRITE_PREFETCH_HIT is 7.
      // Reordering them changes what every encoded value means.
      __typeCode = org.omg.CORBA.ORB.init ().create_enum_tc (com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.MemAccessTypeHelper.id (), "MemAccessType", new String[] { "READ", "READ_HIT", "READ_MISS", "READ_PREFETCH_HIT", "WRITE", "WRITE_HIT", "WRITE_MISS", "WRITE_PREFETCH_HIT" } );
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.MemAccessType read (org.omg.CORBA.portable.InputStream istream)
  {
    // The decoded long is passed unchanged to MemAccessType.from_int to get the constant.
    return com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.MemAccessType.from_int (istream.read_long ());
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.MemAccessType value)
  {
    ostream.write_long (value.value ());
  }

}
