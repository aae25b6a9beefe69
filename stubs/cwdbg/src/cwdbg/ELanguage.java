/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public class ELanguage implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 3;
  private static cwdbg.ELanguage[] __array = new cwdbg.ELanguage [__size];

  public static final int _LANG_C = 0;
  public static final cwdbg.ELanguage LANG_C = new cwdbg.ELanguage(_LANG_C);
  public static final int _LANG_CPULS = 1;
  public static final cwdbg.ELanguage LANG_CPULS = new cwdbg.ELanguage(_LANG_CPULS);
  public static final int _LANG_ASM = 2;
  public static final cwdbg.ELanguage LANG_ASM = new cwdbg.ELanguage(_LANG_ASM);

  public int value ()
  {
    return __value;
  }

  public static cwdbg.ELanguage from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected ELanguage (int value)
  {
    __value = value;
    __array[__value] = this;
  }
} // class ELanguage
