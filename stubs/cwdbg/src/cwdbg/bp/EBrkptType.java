/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::bp), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.bp;

public class EBrkptType implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 3;
  private static cwdbg.bp.EBrkptType[] __array = new cwdbg.bp.EBrkptType [__size];

  public static final int _ANY_TYPE = 0;
  public static final cwdbg.bp.EBrkptType ANY_TYPE = new cwdbg.bp.EBrkptType(_ANY_TYPE);
  public static final int _SOFTWARE = 1;
  public static final cwdbg.bp.EBrkptType SOFTWARE = new cwdbg.bp.EBrkptType(_SOFTWARE);
  public static final int _HARDWARE = 2;
  public static final cwdbg.bp.EBrkptType HARDWARE = new cwdbg.bp.EBrkptType(_HARDWARE);

  public int value ()
  {
    return __value;
  }

  public static cwdbg.bp.EBrkptType from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected EBrkptType (int value)
  {
    __value = value;
    __array[__value] = this;
  }
} // class EBrkptType
