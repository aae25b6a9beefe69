/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::ThreadPackage), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.ThreadPackage;

public class EVariableFilter implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 2;
  private static cwdbg.ThreadPackage.EVariableFilter[] __array = new cwdbg.ThreadPackage.EVariableFilter [__size];

  public static final int _varAll = 0;
  public static final cwdbg.ThreadPackage.EVariableFilter varAll = new cwdbg.ThreadPackage.EVariableFilter(_varAll);
  public static final int _varLive = 1;
  public static final cwdbg.ThreadPackage.EVariableFilter varLive = new cwdbg.ThreadPackage.EVariableFilter(_varLive);

  public int value ()
  {
    return __value;
  }

  public static cwdbg.ThreadPackage.EVariableFilter from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected EVariableFilter (int value)
  {
    __value = value;
    __array[__value] = this;
  }
} // class EVariableFilter
