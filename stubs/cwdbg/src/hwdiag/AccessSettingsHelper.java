/* Stand-in for the debugger engine's IDL-generated CORBA types (module hwdiag), generated from stubs/cwdbg/idl/cwdbg.idl. */
package hwdiag;

abstract public class AccessSettingsHelper
{
  private static String  _id = "IDL:hwdiag/AccessSettings:1.0";

  public static void insert (org.omg.CORBA.Any a, hwdiag.AccessSettings that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static hwdiag.AccessSettings extract (org.omg.CORBA.Any a)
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
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [6];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          _tcOf_members0 = hwdiag.eAccessTypeHelper.type ();
          _members0[0] = new org.omg.CORBA.StructMember (
            "m_accessType",
            _tcOf_members0,
            null);
          _tcOf_members0 = hwdiag.eAccessSizeHelper.type ();
          _members0[1] = new org.omg.CORBA.StructMember (
            "m_accessSize",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ulonglong);
          _members0[2] = new org.omg.CORBA.StructMember (
            "m_targetAddress",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_ulonglong);
          _members0[3] = new org.omg.CORBA.StructMember (
            "m_valueToWrite",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
          _members0[4] = new org.omg.CORBA.StructMember (
            "m_verifyWrites",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
          _members0[5] = new org.omg.CORBA.StructMember (
            "m_dirty",
            _tcOf_members0,
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (hwdiag.AccessSettingsHelper.id (), "AccessSettings", _members0);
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

  public static hwdiag.AccessSettings read (org.omg.CORBA.portable.InputStream istream)
  {
    hwdiag.AccessSettings value = new hwdiag.AccessSettings ();
    value.m_accessType = hwdiag.eAccessTypeHelper.read (istream);
    value.m_accessSize = hwdiag.eAccessSizeHelper.read (istream);
    value.m_targetAddress = istream.read_ulonglong ();
    value.m_valueToWrite = istream.read_ulonglong ();
    value.m_verifyWrites = istream.read_boolean ();
    value.m_dirty = istream.read_boolean ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, hwdiag.AccessSettings value)
  {
    hwdiag.eAccessTypeHelper.write (ostream, value.m_accessType);
    hwdiag.eAccessSizeHelper.write (ostream, value.m_accessSize);
    ostream.write_ulonglong (value.m_targetAddress);
    ostream.write_ulonglong (value.m_valueToWrite);
    ostream.write_boolean (value.m_verifyWrites);
    ostream.write_boolean (value.m_dirty);
  }

}
