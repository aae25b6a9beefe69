/* Stand-in for the debugger engine's IDL-generated CORBA types (module hwdiag), generated from stubs/cwdbg/idl/cwdbg.idl. */
package hwdiag;

public final class HardwareDiagnosticsCallbackHolder implements org.omg.CORBA.portable.Streamable
{
  public hwdiag.HardwareDiagnosticsCallback value = null;

  public HardwareDiagnosticsCallbackHolder ()
  {
  }

  public HardwareDiagnosticsCallbackHolder (hwdiag.HardwareDiagnosticsCallback initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = hwdiag.HardwareDiagnosticsCallbackHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    hwdiag.HardwareDiagnosticsCallbackHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return hwdiag.HardwareDiagnosticsCallbackHelper.type ();
  }

}
