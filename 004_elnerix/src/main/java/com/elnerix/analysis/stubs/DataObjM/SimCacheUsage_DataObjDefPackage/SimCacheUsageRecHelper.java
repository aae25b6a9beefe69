/*
 * Encodes and decodes SimCacheUsageRec unions on CORBA streams and builds their TypeCode. read
 * takes a CacheType tag first and then only the branch that tag selects; write emits the tag and
 * then the matching branch, so the two must keep the same case codes. insert and extract move a
 * value into and out of a CORBA Any by passing it through a stream. type() builds the union
 * TypeCode lazily and caches it.
 */
package com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage;

abstract public class SimCacheUsageRecHelper
{
  private static String  _id = "IDL:DataObjM/SimCacheUsage_DataObjDef/SimCacheUsageRec:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimCacheUsageRec that)
  {
    // Serializes the value into a fresh output stream first, then loads the Any from that stream's
    // input side together with the TypeCode, so the Any holds the encoded form rather than the
    // Java object.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

 public static com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimCacheUsageRec extract (org.omg.CORBA.Any a)
  {
    // Decodes straight from the Any's stream without comparing its TypeCode with type(), so the
    // caller must make sure the Any holds this union.
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Builds the TypeCode once and caches it in __typeCode; the method is synchronized, so
   * concurrent first calls cannot build it twice.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      org.omg.CORBA.TypeCode _disTypeCode = null;
      _disTypeCode = com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.CacheTypeHelper.type ();
      org.omg.CORBA.UnionMember[] _members = new org.omg.CORBA.UnionMember [2];
      org.omg.CORBA.TypeCode _tcOf_members0 = null;
      org.omg.CORBA.Any any = org.omg.CORBA.ORB.init ().create_any ();
      // Each member's label is a CacheType stored in an Any: PROGR selects pCacheUsageRec here,
      // and below DATA selects dCacheUsageRec. With no default member, other tag values carry no
      // branch.
      com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.CacheTypeHelper.insert (any, com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.CacheType.PROGR);
      _tcOf_members0 = com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimPCacheUsageRecSHelper.type ();
      _members[0] = new org.omg.CORBA.UnionMember (
        "pCacheUsageRec",
        any,
        _tcOf_members0,
        null);
      // A new Any is needed for the second label because _members[0] already refers to the first
      // one.
      any = org.omg.CORBA.ORB.init ().create_any ();
      com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.CacheTypeHelper.insert (any, com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.CacheType.DATA);
      _tcOf_members0 = com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimDCacheUsageRecSHelper.type ();
      _members[1] = new org.omg.CORBA.UnionMember (
        "dCacheUsageRec",
        any,
        _tcOf_members0,
        null);
      __typeCode = org.omg.CORBA.ORB.init ().create_union_tc (id (), "SimCacheUsageRec", _disTypeCode, _members);
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  /**
   * Reads the tag and branches on its int code. Code 0 reads a program record through the
   * one-argument setter, which sets the tag to PROGR; code 1 reads a data record and sets DATA.
   * Any other code reads nothing more and stores the tag through _default(disc).
   */
  public static com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimCacheUsageRec read (org.omg.CORBA.portable.InputStream istream)
  {
    com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimCacheUsageRec new_one = new com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimCacheUsageRec ();
    com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.CacheType disc = null;
    disc = com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.CacheTypeHelper.read (istream);
    switch (disc.value ())
    {
      case 0 :
        {
          com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimPCacheUsageRecS _pCacheUsageRec = null;
          _pCacheUsageRec = com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimPCacheUsageRecSHelper.read (istream);
          new_one.pCacheUsageRec (_pCacheUsageRec);
          break;
        }
      case 1 :
        {
          com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimDCacheUsageRecS _dCacheUsageRec = null;
          _dCacheUsageRec = com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimDCacheUsageRecSHelper.read (istream);
          new_one.dCacheUsageRec (_dCacheUsageRec);
          break;
        }
      default:
        new_one._default (disc);
        break;
    }
    return new_one;
  }

  /**
   * Throws BAD_OPERATION if the union was never set, because discriminator() checks that first.
   * For tags other than 0 or 1 only the tag is written, which matches read stopping after the tag.
   */
  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimCacheUsageRec value)
  {
    com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.CacheTypeHelper.write (ostream, value.discriminator ());
    switch (value.discriminator ().value ())
    {
      case 0 :
        // pCacheUsageRec() checks the tag again, so this case writes a record only when the tag is
        // PROGR.
        com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimPCacheUsageRecSHelper.write (ostream, value.pCacheUsageRec ());
        break;
      case 1 :
        com.elnerix.analysis.stubs.DataObjM.SimCacheUsage_DataObjDefPackage.SimDCacheUsageRecSHelper.write (ostream, value.dCacheUsageRec ());
        break;
    }
  }

}
