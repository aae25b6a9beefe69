/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::DebuggerCallbackPackage), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.DebuggerCallbackPackage;

public class EAlertType implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 3;
  private static cwdbg.DebuggerCallbackPackage.EAlertType[] __array = new cwdbg.DebuggerCallbackPackage.EAlertType [__size];

  public static final int _AT_INFO = 0;
  public static final cwdbg.DebuggerCallbackPackage.EAlertType AT_INFO = new cwdbg.DebuggerCallbackPackage.EAlertType(_AT_INFO);
  public static final int _AT_WARNING = 1;
  public static final cwdbg.DebuggerCallbackPackage.EAlertType AT_WARNING = new cwdbg.DebuggerCallbackPackage.EAlertType(_AT_WARNING);
  public static final int _AT_ERROR = 2;
  public static final cwdbg.DebuggerCallbackPackage.EAlertType AT_ERROR = new cwdbg.DebuggerCallbackPackage.EAlertType(_AT_ERROR);

  public int value ()
  {
    return __value;
  }

  public static cwdbg.DebuggerCallbackPackage.EAlertType from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected EAlertType (int value)
  {
    __value = value;
    __array[__value] = this;
  }
} // class EAlertType
