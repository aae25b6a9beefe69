/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::ThreadNotificationPackage), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.ThreadNotificationPackage;

public class EStopReason implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 6;
  private static cwdbg.ThreadNotificationPackage.EStopReason[] __array = new cwdbg.ThreadNotificationPackage.EStopReason [__size];

  public static final int _USER_SUSPEND = 0;
  public static final cwdbg.ThreadNotificationPackage.EStopReason USER_SUSPEND = new cwdbg.ThreadNotificationPackage.EStopReason(_USER_SUSPEND);
  public static final int _BREAKPOINT_HIT = 1;
  public static final cwdbg.ThreadNotificationPackage.EStopReason BREAKPOINT_HIT = new cwdbg.ThreadNotificationPackage.EStopReason(_BREAKPOINT_HIT);
  public static final int _WATCHPOINT_HIT = 2;
  public static final cwdbg.ThreadNotificationPackage.EStopReason WATCHPOINT_HIT = new cwdbg.ThreadNotificationPackage.EStopReason(_WATCHPOINT_HIT);
  public static final int _STEP_COMPLETE = 3;
  public static final cwdbg.ThreadNotificationPackage.EStopReason STEP_COMPLETE = new cwdbg.ThreadNotificationPackage.EStopReason(_STEP_COMPLETE);
  public static final int _SIGNAL_RECEIVED = 4;
  public static final cwdbg.ThreadNotificationPackage.EStopReason SIGNAL_RECEIVED = new cwdbg.ThreadNotificationPackage.EStopReason(_SIGNAL_RECEIVED);
  public static final int _TARGET_EXCEPTION = 5;
  public static final cwdbg.ThreadNotificationPackage.EStopReason TARGET_EXCEPTION = new cwdbg.ThreadNotificationPackage.EStopReason(_TARGET_EXCEPTION);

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
