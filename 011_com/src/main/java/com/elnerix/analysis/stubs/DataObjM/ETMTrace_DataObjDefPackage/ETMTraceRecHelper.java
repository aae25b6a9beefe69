/*
 * Marshals the IDL struct ETMTraceRec: write and read move its fourteen fields in a fixed order
 * across a CORBA stream, insert and extract wrap that for Any values, and type() builds the struct
 * TypeCode describing the same fields. The member order in type(), read and write must be
 * identical, since the stream carries no field names and a mismatch shifts every later field. The
 * four address fields go through this package's AddressHelper, so each uses its length-prefixed
 * octet layout.
 */
package com.elnerix.analysis.stubs.DataObjM.ETMTrace_DataObjDefPackage;


/**
 * Marshalling routines for the IDL struct ETMTraceRec.
 */
abstract public class ETMTraceRecHelper
{
  private static String  _id = "IDL:DataObjM/ETMTrace_DataObjDef/ETMTraceRec:1.0";

  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.DataObjM.ETMTrace_DataObjDefPackage.ETMTraceRec that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.DataObjM.ETMTrace_DataObjDefPackage.ETMTraceRec extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Set while the struct TypeCode is being built; a nested call to type() from the same thread
   * during that time gets a recursive TypeCode by id instead of starting a second build.
   */
  private static boolean __active = false;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      // The lock on TypeCode.class, with a second null check, orders this build against other code
      // locking that class; the method itself is also synchronized on this helper.
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          if (__active)
          {
            // Only a re-entrant call on the building thread gets here, because other threads wait
            // on the synchronized method; none of the members built below refers back to
            // ETMTraceRec.
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          }
          __active = true;
          // Fourteen members in stream order: index, number, two strings, two 64-bit tick counts,
          // four Address values, then a file name and line for the instruction and for the target.
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [14];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          // tk_long is the 32-bit CORBA long, mapped to Java int.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[0] = new org.omg.CORBA.StructMember (
            "evtIdx",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[1] = new org.omg.CORBA.StructMember (
            "evtNum",
            _tcOf_members0,
            null);
          // A string TypeCode with bound 0 is unbounded.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[2] = new org.omg.CORBA.StructMember (
            "evtStr",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[3] = new org.omg.CORBA.StructMember (
            "evtDesc",
            _tcOf_members0,
            null);
          // tk_longlong is the 64-bit CORBA long long, mapped to Java long.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _members0[4] = new org.omg.CORBA.StructMember (
            "ticks",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _members0[5] = new org.omg.CORBA.StructMember (
            "deltaTicks",
            _tcOf_members0,
            null);
          // Reuses AddressHelper's cached alias, so all four address members share one TypeCode.
          _tcOf_members0 = com.elnerix.analysis.stubs.DataObjM.ETMTrace_DataObjDefPackage.AddressHelper.type ();
          _members0[6] = new org.omg.CORBA.StructMember (
            "dataAddr",
            _tcOf_members0,
            null);
          _tcOf_members0 = com.elnerix.analysis.stubs.DataObjM.ETMTrace_DataObjDefPackage.AddressHelper.type ();
          _members0[7] = new org.omg.CORBA.StructMember (
            "dataVal",
            _tcOf_members0,
            null);
          _tcOf_members0 = com.elnerix.analysis.stubs.DataObjM.ETMTrace_DataObjDefPackage.AddressHelper.type ();
          _members0[8] = new org.omg.CORBA.StructMember (
            "instAddr",
            _tcOf_members0,
            null);
          _tcOf_members0 = com.elnerix.analysis.stubs.DataObjM.ETMTrace_DataObjDefPackage.AddressHelper.type ();
          _members0[9] = new org.omg.CORBA.StructMember (
            "targAddr",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[10] = new org.omg.CORBA.StructMember (
            "instFileName",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[11] = new org.omg.CORBA.StructMember (
            "instLine",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[12] = new org.omg.CORBA.StructMember (
            "targFileName",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[13] = new org.omg.CORBA.StructMember (
            "targLine",
            _tcOf_members0,
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (com.elnerix.analysis.stubs.DataObjM.ETMTrace_DataObjDefPackage.ETMTraceRecHelper.id (), "ETMTraceRec", _members0);
          // Cleared once __typeCode is set, after which calls return the cached TypeCode.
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

  public static com.elnerix.analysis.stubs.DataObjM.ETMTrace_DataObjDefPackage.ETMTraceRec read (org.omg.CORBA.portable.InputStream istream)
  {
    com.elnerix.analysis.stubs.DataObjM.ETMTrace_DataObjDefPackage.ETMTraceRec value = new com.elnerix.analysis.stubs.DataObjM.ETMTrace_DataObjDefPackage.ETMTraceRec ();
    // Fields are read in exactly the order write emits them; evtStr, for example, comes right
    // after evtNum, with each string carrying its own length.
    value.evtIdx = istream.read_long ();
    value.evtNum = istream.read_long ();
    value.evtStr = istream.read_string ();
    value.evtDesc = istream.read_string ();
    value.ticks = istream.read_longlong ();
    value.deltaTicks = istream.read_longlong ();
    // Each address field is a length-prefixed octet array read by AddressHelper, so a record's
    // encoded size depends on the four array lengths.
    value.dataAddr = com.elnerix.analysis.stubs.DataObjM.ETMTrace_DataObjDefPackage.AddressHelper.read (istream);
    value.dataVal = com.elnerix.analysis.stubs.DataObjM.ETMTrace_DataObjDefPackage.AddressHelper.read (istream);
    value.instAddr = com.elnerix.analysis.stubs.DataObjM.ETMTrace_DataObjDefPackage.AddressHelper.read (istream);
    value.targAddr = com.elnerix.analysis.stubs.DataObjM.ETMTrace_DataObjDefPackage.AddressHelper.read (istream);
    value.instFileName = istream.read_string ();
    value.instLine = istream.read_long ();
    value.targFileName = istream.read_string ();
    value.targLine = istream.read_long ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.DataObjM.ETMTrace_DataObjDefPackage.ETMTraceRec value)
  {
    // Order here mirrors read and the member list in type(); adding or moving a field means
    // changing all three in step.
    ostream.write_long (value.evtIdx);
    ostream.write_long (value.evtNum);
    ostream.write_string (value.evtStr);
    ostream.write_string (value.evtDesc);
    // ticks and deltaTicks go out as 64-bit values, matching read_longlong in read.
    ostream.write_longlong (value.ticks);
    ostream.write_longlong (value.deltaTicks);
    com.elnerix.analysis.stubs.DataObjM.ETMTrace_DataObjDefPackage.AddressHelper.write (ostream, value.dataAddr);
    com.elnerix.analysis.stubs.DataObjM.ETMTrace_DataObjDefPackage.AddressHelper.write (ostream, value.dataVal);
    com.elnerix.analysis.stubs.DataObjM.ETMTrace_DataObjDefPackage.AddressHelper.write (ostream, value.instAddr);
    com.elnerix.analysis.stubs.DataObjM.ETMTrace_DataObjDefPackage.AddressHelper.write (ostream, value.targAddr);
    ostream.write_string (value.instFileName);
    ostream.write_long (value.instLine);
    ostream.write_string (value.targFileName);
    ostream.write_long (value.targLine);
  }

}
