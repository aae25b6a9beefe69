/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::ClientCallbackScsPackage), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.ClientCallbackScsPackage;

public class EProcEventReason implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 4;
  private static cwdbg.ClientCallbackScsPackage.EProcEventReason[] __array = new cwdbg.ClientCallbackScsPackage.EProcEventReason [__size];

  public static final int _PR_USER = 0;
  public static final cwdbg.ClientCallbackScsPackage.EProcEventReason PR_USER = new cwdbg.ClientCallbackScsPackage.EProcEventReason(_PR_USER);
  public static final int _PR_BREAKPOINT = 1;
  public static final cwdbg.ClientCallbackScsPackage.EProcEventReason PR_BREAKPOINT = new cwdbg.ClientCallbackScsPackage.EProcEventReason(_PR_BREAKPOINT);
  public static final int _PR_STEP = 2;
  public static final cwdbg.ClientCallbackScsPackage.EProcEventReason PR_STEP = new cwdbg.ClientCallbackScsPackage.EProcEventReason(_PR_STEP);
  public static final int _PR_OTHER = 3;
  public static final cwdbg.ClientCallbackScsPackage.EProcEventReason PR_OTHER = new cwdbg.ClientCallbackScsPackage.EProcEventReason(_PR_OTHER);

  public int value ()
  {
    return __value;
  }

  public static cwdbg.ClientCallbackScsPackage.EProcEventReason from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected EProcEventReason (int value)
  {
    __value = value;
    __array[__value] = this;
  }
} // class EProcEventReason
