/* Stand-in for the debugger engine's IDL-generated CORBA types (module hwdiag), generated from stubs/cwdbg/idl/cwdbg.idl. */
package hwdiag;

abstract public class HardwareDiagnosticsHelper
{
  private static String  _id = "IDL:hwdiag/HardwareDiagnostics:1.0";

  public static void insert (org.omg.CORBA.Any a, hwdiag.HardwareDiagnostics that)
  {
    org.omg.CORBA.portable.OutputStream out = a.create_output_stream ();
    a.type (type ());
    write (out, that);
    a.read_value (out.create_input_stream (), type ());
  }

  public static hwdiag.HardwareDiagnostics extract (org.omg.CORBA.Any a)
  {
    return read (a.create_input_stream ());
  }

  private static org.omg.CORBA.TypeCode __typeCode = null;
  synchronized public static org.omg.CORBA.TypeCode type ()
  {
    if (__typeCode == null)
    {
      __typeCode = org.omg.CORBA.ORB.init ().create_interface_tc (hwdiag.HardwareDiagnosticsHelper.id (), "HardwareDiagnostics");
    }
    return __typeCode;
  }

  public static String id ()
  {
    return _id;
  }

  public static hwdiag.HardwareDiagnostics read (org.omg.CORBA.portable.InputStream istream)
  {
    return narrow (istream.read_Object (_HardwareDiagnosticsStub.class));
  }

  public static void write (org.omg.CORBA.portable.OutputStream ostream, hwdiag.HardwareDiagnostics value)
  {
    ostream.write_Object ((org.omg.CORBA.Object) value);
  }

  public static hwdiag.HardwareDiagnostics narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof hwdiag.HardwareDiagnostics)
      return (hwdiag.HardwareDiagnostics)obj;
    else if (!obj._is_a (id ()))
      throw new org.omg.CORBA.BAD_PARAM ();
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      hwdiag._HardwareDiagnosticsStub stub = new hwdiag._HardwareDiagnosticsStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

  public static hwdiag.HardwareDiagnostics unchecked_narrow (org.omg.CORBA.Object obj)
  {
    if (obj == null)
      return null;
    else if (obj instanceof hwdiag.HardwareDiagnostics)
      return (hwdiag.HardwareDiagnostics)obj;
    else
    {
      org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl)obj)._get_delegate ();
      hwdiag._HardwareDiagnosticsStub stub = new hwdiag._HardwareDiagnosticsStub ();
      stub._set_delegate(delegate);
      return stub;
    }
  }

}
