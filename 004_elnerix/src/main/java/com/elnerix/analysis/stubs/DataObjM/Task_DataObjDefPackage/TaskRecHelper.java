/*
 * Marshals the eight-field TaskRec struct to and from CDR streams and CORBA Any values, and
 * describes it with a struct TypeCode. read and write move the fields in one fixed order: a
 * string, two IDL longs, two long longs, a double, a long long and a double. That order must stay
 * the same in both methods, in the TypeCode member list and on the remote side. TaskRecListHelper
 * calls read, write and type once for each element of its sequence. type builds its TypeCode
 * lazily and caches it in a static field.
 */
package com.elnerix.analysis.stubs.DataObjM.Task_DataObjDefPackage;


/**
 * Marshalling routines for the IDL struct TaskRec.
 */
abstract public class TaskRecHelper
{
  private static String  _id = "IDL:DataObjM/Task_DataObjDef/TaskRec:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.DataObjM.Task_DataObjDefPackage.TaskRec that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.DataObjM.Task_DataObjDefPackage.TaskRec extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Set while the member list is being built, so that a re-entrant call to type can be recognised
   * during construction.
   */
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    // The null check is repeated inside the TypeCode.class lock. A TypeCode stored in the meantime
    // is then reused rather than built a second time.
    if (__typeCode == null)
    {
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          // A re-entrant call during construction gets a recursive TypeCode that refers to this
          // struct's repository ID, instead of starting another build.
          if (__active)
          {
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [8];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          // Bound 0 declares an unbounded string for taskName.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[0] = new org.omg.CORBA.StructMember (
            "taskName",
            _tcOf_members0,
            null);
          // IDL long is 32 bits and matches Java int. The tk_longlong members below match Java
          // long, and tk_double matches Java double.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[1] = new org.omg.CORBA.StructMember (
            "taskType",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[2] = new org.omg.CORBA.StructMember (
            "activations",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _members0[3] = new org.omg.CORBA.StructMember (
            "minTicks",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _members0[4] = new org.omg.CORBA.StructMember (
            "maxTicks",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[5] = new org.omg.CORBA.StructMember (
            "avgTicks",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _members0[6] = new org.omg.CORBA.StructMember (
            "totalTicks",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[7] = new org.omg.CORBA.StructMember (
            "pctTotalTime",
            _tcOf_members0,
            null);
          // __active is cleared only after the finished struct TypeCode has been stored, so the
          // recursive-placeholder branch can be taken only while the member list is under
          // construction.
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (com.elnerix.analysis.stubs.DataObjM.Task_DataObjDefPackage.TaskRecHelper.id (), "TaskRec", _members0);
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

  public static com.elnerix.analysis.stubs.DataObjM.Task_DataObjDefPackage.TaskRec read (org.omg.CORBA.portable.InputStream istream)
  {
    // Every field is overwritten in wire order, so none of the constructor defaults survives a
    // read that completes.
    com.elnerix.analysis.stubs.DataObjM.Task_DataObjDefPackage.TaskRec value = new com.elnerix.analysis.stubs.DataObjM.Task_DataObjDefPackage.TaskRec ();
    value.taskName = istream.read_string ();
    value.taskType = istream.read_long ();
    value.activations = istream.read_long ();
    value.minTicks = istream.read_longlong ();
    value.maxTicks = istream.read_longlong ();
    value.avgTicks = istream.read_double ();
    value.totalTicks = istream.read_longlong ();
    value.pctTotalTime = istream.read_double ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.DataObjM.Task_DataObjDefPackage.TaskRec value)
  {
    ostream.write_string (value.taskName);
    ostream.write_long (value.taskType);
    ostream.write_long (value.activations);
    ostream.write_longlong (value.minTicks);
    ostream.write_longlong (value.maxTicks);
    ostream.write_double (value.avgTicks);
    ostream.write_longlong (value.totalTicks);
    ostream.write_double (value.pctTotalTime);
  }

}
