/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class ThreadNotificationHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.ThreadNotification value = null;

  public ThreadNotificationHolder ()
  {
  }

  public ThreadNotificationHolder (cwdbg.ThreadNotification initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.ThreadNotificationHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.ThreadNotificationHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.ThreadNotificationHelper.type ();
  }

}
