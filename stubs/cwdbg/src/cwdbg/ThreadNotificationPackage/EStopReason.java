/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::ThreadNotificationPackage), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.ThreadNotificationPackage;

public class EStopReason implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 5;
  private static cwdbg.ThreadNotificationPackage.EStopReason[] __array = new cwdbg.ThreadNotificationPackage.EStopReason [__size];

  public static final int _STOP_SUSPEND = 0;
  public static final cwdbg.ThreadNotificationPackage.EStopReason STOP_SUSPEND = new cwdbg.ThreadNotificationPackage.EStopReason(_STOP_SUSPEND);
  public static final int _STOP_BREAKPOINT = 1;
  public static final cwdbg.ThreadNotificationPackage.EStopReason STOP_BREAKPOINT = new cwdbg.ThreadNotificationPackage.EStopReason(_STOP_BREAKPOINT);
  public static final int _STOP_STEP = 2;
  public static final cwdbg.ThreadNotificationPackage.EStopReason STOP_STEP = new cwdbg.ThreadNotificationPackage.EStopReason(_STOP_STEP);
  public static final int _STOP_SIGNAL = 3;
  public static final cwdbg.ThreadNotificationPackage.EStopReason STOP_SIGNAL = new cwdbg.ThreadNotificationPackage.EStopReason(_STOP_SIGNAL);
  public static final int _STOP_EXCEPTION = 4;
  public static final cwdbg.ThreadNotificationPackage.EStopReason STOP_EXCEPTION = new cwdbg.ThreadNotificationPackage.EStopReason(_STOP_EXCEPTION);

  public int value ()
  {
    return __value;
  }

  public static cwdbg.ThreadNotificationPackage.EStopReason from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected EStopReason (int value)
  {
    __value = value;
    __array[__value] = this;
  }
} // class EStopReason
