/*
 * Marshals VTBCodeRec structures: write sends the fourteen fields in declaration order as 32-bit
 * ints, 64-bit longs, one string and an address handled by AddressHelper. read rebuilds a new
 * record from the same sequence. type lazily builds the struct TypeCode describing the same
 * fourteen members, and insert and extract move a record through an Any using that TypeCode and
 * the read and write pair. The member order in type, read and write must stay identical, since the
 * stream carries no field names and a reorder in one would shift every later value.
 */
package com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage;


/**
 * Marshalling routines for the IDL struct VTBCodeRec.
 */
abstract public class VTBCodeRecHelper
{
  private static String  _id = "IDL:DataObjM/VTBTrace_DataObjDef/VTBCodeRec:1.0";

  /**
   * Writes the record into a new output stream obtained from the Any, then loads those bytes back
   * into the Any with read_value, so the Any holds both the value and this TypeCode.
   */
  public static void insert (org.omg.CORBA.Any a, com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.VTBCodeRec that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  /**
   * Reads straight from the Any's stream, so the Any is expected to hold a VTBCodeRec encoded as
   * insert encodes it.
   */
  public static com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.VTBCodeRec extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  /**
   * Marks that the TypeCode is being built, so a nested call to type during member building can be
   * detected.
   */
  private static boolean __active = false;
  /**
   * The method lock on this helper class and the inner lock on TypeCode.class are both held while
   * member TypeCodes are built, including during the call into AddressHelper.type.
   */
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      synchronized (org.omg.CORBA.TypeCode.class)
      {
        if (__typeCode == null)
        {
          // A call that re-enters type while this struct's TypeCode is still being built gets a
          // recursive placeholder for the repository ID instead of looping. Both locks are
          // re-entrant for the same thread, so this guard, not the locking, is what stops the
          // recursion.
          if (__active)
          {
            return org.omg.CORBA.ORB.init ().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [14];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          // IDL long maps to a 32-bit Java int and IDL long long maps to a 64-bit Java long,
          // matching the read_long and read_longlong calls used for these fields below.
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[0] = new org.omg.CORBA.StructMember (
            "type",
            _tcOf_members0,
            null);
          _tcOf_members0 = com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.AddressHelper.type ();
          _members0[1] = new org.omg.CORBA.StructMember (
            "pc",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[2] = new org.omg.CORBA.StructMember (
            "disassembly",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _members0[3] = new org.omg.CORBA.StructMember (
            "count",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _members0[4] = new org.omg.CORBA.StructMember (
            "codeSize",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[5] = new org.omg.CORBA.StructMember (
            "oceCyclesValid",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _members0[6] = new org.omg.CORBA.StructMember (
            "oceCycles",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[7] = new org.omg.CORBA.StructMember (
            "cntValid",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _members0[8] = new org.omg.CORBA.StructMember (
            "cnt1",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _members0[9] = new org.omg.CORBA.StructMember (
            "cnt2",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _members0[10] = new org.omg.CORBA.StructMember (
            "cnt3",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _members0[11] = new org.omg.CORBA.StructMember (
            "cnt4",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _members0[12] = new org.omg.CORBA.StructMember (
            "cnt5",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_longlong);
          _members0[13] = new org.omg.CORBA.StructMember (
            "cnt6",
            _tcOf_members0,
            null);
          // Builds the struct TypeCode from the 14 members under this helper's repository ID;
          // after that, the outer null check returns the cached instance.
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.VTBCodeRecHelper.id (), "VTBCodeRec", _members0);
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
   * Fields are read in exactly the order write emits them: type first as a 32-bit int, then pc
   * through AddressHelper, then disassembly as a string, and so on down to cnt6.
   */
  public static com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.VTBCodeRec read (org.omg.CORBA.portable.InputStream istream)
  {
    com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.VTBCodeRec value = new com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.VTBCodeRec ();
    value.type = istream.read_long ();
    value.pc = com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.AddressHelper.read (istream);
    value.disassembly = istream.read_string ();
    value.count = istream.read_longlong ();
    value.codeSize = istream.read_longlong ();
    value.oceCyclesValid = istream.read_long ();
    value.oceCycles = istream.read_longlong ();
    value.cntValid = istream.read_long ();
    value.cnt1 = istream.read_longlong ();
    value.cnt2 = istream.read_longlong ();
    value.cnt3 = istream.read_longlong ();
    value.cnt4 = istream.read_longlong ();
    value.cnt5 = istream.read_longlong ();
    value.cnt6 = istream.read_longlong ();
    return value;
  }

  /**
   * A null record throws NullPointerException at the first field access, before anything reaches
   * the stream; disassembly is passed to write_string as it stands.
   */
  public static void write (org.omg.CORBA.portable.OutputStream ostream, com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.VTBCodeRec value)
  {
    ostream.write_long (value.type);
    com.elnerix.analysis.stubs.DataObjM.VTBTrace_DataObjDefPackage.AddressHelper.write (ostream, value.pc);
    ostream.write_string (value.disassembly);
    ostream.write_longlong (value.count);
    ostream.write_longlong (value.codeSize);
    ostream.write_long (value.oceCyclesValid);
    ostream.write_longlong (value.oceCycles);
    ostream.write_long (value.cntValid);
    ostream.write_longlong (value.cnt1);
    ostream.write_longlong (value.cnt2);
    ostream.write_longlong (value.cnt3);
    ostream.write_longlong (value.cnt4);
    ostream.write_longlong (value.cnt5);
    ostream.write_longlong (value.cnt6);
  }

}
