/* Stand-in for the debugger engine's IDL-generated CORBA types (module hwdiag), generated from stubs/cwdbg/idl/cwdbg.idl. */
package hwdiag;

public class eAccessSize implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 3;
  private static hwdiag.eAccessSize[] __array = new hwdiag.eAccessSize [__size];

  public static final int __byte = 0;
  public static final hwdiag.eAccessSize _byte = new hwdiag.eAccessSize(__byte);
  public static final int _word = 1;
  public static final hwdiag.eAccessSize word = new hwdiag.eAccessSize(_word);
  public static final int _longword = 2;
  public static final hwdiag.eAccessSize longword = new hwdiag.eAccessSize(_longword);

  public int value ()
  {
    return __value;
  }

  public static hwdiag.eAccessSize from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected eAccessSize (int value)
  {
    __value = value;
    __array[__value] = this;
  }
} // class eAccessSize
