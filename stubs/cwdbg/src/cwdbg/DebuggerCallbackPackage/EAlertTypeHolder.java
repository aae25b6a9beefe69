/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::DebuggerCallbackPackage), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.DebuggerCallbackPackage;

public final class EAlertTypeHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.DebuggerCallbackPackage.EAlertType value = null;

  public EAlertTypeHolder ()
  {
  }

  public EAlertTypeHolder (cwdbg.DebuggerCallbackPackage.EAlertType initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.DebuggerCallbackPackage.EAlertTypeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.DebuggerCallbackPackage.EAlertTypeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.DebuggerCallbackPackage.EAlertTypeHelper.type ();
  }

}
