/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class BreakpointNotificationHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.BreakpointNotification value = null;

  public BreakpointNotificationHolder ()
  {
  }

  public BreakpointNotificationHolder (cwdbg.BreakpointNotification initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.BreakpointNotificationHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.BreakpointNotificationHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.BreakpointNotificationHelper.type ();
  }

}
