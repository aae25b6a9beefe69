/*
 * Encodes and decodes EventTraceRec for CORBA. write and read move the nine fields one at a time
 * in a fixed order, insert and extract wrap those two calls around an Any, and type builds the
 * struct TypeCode for the same layout once and then caches it. The member order in type, read and
 * write must agree, or values land in the wrong fields.
 */
package com.elnerix.analysis.stubs.DataObjM.EventTrace_DataObjDefPackage;

abstract public class EventTraceRecHelper
{

  /**
   * Sets the Any's type before read_value so the bytes just written are decoded as this struct.
   */
  public static void insert (org.omg.CORBA.Any any, EventTraceRec that)
  {
    org.omg.CORBA.portable.OutputStream out = any.create_output_stream ();
    any.type (type ());
    write (out, that);
    any.read_value (out.create_input_stream (), type ());
  }

  /**
   * The Any's type is not compared with type(); its stream is simply read as an EventTraceRec in
   * field order.
   */
  public static EventTraceRec extract (org.omg.CORBA.Any any)
  {
    return read (any.create_input_stream ());
  }

  /**
   * Cached struct TypeCode; null until type() finishes a build.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * True only while type() is building, so a call that comes back into type() during the build
   * gets a recursive TypeCode instead of starting the build again.
   */
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    // The method already locks the helper class; the inner lock on TypeCode.class also serialises
    // this build with other helpers that take the same lock, such as
    // FunctionContextEventDetailHelper.
    if (__typeCode == null)
    {
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          if (__active)
          {
            // Reached only on re-entry from inside the build below; the recursive TypeCode refers
            // to this struct by _id.
            return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
          }
          __active = true;
          // Nine members, one per EventTraceRec field, in the same order read and write use.
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [9];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[0] = new org.omg.CORBA.StructMember (
            "eventIndex",
            _tcOf_members0,
            null);
          // A bound of 0 makes the string unbounded.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[1] = new org.omg.CORBA.StructMember (
            "eventDesc",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_octet);
          // Wraps the octet in the EventType alias, so the member is typed as EventType rather
          // than as a bare octet.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_alias_tc (EventTypeHelper.id (), "EventType", _tcOf_members0);
          _members0[2] = new org.omg.CORBA.StructMember (
            "type",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          // Same aliasing for subtype: a long under the EventSubType name.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_alias_tc (EventSubTypeHelper.id (), "EventSubType", _tcOf_members0);
          _members0[3] = new org.omg.CORBA.StructMember (
            "subtype",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_short);
          _members0[4] = new org.omg.CORBA.StructMember (
            "coreID",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[5] = new org.omg.CORBA.StructMember (
            "contextID",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[6] = new org.omg.CORBA.StructMember (
            "deltaTicks",
            _tcOf_members0,
            null);
          // elapsedTicks is the only 64-bit member, matching the longlong calls in read and write.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _members0[7] = new org.omg.CORBA.StructMember (
            "elapsedTicks",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
          _members0[8] = new org.omg.CORBA.StructMember (
            "triggerOut",
            _tcOf_members0,
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (EventTraceRecHelper.id (), "EventTraceRec", _members0);
          // Cleared only after __typeCode is set; if a step above throws, __active stays true and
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

  /**
   * Repository id used both for the struct TypeCode and for the recursive fallback in type().
   */
  private static String _id = "IDL:DataObjM/EventTrace_DataObjDef/EventTraceRec:1.0";

  /**
   * Reads long, string, octet, long, short, long, long, longlong, boolean, mirroring write;
   * swapping two calls would shift every field after them.
   */
  public static EventTraceRec read (org.omg.CORBA.portable.InputStream istream)
  {
    EventTraceRec value = new EventTraceRec ();
    value.eventIndex = istream.read_long ();
    value.eventDesc = istream.read_string ();
    value.type = istream.read_octet ();
    value.subtype = istream.read_long ();
    value.coreID = istream.read_short ();
    value.contextID = istream.read_long ();
    value.deltaTicks = istream.read_long ();
    value.elapsedTicks = istream.read_longlong ();
    value.triggerOut = istream.read_boolean ();
    return value;
  }

  /**
   * No null check is made on value or eventDesc here; each field goes straight to the stream in
   * the order read expects.
   */
  public static void write (org.omg.CORBA.portable.OutputStream ostream, EventTraceRec value)
  {
    ostream.write_long (value.eventIndex);
    ostream.write_string (value.eventDesc);
    ostream.write_octet (value.type);
    ostream.write_long (value.subtype);
    ostream.write_short (value.coreID);
    ostream.write_long (value.contextID);
    ostream.write_long (value.deltaTicks);
    ostream.write_longlong (value.elapsedTicks);
    ostream.write_boolean (value.triggerOut);
  }

}
