/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class DebuggerEngineHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.DebuggerEngine value = null;

  public DebuggerEngineHolder ()
  {
  }

  public DebuggerEngineHolder (cwdbg.DebuggerEngine initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.DebuggerEngineHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.DebuggerEngineHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.DebuggerEngineHelper.type ();
  }

}
