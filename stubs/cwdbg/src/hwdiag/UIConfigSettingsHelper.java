/* Stand-in for the debugger engine's IDL-generated CORBA types (module hwdiag), generated from stubs/cwdbg/idl/cwdbg.idl. */
package hwdiag;

abstract public class UIConfigSettingsHelper
{
  private static String  _id = "IDL:hwdiag/UIConfigSettings:1.0";

  public static void insert (org.omg.CORBA.Any a, hwdiag.UIConfigSettings that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static hwdiag.UIConfigSettings extract (org.omg.CORBA.Any a)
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
          org.omg.CORBA.StructMember[] _members0 = new org.omg.CORBA.StructMember [5];
          org.omg.CORBA.TypeCode _tcOf_members0 = null;
          _tcOf_members0 = hwdiag.ActionTypeHelper.type ();
          _members0[0] = new org.omg.CORBA.StructMember (
            "m_actionType",
            _tcOf_members0,
            null);
          _tcOf_members0 = hwdiag.ConfSettingsHelper.type ();
          _members0[1] = new org.omg.CORBA.StructMember (
            "m_confSettings",
            _tcOf_members0,
            null);
          _tcOf_members0 = hwdiag.AccessSettingsHelper.type ();
          _members0[2] = new org.omg.CORBA.StructMember (
            "m_accessSettings",
            _tcOf_members0,
            null);
          _tcOf_members0 = hwdiag.LoopSpeedHelper.type ();
          _members0[3] = new org.omg.CORBA.StructMember (
            "m_loopSpeed",
            _tcOf_members0,
            null);
          _tcOf_members0 = hwdiag.MemoryTestSettingsHelper.type ();
          _members0[4] = new org.omg.CORBA.StructMember (
            "m_memoryTestSettings",
            _tcOf_members0,
            null);
          __typeCode = org.omg.CORBA.ORB.init ().create_struct_tc (hwdiag.UIConfigSettingsHelper.id (), "UIConfigSettings", _members0);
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

  public static hwdiag.UIConfigSettings read (org.omg.CORBA.portable.InputStream istream)
  {
    hwdiag.UIConfigSettings value = new hwdiag.UIConfigSettings ();
    value.m_actionType = hwdiag.ActionTypeHelper.read (istream);
    value.m_confSettings = hwdiag.ConfSettingsHelper.read (istream);
    value.m_accessSettings = hwdiag.AccessSettingsHelper.read (istream);
    value.m_loopSpeed = hwdiag.LoopSpeedHelper.read (istream);
    value.m_memoryTestSettings = hwdiag.MemoryTestSettingsHelper.read (istream);
    return value;
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, hwdiag.UIConfigSettings value)
  {
    hwdiag.ActionTypeHelper.write (ostream, value.m_actionType);
    hwdiag.ConfSettingsHelper.write (ostream, value.m_confSettings);
    hwdiag.AccessSettingsHelper.write (ostream, value.m_accessSettings);
    hwdiag.LoopSpeedHelper.write (ostream, value.m_loopSpeed);
    hwdiag.MemoryTestSettingsHelper.write (ostream, value.m_memoryTestSettings);
  }

}
