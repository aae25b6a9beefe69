/* Stand-in for the debugger engine's IDL-generated CORBA types (module hwdiag), generated from stubs/cwdbg/idl/cwdbg.idl. */
package hwdiag;

abstract public class MemoryTestSettingsHelper
{
  private static String  _id = "IDL:hwdiag/MemoryTestSettings:1.0";

  public static void insert (org.omg.CORBA.Any a, hwdiag.MemoryTestSettings that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static hwdiag.MemoryTestSettings extract (org.omg.CORBA.Any a)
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
          if (__active)
          {
            return org.omg.CORBA.ORB.init().create_recursive_tc ( _id );
          }
          __active = true;
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [9];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
          _members0[0] = new org.omg.CORBA.StructMember (
            "m_runWalkingOnes",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
          _members0[1] = new org.omg.CORBA.StructMember (
            "m_runAddress",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
          _members0[2] = new org.omg.CORBA.StructMember (
            "m_runBusNoise",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
          _members0[3] = new org.omg.CORBA.StructMember (
            "m_useTargetCPU",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ulonglong);
          _members0[4] = new org.omg.CORBA.StructMember (
            "m_targetScratchMemStart",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ulonglong);
          _members0[5] = new org.omg.CORBA.StructMember (
            "m_targetScratchMemEnd",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ulonglong);
          _members0[6] = new org.omg.CORBA.StructMember (
            "m_addressOffset",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_long);
          _members0[7] = new org.omg.CORBA.StructMember (
            "m_passes",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
          _members0[8] = new org.omg.CORBA.StructMember (
            "m_dirty",
            _tcOf_members0,
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (hwdiag.MemoryTestSettingsHelper.id (), "MemoryTestSettings", _members0);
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

  public static hwdiag.MemoryTestSettings read (org.omg.CORBA.portable.InputStream istream)
  {
    hwdiag.MemoryTestSettings value = new hwdiag.MemoryTestSettings ();
    value.m_runWalkingOnes = istream.read_boolean ();
    value.m_runAddress = istream.read_boolean ();
    value.m_runBusNoise = istream.read_boolean ();
    value.m_useTargetCPU = istream.read_boolean ();
    value.m_targetScratchMemStart = istream.read_ulonglong ();
    value.m_targetScratchMemEnd = istream.read_ulonglong ();
    value.m_addressOffset = istream.read_ulonglong ();
    value.m_passes = istream.read_long ();
    value.m_dirty = istream.read_boolean ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, hwdiag.MemoryTestSettings value)
  {
    ostream.write_boolean (value.m_runWalkingOnes);
    ostream.write_boolean (value.m_runAddress);
    ostream.write_boolean (value.m_runBusNoise);
    ostream.write_boolean (value.m_useTargetCPU);
    ostream.write_ulonglong (value.m_targetScratchMemStart);
    ostream.write_ulonglong (value.m_targetScratchMemEnd);
    ostream.write_ulonglong (value.m_addressOffset);
    ostream.write_long (value.m_passes);
    ostream.write_boolean (value.m_dirty);
  }

}
