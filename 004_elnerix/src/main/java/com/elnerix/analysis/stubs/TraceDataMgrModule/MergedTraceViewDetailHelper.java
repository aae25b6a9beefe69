/*
 * Converts MergedTraceViewDetail structs to and from CORBA streams and Any values, and describes
 * the struct with a TypeCode. read, write and type must list the nine members in one order: long,
 * string, short, short, string, string, double, double, boolean. insert and extract are built on
 * write and read. type builds its TypeCode once and caches it in shared static state.
 */
package com.elnerix.analysis.stubs.TraceDataMgrModule;

// Merged Trace View
public abstract class MergedTraceViewDetailHelper
{
  /**
   * Repository ID returned by id() and embedded in the struct TypeCode.
   */
  private static String  _id = "IDL:TraceDataMgrModule/MergedTraceViewDetail:1.0";

  /**
   * Encodes the struct into a scratch output stream, then loads those bytes back into the Any
   * under this TypeCode. The Any therefore ends up holding an encoded copy, and later changes to
   * that do not reach it.
   */
  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.TraceDataMgrModule.MergedTraceViewDetail that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  /**
   * Decodes straight from the Any's stream. The Any's TypeCode is not compared first, so an Any
   * holding another type yields garbled fields or a stream error.
   */
  public static com.elnerix.analysis.stubs.TraceDataMgrModule.MergedTraceViewDetail extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  /**
   * Cached struct TypeCode. It stays null until the first call to type() and is reused after that.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Set only while the TypeCode is being assembled, so a nested call can detect the re-entry.
   */
  private static boolean __active = false;
  /**
   * Builds the TypeCode on first use under a lock on the class and a second lock on
   * TypeCode.class, rechecking null inside. Each member pairs a field name with a primitive
   * TypeCode or an unbounded string TypeCode.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          // A call that arrives again while __active is true gets a recursive TypeCode that refers
          // to the ID, not the half-built struct. Because Java locks are reentrant, only the
          // building thread can reach this.
          if (__active)
          {
            return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
          }
          __active = true;
          // Nine slots, one per field, in wire order. Index k here must describe the k-th value
          // that read and write transfer.
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [9];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[0] = new org.omg.CORBA.StructMember (
            "eventIndex",
            _tcOf_members0,
            null);
          // A bound of 0 means the string has no length limit.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[1] = new org.omg.CORBA.StructMember (
            "sourceTrace",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_short);
          _members0[2] = new org.omg.CORBA.StructMember (
            "sourceHandle",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_short);
          _members0[3] = new org.omg.CORBA.StructMember (
            "eventCategory",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[4] = new org.omg.CORBA.StructMember (
            "eventDesc",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[5] = new org.omg.CORBA.StructMember (
            "eventDetails",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[6] = new org.omg.CORBA.StructMember (
            "deltaTime",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_double);
          _members0[7] = new org.omg.CORBA.StructMember (
            "elapsedTime",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
          _members0[8] = new org.omg.CORBA.StructMember (
            "triggerOut",
            _tcOf_members0,
            null);
          // The struct TypeCode is published only after all nine members are filled, then the
          // re-entry flag is cleared.
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (com.elnerix.analysis.stubs.TraceDataMgrModule.MergedTraceViewDetailHelper.id (),"MergedTraceViewDetail",_members0);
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
   * Reads the fields in the fixed wire order into a new instance. Example: eventIndex takes the
   * first four-byte long and sourceTrace the string after it.
   */
  public static com.elnerix.analysis.stubs.TraceDataMgrModule.MergedTraceViewDetail read (org.omg.CORBA.portable.InputStream istream)
  {
    com.elnerix.analysis.stubs.TraceDataMgrModule.MergedTraceViewDetail value = new com.elnerix.analysis.stubs.TraceDataMgrModule.MergedTraceViewDetail ();
    value.eventIndex = istream.read_long ();
    value.sourceTrace = istream.read_string ();
    value.sourceHandle = istream.read_short ();
    value.eventCategory = istream.read_short ();
    value.eventDesc = istream.read_string ();
    value.eventDetails = istream.read_string ();
    value.deltaTime = istream.read_double ();
    value.elapsedTime = istream.read_double ();
    value.triggerOut = istream.read_boolean ();
    return value;
  }

  /**
   * Writes the fields in the same order read expects. A null value throws NullPointerException at
   * the first field access, before anything is written.
   */
  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.TraceDataMgrModule.MergedTraceViewDetail value)
  {
    ostream.write_long (value.eventIndex);
    ostream.write_string (value.sourceTrace);
    ostream.write_short (value.sourceHandle);
    ostream.write_short (value.eventCategory);
    ostream.write_string (value.eventDesc);
    ostream.write_string (value.eventDetails);
    ostream.write_double (value.deltaTime);
    ostream.write_double (value.elapsedTime);
    ostream.write_boolean (value.triggerOut);
  }

}
