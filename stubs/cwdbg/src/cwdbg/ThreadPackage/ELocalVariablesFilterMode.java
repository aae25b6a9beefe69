/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::ThreadPackage), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.ThreadPackage;

public class ELocalVariablesFilterMode implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 2;
  private static cwdbg.ThreadPackage.ELocalVariablesFilterMode[] __array = new cwdbg.ThreadPackage.ELocalVariablesFilterMode [__size];

  public static final int _varLocalsOnly = 0;
  public static final cwdbg.ThreadPackage.ELocalVariablesFilterMode varLocalsOnly = new cwdbg.ThreadPackage.ELocalVariablesFilterMode(_varLocalsOnly);
  public static final int _varLocalsAndArguments = 1;
  public static final cwdbg.ThreadPackage.ELocalVariablesFilterMode varLocalsAndArguments = new cwdbg.ThreadPackage.ELocalVariablesFilterMode(_varLocalsAndArguments);

  public int value ()
  {
    return __value;
  }

  public static cwdbg.ThreadPackage.ELocalVariablesFilterMode from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected ELocalVariablesFilterMode (int value)
  {
    __value = value;
    __array[__value] = this;
  }
} // class ELocalVariablesFilterMode
