/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public class ELocationKind implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 2;
  private static cwdbg.ELocationKind[] __array = new cwdbg.ELocationKind [__size];

  public static final int _LOC_ADDRESS = 0;
  public static final cwdbg.ELocationKind LOC_ADDRESS = new cwdbg.ELocationKind(_LOC_ADDRESS);
  public static final int _LOC_REGISTER = 1;
  public static final cwdbg.ELocationKind LOC_REGISTER = new cwdbg.ELocationKind(_LOC_REGISTER);

  public int value ()
  {
    return __value;
  }

  public static cwdbg.ELocationKind from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected ELocationKind (int value)
  {
    __value = value;
    __array[__value] = this;
  }
} // class ELocationKind
