/*
 * Encodes and decodes the 14-field FunctionContextRec struct and builds its struct type code.
 * read, write and the member list in type() all walk the fields in one fixed order: ids and depth,
 * three strings, line number, a short, context id, two tick counts, two flags and an event index.
 * insert and extract apply the same routines to an Any, and type() caches its result after the
 * first build. Any field change must be made in all three places, in the same position.
 */
package com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage;


/**
 * Marshalling routines for the IDL struct FunctionContextRec.
 */
abstract public class FunctionContextRecHelper
{
  /**
   * Repository id that id() returns and that type() passes to create_struct_tc.
   */
  private static String  _id = "IDL:DataObjM/EventTrace_DataObjDef/FunctionContextRec:1.0";

  /**
   * Sets the Any's type, encodes the record into a stream from the Any, then loads those bytes
   * back into the Any under this type code.
   */
  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.FunctionContextRec that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  /**
   * Decodes the fields straight from the Any's stream, so the Any must hold this struct's
   * encoding.
   */
  public static com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.FunctionContextRec extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Guards against reentry while the struct code is being built. Java monitors are reentrant, so
   * only the building thread can reach the check below while the flag is set.
   */
  private static boolean __active = false;
  /**
   * After the code is cached, callers return it without entering the TypeCode.class lock. The
   * first build happens under both the class monitor and that shared lock.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          // When the flag is set, a recursive type code that refers back to _id is returned
          // instead of starting a second build.
          if (__active)
          {
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          }
          __active = true;
          // The array has room for exactly 14 members, one per field that read and write handle.
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [14];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[0] = new org.omg.CORBA.StructMember (
            "funcCallID",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[1] = new org.omg.CORBA.StructMember (
            "callStackDepth",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[2] = new org.omg.CORBA.StructMember (
            "funcID",
            _tcOf_members0,
            null);
          // Bound 0 makes each string member unbounded, so names of any length fit the type code.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[3] = new org.omg.CORBA.StructMember (
            "shortFuncName",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[4] = new org.omg.CORBA.StructMember (
            "longFuncName",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[5] = new org.omg.CORBA.StructMember (
            "filename",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[6] = new org.omg.CORBA.StructMember (
            "lineNo",
            _tcOf_members0,
            null);
          // coreID is the only IDL short here; it maps to a Java short, and write_short and
          // read_short carry it.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_short);
          _members0[7] = new org.omg.CORBA.StructMember (
            "coreID",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[8] = new org.omg.CORBA.StructMember (
            "contextID",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _members0[9] = new org.omg.CORBA.StructMember (
            "deltaTicks",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _members0[10] = new org.omg.CORBA.StructMember (
            "elapsedTicks",
            _tcOf_members0,
            null);
          // The two boolean members are one byte each on the wire.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
          _members0[11] = new org.omg.CORBA.StructMember (
            "preempted",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
          _members0[12] = new org.omg.CORBA.StructMember (
            "triggerOut",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[13] = new org.omg.CORBA.StructMember (
            "eventIndex",
            _tcOf_members0,
            null);
          // Member order here fixes the layout that the type code describes, so it must match read
          // and write exactly.
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.FunctionContextRecHelper.id (), "FunctionContextRec", _members0);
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

  public static com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.FunctionContextRec read (org.omg.CORBA.portable.InputStream istream)
  {
    com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.FunctionContextRec value = new com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.FunctionContextRec ();
    // The fixed-size fields add up to 3 × 4 + 4 + 2 + 4 + 2 × 8 + 2 × 1 + 4 = 44 bytes. The three
    // strings and any alignment padding come on top of that.
    value.funcCallID = istream.read_long ();
    value.callStackDepth = istream.read_long ();
    value.funcID = istream.read_long ();
    // Strings are read in the same position that write used: after funcID and before lineNo.
    value.shortFuncName = istream.read_string ();
    value.longFuncName = istream.read_string ();
    value.filename = istream.read_string ();
    value.lineNo = istream.read_long ();
    // This read must stay a short; reading a long here would shift every later field.
    value.coreID = istream.read_short ();
    value.contextID = istream.read_long ();
    value.deltaTicks = istream.read_longlong ();
    value.elapsedTicks = istream.read_longlong ();
    // Both flags are read back in order: preempted first, then triggerOut.
    value.preempted = istream.read_boolean ();
    value.triggerOut = istream.read_boolean ();
    value.eventIndex = istream.read_long ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage.FunctionContextRec value)
  {
    // A null record throws NullPointerException at this first field access.
    ostream.write_long (value.funcCallID);
    ostream.write_long (value.callStackDepth);
    ostream.write_long (value.funcID);
    ostream.write_string (value.shortFuncName);
    ostream.write_string (value.longFuncName);
    ostream.write_string (value.filename);
    ostream.write_long (value.lineNo);
    // Written as a short to match the member type, with the value taken from the Java short field.
    ostream.write_short (value.coreID);
    ostream.write_long (value.contextID);
    ostream.write_longlong (value.deltaTicks);
    ostream.write_longlong (value.elapsedTicks);
    ostream.write_boolean (value.preempted);
    ostream.write_boolean (value.triggerOut);
    ostream.write_long (value.eventIndex);
  }

}
