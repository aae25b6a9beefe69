/*
 * Marshals the VTBTraceRec struct: write sends its eight members in a fixed order (two strings,
 * two addresses through AddressHelper, two 64-bit counters, then two more strings), and read
 * rebuilds a new record from the same sequence. type lazily builds the matching eight-member
 * struct TypeCode under a re-entry guard, and insert and extract move records through an Any using
 * that TypeCode. The member order in type, read and write must stay the same, since nothing on the
 * stream names the fields.
 */
package com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage;


/**
 * Marshalling routines for the IDL struct VTBTraceRec.
 */
abstract public class VTBTraceRecHelper
{
  private static String  _id = "IDL:DataObjM/VTBTrace_DataObjDef/VTBTraceRec:1.0";

  /**
   * The Any's type is set before writing, and read_value then copies the written bytes into the
   * Any under that same TypeCode.
   */
  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.VTBTraceRec that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.VTBTraceRec extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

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
          // Set while the members are being built; a call that re-enters type in that window
          // returns a recursive TypeCode for this repository ID instead of starting a second
          // build.
          if (__active)
          {
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [8];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          // Bound 0 creates an unbounded string TypeCode, the same kind used for all four string
          // members.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[0] = new org.omg.CORBA.StructMember (
            "tcodeStr",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[1] = new org.omg.CORBA.StructMember (
            "codeDesc",
            _tcOf_members0,
            null);
          _tcOf_members0 = com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.AddressHelper.type ();
          _members0[2] = new org.omg.CORBA.StructMember (
            "src",
            _tcOf_members0,
            null);
          _tcOf_members0 = com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.AddressHelper.type ();
          _members0[3] = new org.omg.CORBA.StructMember (
            "dest",
            _tcOf_members0,
            null);
          // tk_longlong matches the read_longlong and write_longlong calls used for cnt and
          // deltaCnt.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _members0[4] = new org.omg.CORBA.StructMember (
            "cnt",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _members0[5] = new org.omg.CORBA.StructMember (
            "deltaCnt",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[6] = new org.omg.CORBA.StructMember (
            "srcFileName",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[7] = new org.omg.CORBA.StructMember (
            "destFileName",
            _tcOf_members0,
            null);
          // Stored once; later calls go straight to the cached TypeCode through the outer null
          // check.
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.VTBTraceRecHelper.id (), "VTBTraceRec", _members0);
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

  public static com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.VTBTraceRec read (org.omg.CORBA.portable.InputStream istream)
  {
    // Layout example: tcodeStr and codeDesc come first, then src and dest as addresses, then cnt
    // and deltaCnt as 64-bit values, and finally the two file names.
    com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.VTBTraceRec value = new com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.VTBTraceRec ();
    value.tcodeStr = istream.read_string ();
    value.codeDesc = istream.read_string ();
    value.src = com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.AddressHelper.read (istream);
    value.dest = com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.AddressHelper.read (istream);
    value.cnt = istream.read_longlong ();
    value.deltaCnt = istream.read_longlong ();
    value.srcFileName = istream.read_string ();
    value.destFileName = istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.VTBTraceRec value)
  {
    // A null record throws NullPointerException before anything is written; each string is passed
    // to write_string as it stands.
    ostream.write_string (value.tcodeStr);
    ostream.write_string (value.codeDesc);
    com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.AddressHelper.write (ostream, value.src);
    com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.AddressHelper.write (ostream, value.dest);
    ostream.write_longlong (value.cnt);
    ostream.write_longlong (value.deltaCnt);
    ostream.write_string (value.srcFileName);
    ostream.write_string (value.destFileName);
  }

}
