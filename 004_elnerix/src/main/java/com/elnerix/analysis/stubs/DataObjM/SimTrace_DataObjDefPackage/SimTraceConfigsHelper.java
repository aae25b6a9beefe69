/*
 * Converts SimTraceConfigs to and from CORBA streams and Any values, and supplies its struct
 * TypeCode. read and write move vba first, through SimTrace_DataObjDefPackage.AddressHelper, then
 * the eight shorts in declaration order. insert and extract reuse those two methods for Any
 * values. type() builds the TypeCode once, caches it and lists the nine members in the same order,
 * so adding, removing or reordering a field means changing read, write and type() alike.
 */
package com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage;

public abstract class SimTraceConfigsHelper
{
  /**
   * Repository id shared by the struct TypeCode and by the recursive TypeCode returned during a
   * nested build.
   */
  private static String _id = "IDL:DataObjM/SimTrace_DataObjDef/SimTraceConfigs:1.0";

  /**
   * Writes that into a scratch stream obtained from a, then has a read the bytes back under
   * type(). Setting the type before read_value keeps the Any's TypeCode and contents in step.
   */
  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.SimTraceConfigs that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  /**
   * Decodes straight from the Any's stream; the shown code does not check a.type() first.
   */
  public static com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.SimTraceConfigs extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  /**
   * Null until type() completes its first build; __active is true only while that build runs.
   */
  private static org.omg.CORBA.TypeCode __typeCode = null;
  private static boolean __active = false;
  /**
   * The synchronized method and the TypeCode.class block both guard the build. The inner null
   * check stops a thread that was waiting from building again.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          // a re-entrant call while the TypeCode is being built yields a recursive TypeCode
          if (__active)
          {
            return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
          }
          __active = true;
          // Nine slots, vba and then the eight shorts, matching the stream order.
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [9];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          // vba's TypeCode is an unbounded octet sequence (bound 0) aliased as Address under the
          // SimTrace AddressHelper id.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_octet);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_sequence_tc (0, _tcOf_members0);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_alias_tc (com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.AddressHelper.id (), "Address", _tcOf_members0);
          _members0[0] = new org.omg.CORBA.StructMember (
            "vba",
            _tcOf_members0,
            null);
          // Each short member gets its own tk_short primitive TypeCode.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_short);
          _members0[1] = new org.omg.CORBA.StructMember (
            "separateISR",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_short);
          _members0[2] = new org.omg.CORBA.StructMember (
            "excludeLibs",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_short);
          _members0[3] = new org.omg.CORBA.StructMember (
            "measureCache",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_short);
          _members0[4] = new org.omg.CORBA.StructMember (
            "measureMemAccess",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_short);
          _members0[5] = new org.omg.CORBA.StructMember (
            "measureBTB",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_short);
          _members0[6] = new org.omg.CORBA.StructMember (
            "measureStalls",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_short);
          _members0[7] = new org.omg.CORBA.StructMember (
            "aluagu",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_short);
          _members0[8] = new org.omg.CORBA.StructMember (
            "macmpy",
            _tcOf_members0,
            null);
          // __typeCode is set before __active is cleared, so every later call takes the cached
          // path.
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.SimTraceConfigsHelper.id (), "SimTraceConfigs", _members0);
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

  public static com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.SimTraceConfigs read (org.omg.CORBA.portable.InputStream istream)
  {
    // Fields are read in exactly the order write emits them. The shorts are positional, so reading
    // excludeLibs after measureCache would give each field the other's value.
    com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.SimTraceConfigs value = new com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.SimTraceConfigs ();
    value.vba = com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.AddressHelper.read (istream);
    value.separateISR = istream.read_short ();
    value.excludeLibs = istream.read_short ();
    value.measureCache = istream.read_short ();
    value.measureMemAccess = istream.read_short ();
    value.measureBTB = istream.read_short ();
    value.measureStalls = istream.read_short ();
    value.aluagu = istream.read_short ();
    value.macmpy = istream.read_short ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.SimTraceConfigs value)
  {
    // value must not be null, since its fields are read here directly. vba goes first, then each
    // short in turn.
    com.elnerix.analysis.stubs.DataObjM.SimTrace_DataObjDefPackage.AddressHelper.write (ostream, value.vba);
    ostream.write_short (value.separateISR);
    ostream.write_short (value.excludeLibs);
    ostream.write_short (value.measureCache);
    ostream.write_short (value.measureMemAccess);
    ostream.write_short (value.measureBTB);
    ostream.write_short (value.measureStalls);
    ostream.write_short (value.aluagu);
    ostream.write_short (value.macmpy);
  }

}
