/*
 * Marshals an MCDCRecord struct as nine 32-bit integer fields in a fixed order, then a nested
 * OffsetLocationRec and a list of them, which are handed to their own helpers. read and write walk
 * the fields in the same order, and that order must also match the member order of the struct
 * TypeCode that type() builds once. insert and extract wrap the same encoding in an Any. While it
 * builds, type() pulls the member TypeCodes for the last two fields from OffsetLocationRecHelper
 * and OffsetLocationRecListHelper.
 */
package com.elnerix.analysis.stubs.IDBDef;


/**
 * Marshalling routines for the IDL struct MCDCRecord.
 */
abstract public class MCDCRecordHelper
{
  private static String  _id = "IDL:IDBDef/MCDCRecord:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.IDBDef.MCDCRecord that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.IDBDef.MCDCRecord extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * __active is true only while type() is assembling the struct TypeCode; a nested call into
   * type() on the same thread during that time gets a recursive TypeCode placeholder instead of
   * starting a second build.
   */
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // OffsetLocationRecHelper.type() takes this same TypeCode.class lock, which this thread
      // already holds; Java monitors are reentrant, so the nested call for member 9 goes ahead
      // without blocking.
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          if (__active)
          {
            // The placeholder is returned without being cached, which leaves __typeCode null so
            // the outer call that set __active still finishes and stores the full TypeCode.
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          }
          __active = true;
          // There are eleven members: indices 0 to 8 are the integer fields, 9 is contextLoc and
          // 10 is conditions, the same order read and write use on the stream.
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [11];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[0] = new org.omg.CORBA.StructMember (
            "covnum",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[1] = new org.omg.CORBA.StructMember (
            "basefilenum",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[2] = new org.omg.CORBA.StructMember (
            "funcnum",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[3] = new org.omg.CORBA.StructMember (
            "type",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[4] = new org.omg.CORBA.StructMember (
            "firstline",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[5] = new org.omg.CORBA.StructMember (
            "lastline",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[6] = new org.omg.CORBA.StructMember (
            "fileoffset",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[7] = new org.omg.CORBA.StructMember (
            "width",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[8] = new org.omg.CORBA.StructMember (
            "n_choices_expr_idx",
            _tcOf_members0,
            null);
          // The nested member TypeCodes come from their helpers, so a layout change in
          // OffsetLocationRec shows up here without editing this list.
          _tcOf_members0 = com.elnerix.analysis.stubs.IDBDef.OffsetLocationRecHelper.type ();
          _members0[9] = new org.omg.CORBA.StructMember (
            "contextLoc",
            _tcOf_members0,
            null);
          _tcOf_members0 = com.elnerix.analysis.stubs.IDBDef.OffsetLocationRecListHelper.type ();
          _members0[10] = new org.omg.CORBA.StructMember (
            "conditions",
            _tcOf_members0,
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (com.elnerix.analysis.stubs.IDBDef.MCDCRecordHelper.id (), "MCDCRecord", _members0);
          // __active is cleared only after __typeCode is stored, so every later call skips both
          // branches and returns the cached TypeCode.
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

  public static com.elnerix.analysis.stubs.IDBDef.MCDCRecord read (org.omg.CORBA.portable.InputStream istream)
  {
    com.elnerix.analysis.stubs.IDBDef.MCDCRecord value = new com.elnerix.analysis.stubs.IDBDef.MCDCRecord ();
    // The stream carries no field names, only values in order, so reading type before funcnum, for
    // example, would silently swap their values.
    value.covnum = istream.read_long ();
    value.basefilenum = istream.read_long ();
    value.funcnum = istream.read_long ();
    value.type = istream.read_long ();
    value.firstline = istream.read_long ();
    value.lastline = istream.read_long ();
    value.fileoffset = istream.read_long ();
    value.width = istream.read_long ();
    value.n_choices_expr_idx = istream.read_long ();
    // contextLoc takes four integers and conditions a count plus four integers per entry, so a
    // record is 14 + 4n integers for n conditions; with two conditions, 22.
    value.contextLoc = com.elnerix.analysis.stubs.IDBDef.OffsetLocationRecHelper.read (istream);
    value.conditions = com.elnerix.analysis.stubs.IDBDef.OffsetLocationRecListHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.IDBDef.MCDCRecord value)
  {
    ostream.write_long (value.covnum);
    ostream.write_long (value.basefilenum);
    ostream.write_long (value.funcnum);
    ostream.write_long (value.type);
    ostream.write_long (value.firstline);
    ostream.write_long (value.lastline);
    ostream.write_long (value.fileoffset);
    ostream.write_long (value.width);
    ostream.write_long (value.n_choices_expr_idx);
    // contextLoc and conditions must be non-null, because the nested writers read their fields and
    // length directly and would throw NullPointerException.
    com.elnerix.analysis.stubs.IDBDef.OffsetLocationRecHelper.write (ostream, value.contextLoc);
    com.elnerix.analysis.stubs.IDBDef.OffsetLocationRecListHelper.write (ostream, value.conditions);
  }

}
