/*
 * Encodes and decodes an EdgeRec as its sixteen fields in fixed order, and describes that layout
 * as a struct TypeCode for use with org.omg.CORBA.Any. read and write are the two ends of the
 * encoding and must stay in step with each other and with the member list built in type(). insert
 * and extract route an Any through those same methods. type() builds the TypeCode once under two
 * locks, with a guard flag for re-entry, and then caches it.
 */
package com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDefPackage;


/**
 * Marshalling routines for the IDL struct EdgeRec.
 */
abstract public class EdgeRecHelper
{
  private static String  _id = "IDL:DataObjM/Edge_DataObjDef/EdgeRec:1.0";

  /**
   * Sets the Any's TypeCode first, then writes into a separate stream, then loads those bytes into
   * the Any with read_value; until that last call the Any holds no value.
   */
  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDefPackage.EdgeRec that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  /**
   * The Any's TypeCode is not compared with type() before reading, so the caller must know that
   * the Any holds an EdgeRec.
   */
  public static com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDefPackage.EdgeRec extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  /**
   * Cached struct TypeCode; it stays null until the first full build finishes.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * True only while the member list is being built, so a nested type() call made during that build
   * can be recognised.
   */
  private static boolean __active = false;
  /**
   * The static synchronized method locks EdgeRecHelper.class, so threads building the TypeCode for
   * the first time do it one at a time and later calls return the cached value.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          // Java locks are reentrant, so only the thread that is already building the TypeCode can
          // get here with the flag set; it gets a recursive placeholder for this id, which is
          // returned but not cached.
          if (__active)
          {
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          }
          __active = true;
          // The sixteen members must keep the same order as the fields in read and write, because
          // a receiver decodes by position.
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [16];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          // tk_long is 32 bits and matches the int fields; the fields sent as tk_long are
          // callerId, calleeId, callSite, callSiteLineNo and numCalls.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[0] = new org.omg.CORBA.StructMember (
            "callerId",
            _tcOf_members0,
            null);
          // Bound 0 makes the string unbounded; the four name fields and callSiteFile use this
          // type.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[1] = new org.omg.CORBA.StructMember (
            "callerShortName",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[2] = new org.omg.CORBA.StructMember (
            "callerLongName",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[3] = new org.omg.CORBA.StructMember (
            "calleeId",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[4] = new org.omg.CORBA.StructMember (
            "calleeShortName",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[5] = new org.omg.CORBA.StructMember (
            "calleeLongName",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[6] = new org.omg.CORBA.StructMember (
            "callSite",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[7] = new org.omg.CORBA.StructMember (
            "callSiteFile",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[8] = new org.omg.CORBA.StructMember (
            "callSiteLineNo",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[9] = new org.omg.CORBA.StructMember (
            "numCalls",
            _tcOf_members0,
            null);
          // tk_longlong is 64 bits and carries the three Java long tick fields.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _members0[10] = new org.omg.CORBA.StructMember (
            "hierTicks",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _members0[11] = new org.omg.CORBA.StructMember (
            "minHierTicks",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _members0[12] = new org.omg.CORBA.StructMember (
            "maxHierTicks",
            _tcOf_members0,
            null);
          // The last three members are tk_double and match the double fields.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[13] = new org.omg.CORBA.StructMember (
            "avgHierTicks",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[14] = new org.omg.CORBA.StructMember (
            "pctCallerTime",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[15] = new org.omg.CORBA.StructMember (
            "pctCalleeTime",
            _tcOf_members0,
            null);
          // The struct TypeCode takes the repository id and the name EdgeRec; the guard flag is
          // cleared only after it is stored.
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDefPackage.EdgeRecHelper.id (), "EdgeRec", _members0);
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

  public static com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDefPackage.EdgeRec read (org.omg.CORBA.portable.InputStream istream)
  {
    com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDefPackage.EdgeRec value = new com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDefPackage.EdgeRec ();
    // Each read must follow the order and width of write: 32-bit for int, 64-bit for long, IEEE
    // double for double, then CORBA strings.
    value.callerId = istream.read_long ();
    value.callerShortName = istream.read_string ();
    value.callerLongName = istream.read_string ();
    value.calleeId = istream.read_long ();
    value.calleeShortName = istream.read_string ();
    value.calleeLongName = istream.read_string ();
    value.callSite = istream.read_long ();
    value.callSiteFile = istream.read_string ();
    value.callSiteLineNo = istream.read_long ();
    value.numCalls = istream.read_long ();
    value.hierTicks = istream.read_longlong ();
    value.minHierTicks = istream.read_longlong ();
    value.maxHierTicks = istream.read_longlong ();
    value.avgHierTicks = istream.read_double ();
    value.pctCallerTime = istream.read_double ();
    value.pctCalleeTime = istream.read_double ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.DataObjM.Edge_DataObjDefPackage.EdgeRec value)
  {
    // value must not be null, because the first field access would throw NullPointerException
    // before anything is written.
    ostream.write_long (value.callerId);
    ostream.write_string (value.callerShortName);
    ostream.write_string (value.callerLongName);
    ostream.write_long (value.calleeId);
    ostream.write_string (value.calleeShortName);
    ostream.write_string (value.calleeLongName);
    ostream.write_long (value.callSite);
    ostream.write_string (value.callSiteFile);
    ostream.write_long (value.callSiteLineNo);
    ostream.write_long (value.numCalls);
    ostream.write_longlong (value.hierTicks);
    ostream.write_longlong (value.minHierTicks);
    ostream.write_longlong (value.maxHierTicks);
    ostream.write_double (value.avgHierTicks);
    ostream.write_double (value.pctCallerTime);
    ostream.write_double (value.pctCalleeTime);
  }

}
