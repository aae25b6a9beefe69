/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::bp), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.bp;

public class EBrkptLocationType implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 3;
  private static cwdbg.bp.EBrkptLocationType[] __array = new cwdbg.bp.EBrkptLocationType [__size];

  public static final int _kAddressBreakpoint = 0;
  public static final cwdbg.bp.EBrkptLocationType kAddressBreakpoint = new cwdbg.bp.EBrkptLocationType(_kAddressBreakpoint);
  public static final int _kSourceLineBreakpoint = 1;
  public static final cwdbg.bp.EBrkptLocationType kSourceLineBreakpoint = new cwdbg.bp.EBrkptLocationType(_kSourceLineBreakpoint);
  public static final int _kSymbolBreakpoint = 2;
  public static final cwdbg.bp.EBrkptLocationType kSymbolBreakpoint = new cwdbg.bp.EBrkptLocationType(_kSymbolBreakpoint);

  public int value ()
  {
    return __value;
  }

  public static cwdbg.bp.EBrkptLocationType from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected EBrkptLocationType (int value)
  {
    __value = value;
    __array[__value] = this;
  }
} // class EBrkptLocationType
