/* Stand-in for the debugger engine's IDL-generated CORBA types (module hwdiag), generated from stubs/cwdbg/idl/cwdbg.idl. */
package hwdiag;

abstract public class HardwareDiagnosticsCallbackHelper
{
  private static String  _id = "IDL:hwdiag/HardwareDiagnosticsCallback:1.0";

  public static void insert (org.omg.CORBA.Any a, hwdiag.HardwareDiagnosticsCallback that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static hwdiag.HardwareDiagnosticsCallback extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (hwdiag.HardwareDiagnosticsCallbackHelper.id (), "HardwareDiagnosticsCallback");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static hwdiag.HardwareDiagnosticsCallback read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_HardwareDiagnosticsCallbackStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, hwdiag.HardwareDiagnosticsCallback value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static hwdiag.HardwareDiagnosticsCallback narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof hwdiag.HardwareDiagnosticsCallback)
      return (hwdiag.HardwareDiagnosticsCallback)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      hwdiag._HardwareDiagnosticsCallbackStub stub = new hwdiag._HardwareDiagnosticsCallbackStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  public static hwdiag.HardwareDiagnosticsCallback unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof hwdiag.HardwareDiagnosticsCallback)
      return (hwdiag.HardwareDiagnosticsCallback)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      hwdiag._HardwareDiagnosticsCallbackStub stub = new hwdiag._HardwareDiagnosticsCallbackStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
