/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class DebuggerCallbackHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.DebuggerCallback value = null;

  public DebuggerCallbackHolder ()
  {
  }

  public DebuggerCallbackHolder (cwdbg.DebuggerCallback initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.DebuggerCallbackHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.DebuggerCallbackHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.DebuggerCallbackHelper.type ();
  }

}
