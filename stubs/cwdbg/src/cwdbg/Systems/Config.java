/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public class Config implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 2;
  private static cwdbg.Systems.Config[] __array = new cwdbg.Systems.Config [__size];

  public static final int _Reset = 0;
  public static final cwdbg.Systems.Config Reset = new cwdbg.Systems.Config(_Reset);
  public static final int _Run = 1;
  public static final cwdbg.Systems.Config Run = new cwdbg.Systems.Config(_Run);

  public int value ()
  {
    return __value;
  }

  public static cwdbg.Systems.Config from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected Config (int value)
  {
    __value = value;
    __array[__value] = this;
  }
} // class Config
