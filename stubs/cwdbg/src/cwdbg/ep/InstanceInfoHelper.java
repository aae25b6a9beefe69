/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::ep), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.ep;

abstract public class InstanceInfoHelper
{
  private static String  _id = "IDL:cwdbg/ep/InstanceInfo:1.0";

  public static void insert (org.omg.CORBA.Any a, cwdbg.ep.InstanceInfo that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static cwdbg.ep.InstanceInfo extract (org.omg.CORBA.Any a)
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
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [7];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[0] = new org.omg.CORBA.StructMember (
            "instanceName",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
          _members0[1] = new org.omg.CORBA.StructMember (
            "hasAddress",
            _tcOf_members0,
            null);
          _tcOf_members0 = cwdbg.AddressHelper.type ();
          _members0[2] = new org.omg.CORBA.StructMember (
            "adr",
            _tcOf_members0,
            null);
          _tcOf_members0 = cwdbg.ep.EEvptTypeHelper.type ();
          _members0[3] = new org.omg.CORBA.StructMember (
            "actualType",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
          _members0[4] = new org.omg.CORBA.StructMember (
            "isEnabled",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
          _members0[5] = new org.omg.CORBA.StructMember (
            "isInstalled",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().create_string_tc (0);
          _members0[6] = new org.omg.CORBA.StructMember (
            "targetPath",
            _tcOf_members0,
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (cwdbg.ep.InstanceInfoHelper.id (), "InstanceInfo", _members0);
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

  public static cwdbg.ep.InstanceInfo read (org.omg.CORBA.portable.InputStream istream)
  {
    cwdbg.ep.InstanceInfo value = new cwdbg.ep.InstanceInfo ();
    value.instanceName = istream.read_string ();
    value.hasAddress = istream.read_boolean ();
    value.adr = cwdbg.AddressHelper.read (istream);
    value.actualType = cwdbg.ep.EEvptTypeHelper.read (istream);
    value.isEnabled = istream.read_boolean ();
    value.isInstalled = istream.read_boolean ();
    value.targetPath = istream.read_string ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, cwdbg.ep.InstanceInfo value)
  {
    ostream.write_string (value.instanceName);
    ostream.write_boolean (value.hasAddress);
    cwdbg.AddressHelper.write (ostream, value.adr);
    cwdbg.ep.EEvptTypeHelper.write (ostream, value.actualType);
    ostream.write_boolean (value.isEnabled);
    ostream.write_boolean (value.isInstalled);
    ostream.write_string (value.targetPath);
  }

}
