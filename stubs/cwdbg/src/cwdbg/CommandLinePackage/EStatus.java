/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::CommandLinePackage), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.CommandLinePackage;

public class EStatus implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 5;
  private static cwdbg.CommandLinePackage.EStatus[] __array = new cwdbg.CommandLinePackage.EStatus [__size];

  public static final int _CREATED = 0;
  public static final cwdbg.CommandLinePackage.EStatus CREATED = new cwdbg.CommandLinePackage.EStatus(_CREATED);
  public static final int _RUNNING = 1;
  public static final cwdbg.CommandLinePackage.EStatus RUNNING = new cwdbg.CommandLinePackage.EStatus(_RUNNING);
  public static final int _CANCELLED = 2;
  public static final cwdbg.CommandLinePackage.EStatus CANCELLED = new cwdbg.CommandLinePackage.EStatus(_CANCELLED);
  public static final int _COMPLETE = 3;
  public static final cwdbg.CommandLinePackage.EStatus COMPLETE = new cwdbg.CommandLinePackage.EStatus(_COMPLETE);
  public static final int _WAIT_INPUT = 4;
  public static final cwdbg.CommandLinePackage.EStatus WAIT_INPUT = new cwdbg.CommandLinePackage.EStatus(_WAIT_INPUT);

  public int value ()
  {
    return __value;
  }

  public static cwdbg.CommandLinePackage.EStatus from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected EStatus (int value)
  {
    __value = value;
    __array[__value] = this;
  }
} // class EStatus
