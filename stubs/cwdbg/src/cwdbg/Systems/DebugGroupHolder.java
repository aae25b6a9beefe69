/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public final class DebugGroupHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.Systems.DebugGroup value = null;

  public DebugGroupHolder ()
  {
  }

  public DebugGroupHolder (cwdbg.Systems.DebugGroup initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.Systems.DebugGroupHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.Systems.DebugGroupHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.Systems.DebugGroupHelper.type ();
  }

}
