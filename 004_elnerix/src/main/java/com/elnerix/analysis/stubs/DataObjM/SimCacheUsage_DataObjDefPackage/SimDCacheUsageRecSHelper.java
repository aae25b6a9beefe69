/*
 * Serializes SimDCacheUsageRecS records to CORBA streams and back, and describes them with a
 * struct TypeCode. read and write walk the eleven fields in one fixed order, three addresses and
 * then eight doubles, so any change to the fields must be made in read, write and type() together.
 * type() builds the TypeCode lazily under locks and uses __active to stop endless recursion if it
 * is re-entered mid-build. insert and extract wrap the same encoding for CORBA Any values.
 */
package com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage;

abstract public class SimDCacheUsageRecSHelper
{
  private static String  _id = "IDL:DataObjM/SimCacheUsage_DataObjDef/SimDCacheUsageRecS:1.0";

  /**
   * Encodes the record into the Any's own output stream, then reads it back into the Any with this
   * TypeCode; a null record fails with NullPointerException in write.
   */
  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimDCacheUsageRecS that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

 public static com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimDCacheUsageRecS extract (org.omg.CORBA.Any a)
  {
    // Does not check the Any's TypeCode; the Any must already hold this struct, or the fields are
    // decoded from the wrong data.
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * True only while the build below is running. A nested call to type() in that window gets a
   * recursive placeholder TypeCode for _id instead of recursing forever.
   */
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The outer check skips locking once the TypeCode is cached, and the inner check under the
      // TypeCode.class lock catches a build that finished while this call waited. The method is
      // also synchronized on the helper class, so that lock is held as well.
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          if (__active)
          {
            // Returns early without caching, leaving __typeCode null so the outer build still
            // completes and stores the real TypeCode.
            return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members = new org.omg.CORBA.StructMember [11];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          // Each address member takes three steps: octet, then an unbounded sequence of octets
          // (bound 0), then an alias named Address carrying AddressHelper's id, so it describes
          // the same Address type that read and write use.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_octet);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_sequence_tc (0, _tcOf_members0);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_alias_tc (com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.AddressHelper.id (), "Address", _tcOf_members0);
          _members[0] = new org.omg.CORBA.StructMember (
            "PC",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_octet);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_sequence_tc (0, _tcOf_members0);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_alias_tc (com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.AddressHelper.id (), "Address", _tcOf_members0);
          _members[1] = new org.omg.CORBA.StructMember (
            "physicalAddress",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_octet);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_sequence_tc (0, _tcOf_members0);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_alias_tc (com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.AddressHelper.id (), "Address", _tcOf_members0);
          _members[2] = new org.omg.CORBA.StructMember (
            "virtualAddress",
            _tcOf_members0,
            null);
          // The eight counters are plain doubles; their order here, members 3 to 10, must equal
          // the order used by read and write below.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members[3] = new org.omg.CORBA.StructMember (
            "readHit",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members[4] = new org.omg.CORBA.StructMember (
            "readMiss",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members[5] = new org.omg.CORBA.StructMember (
            "readPrefetchHit",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members[6] = new org.omg.CORBA.StructMember (
            "totalCacheReadCount",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members[7] = new org.omg.CORBA.StructMember (
            "writeHit",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members[8] = new org.omg.CORBA.StructMember (
            "writeMiss",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members[9] = new org.omg.CORBA.StructMember (
            "writePrefetchHit",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members[10] = new org.omg.CORBA.StructMember (
            "totalCacheWriteCount",
            _tcOf_members0,
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimDCacheUsageRecSHelper.id (), "SimDCacheUsageRecS", _members);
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

  /**
   * Starts from a default instance and overwrites every field in wire order: PC, physicalAddress
   * and virtualAddress through AddressHelper, then readHit to totalCacheWriteCount as doubles.
   */
  public static com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimDCacheUsageRecS read (org.omg.CORBA.portable.InputStream istream)
  {
    com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimDCacheUsageRecS value = new com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimDCacheUsageRecS ();
    value.PC = com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.AddressHelper.read (istream);
    value.physicalAddress = com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.AddressHelper.read (istream);
    value.virtualAddress = com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.AddressHelper.read (istream);
    value.readHit = istream.read_double ();
    value.readMiss = istream.read_double ();
    value.readPrefetchHit = istream.read_double ();
    value.totalCacheReadCount = istream.read_double ();
    value.writeHit = istream.read_double ();
    value.writeMiss = istream.read_double ();
    value.writePrefetchHit = istream.read_double ();
    value.totalCacheWriteCount = istream.read_double ();
    return value;
  }

  /**
   * Mirrors read exactly; the stream carries no field names, so reordering any line here or in
   * read misplaces every field after it.
   */
  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimDCacheUsageRecS value)
  {
    com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.AddressHelper.write (ostream, value.PC);
    com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.AddressHelper.write (ostream, value.physicalAddress);
    com.elnerix.analysis.stubs.DataObjM.DataObjDefPackage.AddressHelper.write (ostream, value.virtualAddress);
    ostream.write_double (value.readHit);
    ostream.write_double (value.readMiss);
    ostream.write_double (value.readPrefetchHit);
    ostream.write_double (value.totalCacheReadCount);
    ostream.write_double (value.writeHit);
    ostream.write_double (value.writeMiss);
    ostream.write_double (value.writePrefetchHit);
    ostream.write_double (value.totalCacheWriteCount);
  }

}
