/*
 * Marshals the DescriptionRec struct. On the wire it is a length-prefixed byte path, a double
 * lastModified, a boolean embedded and an AIdb value written by AIdbHelper. read and write must
 * keep this field order, and the member order built in type must match it. type builds the struct
 * TypeCode once. A static flag lets a call that comes back into type while the TypeCode is still
 * being built get a recursive placeholder instead of looping.
 */
package com.elnerix.analysis.stubs.IDBDef;


/**
 * Marshalling routines for the IDL struct DescriptionRec.
 */
abstract public class DescriptionRecHelper
{
  private static String  _id = "IDL:IDBDef/DescriptionRec:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.IDBDef.DescriptionRec that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.IDBDef.DescriptionRec extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Set while the struct TypeCode is under construction, so that a nested call to type during the
   * build can be detected.
   */
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The check is repeated under a lock on TypeCode.class, which is held in turn while the
      // struct TypeCode is built.
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          // Only a call that comes back in during the build sees the flag set, for example through
          // AIdbHelper.type. That call gets a recursive TypeCode that refers to this struct by id,
          // and the build is left to finish.
          if (__active)
          {
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [4];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          // path is declared as an unbounded sequence of octets. In Java that is byte[].
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_sequence_tc (0, org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_octet));
          _members0[0] = new org.omg.CORBA.StructMember (
            "path",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[1] = new org.omg.CORBA.StructMember (
            "lastModified",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
          _members0[2] = new org.omg.CORBA.StructMember (
            "embedded",
            _tcOf_members0,
            null);
          _tcOf_members0 = com.elnerix.analysis.stubs.IDBDef.AIdbHelper.type ();
          _members0[3] = new org.omg.CORBA.StructMember (
            "idb",
            _tcOf_members0,
            null);
          // The struct TypeCode is stored before the flag is cleared, so later calls return the
          // cached value.
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (com.elnerix.analysis.stubs.IDBDef.DescriptionRecHelper.id (), "DescriptionRec", _members0);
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

  public static com.elnerix.analysis.stubs.IDBDef.DescriptionRec read (org.omg.CORBA.portable.InputStream istream)
  {
    com.elnerix.analysis.stubs.IDBDef.DescriptionRec value = new com.elnerix.analysis.stubs.IDBDef.DescriptionRec ();
    // The octet count read here sizes path, and read_octet_array then fills exactly that many
    // bytes. A path of 4 bytes on the wire is the long 4 followed by 4 octets.
    int _len0 = istream.read_long ();
    value.path = new byte[_len0];
    istream.read_octet_array (value.path, 0, _len0);
    value.lastModified = istream.read_double ();
    value.embedded = istream.read_boolean ();
    // The idb field is read last because write sends it last. Changing the order on one side only
    // would misread every field after the change.
    value.idb = com.elnerix.analysis.stubs.IDBDef.AIdbHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.IDBDef.DescriptionRec value)
  {
    // path and idb must not be null. An empty path writes the count 0 and no octets.
    ostream.write_long (value.path.length);
    ostream.write_octet_array (value.path, 0, value.path.length);
    ostream.write_double (value.lastModified);
    ostream.write_boolean (value.embedded);
    com.elnerix.analysis.stubs.IDBDef.AIdbHelper.write (ostream, value.idb);
  }

}
