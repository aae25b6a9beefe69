/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public class EFormat implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 7;
  private static cwdbg.EFormat[] __array = new cwdbg.EFormat [__size];

  public static final int _formatDefault = 0;
  public static final cwdbg.EFormat formatDefault = new cwdbg.EFormat(_formatDefault);
  public static final int _formatHex = 1;
  public static final cwdbg.EFormat formatHex = new cwdbg.EFormat(_formatHex);
  public static final int _formatSigned = 2;
  public static final cwdbg.EFormat formatSigned = new cwdbg.EFormat(_formatSigned);
  public static final int _formatUnsigned = 3;
  public static final cwdbg.EFormat formatUnsigned = new cwdbg.EFormat(_formatUnsigned);
  public static final int _formatSingleChar = 4;
  public static final cwdbg.EFormat formatSingleChar = new cwdbg.EFormat(_formatSingleChar);
  public static final int _formatFloat = 5;
  public static final cwdbg.EFormat formatFloat = new cwdbg.EFormat(_formatFloat);
  public static final int _formatBoolean = 6;
  public static final cwdbg.EFormat formatBoolean = new cwdbg.EFormat(_formatBoolean);

  public int value ()
  {
    return __value;
  }

  public static cwdbg.EFormat from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected EFormat (int value)
  {
    __value = value;
    __array[__value] = this;
  }
} // class EFormat
