/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public class ResetType implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 3;
  private static cwdbg.Systems.ResetType[] __array = new cwdbg.Systems.ResetType [__size];

  public static final int _SystemReset = 0;
  public static final cwdbg.Systems.ResetType SystemReset = new cwdbg.Systems.ResetType(_SystemReset);
  public static final int _ProcessorReset = 1;
  public static final cwdbg.Systems.ResetType ProcessorReset = new cwdbg.Systems.ResetType(_ProcessorReset);
  public static final int _CoreReset = 2;
  public static final cwdbg.Systems.ResetType CoreReset = new cwdbg.Systems.ResetType(_CoreReset);

  public int value ()
  {
    return __value;
  }

  public static cwdbg.Systems.ResetType from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected ResetType (int value)
  {
    __value = value;
    __array[__value] = this;
  }
} // class ResetType
