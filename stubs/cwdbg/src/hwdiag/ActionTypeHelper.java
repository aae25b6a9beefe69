/* Stand-in for the debugger engine's IDL-generated CORBA types (module hwdiag), generated from stubs/cwdbg/idl/cwdbg.idl. */
package hwdiag;

abstract public class ActionTypeHelper
{
  private static String  _id = "IDL:hwdiag/ActionType:1.0";

  public static void insert (org.omg.CORBA.Any a, hwdiag.ActionType that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static hwdiag.ActionType extract (org.omg.CORBA.Any a)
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
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [2];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          _tcOf_members0 = hwdiag.eActionTypeHelper.type ();
          _members0[0] = new org.omg.CORBA.StructMember (
            "m_actionType",
            _tcOf_members0,
            null);
          _tcOf_members0 = org.omg.CORBA.ORB.init ().get_primitive_tc (org.omg.CORBA.TCKind.tk_boolean);
          _members0[1] = new org.omg.CORBA.StructMember (
            "m_dirty",
            _tcOf_members0,
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (hwdiag.ActionTypeHelper.id (), "ActionType", _members0);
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

  public static hwdiag.ActionType read (org.omg.CORBA.portable.InputStream istream)
  {
    hwdiag.ActionType value = new hwdiag.ActionType ();
    value.m_actionType = hwdiag.eActionTypeHelper.read (istream);
    value.m_dirty = istream.read_boolean ();
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, hwdiag.ActionType value)
  {
    hwdiag.eActionTypeHelper.write (ostream, value.m_actionType);
    ostream.write_boolean (value.m_dirty);
  }

}
