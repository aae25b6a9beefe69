/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class BreakpointClassHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.BreakpointClass value = null;

  public BreakpointClassHolder ()
  {
  }

  public BreakpointClassHolder (cwdbg.BreakpointClass initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.BreakpointClassHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.BreakpointClassHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.BreakpointClassHelper.type ();
  }

}
