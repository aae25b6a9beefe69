/*
 * Encodes and decodes FunctionContextEventDetail for CORBA. read and write move the six fields in
 * a fixed order, insert and extract wrap them around an Any, and type builds the matching struct
 * TypeCode once and caches it. Member order in type, read and write has to agree.
 */
package com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage;

abstract public class FunctionContextEventDetailHelper
{

  /**
   * The type is set on the Any before read_value so the written bytes are decoded as this struct.
   */
  public static void insert (org.omg.CORBA.Any any, FunctionContextEventDetail that)
  {
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    any.type (type ());
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }

  /**
   * Reads the Any's stream as this struct without comparing the Any's type with type().
   */
  public static FunctionContextEventDetail extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }

  /**
   * Cached TypeCode, null until the first build completes.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * True only during a build, so a re-entrant call gets a recursive TypeCode instead of building
   * again.
   */
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // Locks TypeCode.class on top of the synchronized method, serialising this build with other
      // helpers that use the same lock.
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          if (__active)
          {
            // Only taken on re-entry during the build; the recursive TypeCode points back to this
            // struct by _id.
            return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
          }
          __active = true;
          // Six members in field order, all plain longs or unbounded strings, with no aliases.
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [6];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[0] = new org.omg.CORBA.StructMember (
            "funcID",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[1] = new org.omg.CORBA.StructMember (
            "shortFuncName",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[2] = new org.omg.CORBA.StructMember (
            "longFuncName",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[3] = new org.omg.CORBA.StructMember (
            "filename",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[4] = new org.omg.CORBA.StructMember (
            "lineNo",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[5] = new org.omg.CORBA.StructMember (
            "eventIndex",
            _tcOf_members0,
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (FunctionContextEventDetailHelper.id (), "FunctionContextEventDetail", _members0);
          // Reset only after __typeCode is stored; if a step above throws, the flag stays true and
          // later calls take the recursive branch.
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

  private static String _id = "IDL:DataObjM/EventTrace_DataObjDef/FunctionContextEventDetail:1.0";

  /**
   * Reads long, three strings, long, long, the same sequence write uses; reordering either side
   * shifts every later field.
   */
  public static FunctionContextEventDetail read (org.omg.CORBA.portable.InputStream istream)
  {
    FunctionContextEventDetail value = new FunctionContextEventDetail ();
    value.funcID = istream.read_long ();
    value.shortFuncName = istream.read_string ();
    value.longFuncName = istream.read_string ();
    value.filename = istream.read_string ();
    value.lineNo = istream.read_long ();
    value.eventIndex = istream.read_long ();
    return value;
  }

  /**
   * Writes each field directly with no null checks on value or its three strings.
   */
  public static void write (org.omg.CORBA.portable.OutputStream ostream, FunctionContextEventDetail value)
  {
    ostream.write_long (value.funcID);
    ostream.write_string (value.shortFuncName);
    ostream.write_string (value.longFuncName);
    ostream.write_string (value.filename);
    ostream.write_long (value.lineNo);
    ostream.write_long (value.eventIndex);
  }

}
