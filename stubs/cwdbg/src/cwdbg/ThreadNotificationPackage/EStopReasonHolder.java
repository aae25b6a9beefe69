/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::ThreadNotificationPackage), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.ThreadNotificationPackage;

public final class EStopReasonHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.ThreadNotificationPackage.EStopReason value = null;

  public EStopReasonHolder ()
  {
  }

  public EStopReasonHolder (cwdbg.ThreadNotificationPackage.EStopReason initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.ThreadNotificationPackage.EStopReasonHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.ThreadNotificationPackage.EStopReasonHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.ThreadNotificationPackage.EStopReasonHelper.type ();
  }

}
