/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::ep), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.ep;

public class EEvptType implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 3;
  private static cwdbg.ep.EEvptType[] __array = new cwdbg.ep.EEvptType [__size];

  public static final int _REGULAR_BREAKPOINT = 0;
  public static final cwdbg.ep.EEvptType REGULAR_BREAKPOINT = new cwdbg.ep.EEvptType(_REGULAR_BREAKPOINT);
  public static final int _SOFTWARE_BREAKPOINT = 1;
  public static final cwdbg.ep.EEvptType SOFTWARE_BREAKPOINT = new cwdbg.ep.EEvptType(_SOFTWARE_BREAKPOINT);
  public static final int _HARDWARE_BREAKPOINT = 2;
  public static final cwdbg.ep.EEvptType HARDWARE_BREAKPOINT = new cwdbg.ep.EEvptType(_HARDWARE_BREAKPOINT);

  public int value ()
  {
    return __value;
  }

  public static cwdbg.ep.EEvptType from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected EEvptType (int value)
  {
    __value = value;
    __array[__value] = this;
  }
} // class EEvptType
