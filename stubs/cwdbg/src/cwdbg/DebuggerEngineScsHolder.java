/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class DebuggerEngineScsHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.DebuggerEngineScs value = null;

  public DebuggerEngineScsHolder ()
  {
  }

  public DebuggerEngineScsHolder (cwdbg.DebuggerEngineScs initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.DebuggerEngineScsHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.DebuggerEngineScsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.DebuggerEngineScsHelper.type ();
  }

}
