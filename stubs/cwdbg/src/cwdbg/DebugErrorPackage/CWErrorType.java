/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::DebugErrorPackage), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.DebugErrorPackage;

public class CWErrorType implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 3;
  private static cwdbg.DebugErrorPackage.CWErrorType[] __array = new cwdbg.DebugErrorPackage.CWErrorType [__size];

  public static final int _kNoError = 0;
  public static final cwdbg.DebugErrorPackage.CWErrorType kNoError = new cwdbg.DebugErrorPackage.CWErrorType(_kNoError);
  public static final int _kGenericError = 1;
  public static final cwdbg.DebugErrorPackage.CWErrorType kGenericError = new cwdbg.DebugErrorPackage.CWErrorType(_kGenericError);
  public static final int _kUserCancelError = 2;
  public static final cwdbg.DebugErrorPackage.CWErrorType kUserCancelError = new cwdbg.DebugErrorPackage.CWErrorType(_kUserCancelError);

  public int value ()
  {
    return __value;
  }

  public static cwdbg.DebugErrorPackage.CWErrorType from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected CWErrorType (int value)
  {
    __value = value;
    __array[__value] = this;
  }
} // class CWErrorType
