/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class ProcessNotificationHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.ProcessNotification value = null;

  public ProcessNotificationHolder ()
  {
  }

  public ProcessNotificationHolder (cwdbg.ProcessNotification initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.ProcessNotificationHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.ProcessNotificationHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.ProcessNotificationHelper.type ();
  }

}
