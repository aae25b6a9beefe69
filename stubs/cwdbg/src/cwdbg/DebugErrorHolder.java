/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class DebugErrorHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.DebugError value = null;

  public DebugErrorHolder ()
  {
  }

  public DebugErrorHolder (cwdbg.DebugError initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.DebugErrorHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.DebugErrorHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.DebugErrorHelper.type ();
  }

}
