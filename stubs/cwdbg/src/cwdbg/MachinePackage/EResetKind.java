/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::MachinePackage), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.MachinePackage;

public class EResetKind implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 2;
  private static cwdbg.MachinePackage.EResetKind[] __array = new cwdbg.MachinePackage.EResetKind [__size];

  public static final int _RESET_HARD = 0;
  public static final cwdbg.MachinePackage.EResetKind RESET_HARD = new cwdbg.MachinePackage.EResetKind(_RESET_HARD);
  public static final int _RESET_SOFT = 1;
  public static final cwdbg.MachinePackage.EResetKind RESET_SOFT = new cwdbg.MachinePackage.EResetKind(_RESET_SOFT);

  public int value ()
  {
    return __value;
  }

  public static cwdbg.MachinePackage.EResetKind from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected EResetKind (int value)
  {
    __value = value;
    __array[__value] = this;
  }
} // class EResetKind
