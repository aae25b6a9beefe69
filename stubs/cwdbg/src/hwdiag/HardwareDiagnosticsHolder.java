/* Stand-in for the debugger engine's IDL-generated CORBA types (module hwdiag), generated from stubs/cwdbg/idl/cwdbg.idl. */
package hwdiag;

public final class HardwareDiagnosticsHolder implements org.omg.CORBA.portable.Streamable
{
  public hwdiag.HardwareDiagnostics value = null;

  public HardwareDiagnosticsHolder ()
  {
  }

  public HardwareDiagnosticsHolder (hwdiag.HardwareDiagnostics initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = hwdiag.HardwareDiagnosticsHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    hwdiag.HardwareDiagnosticsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return hwdiag.HardwareDiagnosticsHelper.type ();
  }

}
