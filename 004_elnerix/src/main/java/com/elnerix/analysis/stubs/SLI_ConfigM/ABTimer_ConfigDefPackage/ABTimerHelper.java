/*
 * Converts ABTimer structs to and from CORBA streams and Any values, and describes them with a
 * TypeCode. write and read walk the nine fields in one fixed order, handing the status field to
 * ABTimerStatusHelper and the two event fields to EventExprHelper. insert and extract are built on
 * write and read. type() lazily builds and caches a struct TypeCode whose members list the same
 * fields in the same order.
 */
package com.elnerix.analysis.stubs.SLI_ConfigM.ABTimer_ConfigDefPackage;

/**
* id             - identifier of the timer
* status         - runtime status of the timer
* name           - user defined name of the timer
* startEvent     - description of the start event to be used
*                     to determine when to start the timer
* startEventDesc - user defined description of the start event
* stopEvent      - event that should cause the timer to stop
* stopEventDesc  - user defined description of the stop event
* timerTask      - function to be called when timer pops
* timerTaskDesc  - user defined description of the timer task
*/
abstract public class ABTimerHelper
{
  /**
   * Repository id, used both as the struct TypeCode's id and as the key for the recursive TypeCode
   * in type().
   */
  private static String  _id = "IDL:SLI_ConfigM/ABTimer_ConfigDef/ABTimer:1.0";

  public static void insert (org.omg.CORBA.Any a, ABTimer that)
  {
    // The value is first marshalled into a scratch stream taken from the Any. read_value then
    // loads that stream into the Any under the struct TypeCode, so the Any ends up holding the
    // encoded fields tagged with that type.
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static ABTimer extract (org.omg.CORBA.Any a)
  {
    // No TypeCode check is made here; the Any's content is decoded field by field exactly as read
    // does, whatever type the Any carries.
    return read (a.create_input_stream ());
  }

  /**
   * Cached TypeCode, built on the first call to type() and returned by every later call. __active
   * is set only while that build is running.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          // A call that re-enters type() while the build is still running gets a recursive
          // TypeCode for _id, instead of starting a second build that would never finish.
          if (__active)
          {
            return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
          }
          __active = true;
          // Nine members, one per ABTimer field, in the same order that read and write use.
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [9];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[0] = new org.omg.CORBA.StructMember (
            "id",
            _tcOf_members0,
            null);
          _tcOf_members0 = com.elnerix.analysis.stubs.SLI_ConfigM.ABTimer_ConfigDefPackage.ABTimerStatusHelper.type ();
          _members0[1] = new org.omg.CORBA.StructMember (
            "status",
            _tcOf_members0,
            null);
          // A bound of 0 gives an unbounded string TypeCode; the other four string members use the
          // same bound.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[2] = new org.omg.CORBA.StructMember (
            "name",
            _tcOf_members0,
            null);
          _tcOf_members0 = com.elnerix.analysis.stubs.EventSelectorDef.EventExprHelper.type ();
          _members0[3] = new org.omg.CORBA.StructMember (
            "startEvent",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[4] = new org.omg.CORBA.StructMember (
            "startEventDesc",
            _tcOf_members0,
            null);
          _tcOf_members0 = com.elnerix.analysis.stubs.EventSelectorDef.EventExprHelper.type ();
          _members0[5] = new org.omg.CORBA.StructMember (
            "stopEvent",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[6] = new org.omg.CORBA.StructMember (
            "stopEventDesc",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[7] = new org.omg.CORBA.StructMember (
            "timerTask",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[8] = new org.omg.CORBA.StructMember (
            "timerTaskDesc",
            _tcOf_members0,
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (com.elnerix.analysis.stubs.SLI_ConfigM.ABTimer_ConfigDefPackage.ABTimerHelper.id (), "ABTimer", _members0);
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

  public static ABTimer read (org.omg.CORBA.portable.InputStream istream)
  {
    ABTimer value = new ABTimer ();
    // An IDL long is 32 bits, which matches the Java int field. Fields are read in exactly the
    // order write emits them, so changing either method alone shifts every field that follows.
    value.id = istream.read_long ();
    value.status = com.elnerix.analysis.stubs.SLI_ConfigM.ABTimer_ConfigDefPackage.ABTimerStatusHelper.read (istream);
    value.name = istream.read_string ();
    value.startEvent = com.elnerix.analysis.stubs.EventSelectorDef.EventExprHelper.read (istream);
    value.startEventDesc = istream.read_string ();
    value.stopEvent = com.elnerix.analysis.stubs.EventSelectorDef.EventExprHelper.read (istream);
    value.stopEventDesc = istream.read_string ();
    value.timerTask = istream.read_string ();
    value.timerTaskDesc = istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, ABTimer value)
  {
    // Writes the sequence that read consumes: id, status, name, the start event and its
    // description, the stop event and its description, then the timer task and its description.
    ostream.write_long (value.id);
    com.elnerix.analysis.stubs.SLI_ConfigM.ABTimer_ConfigDefPackage.ABTimerStatusHelper.write (ostream, value.status);
    ostream.write_string (value.name);
    com.elnerix.analysis.stubs.EventSelectorDef.EventExprHelper.write (ostream, value.startEvent);
    ostream.write_string (value.startEventDesc);
    com.elnerix.analysis.stubs.EventSelectorDef.EventExprHelper.write (ostream, value.stopEvent);
    ostream.write_string (value.stopEventDesc);
    ostream.write_string (value.timerTask);
    ostream.write_string (value.timerTaskDesc);
  }

}
