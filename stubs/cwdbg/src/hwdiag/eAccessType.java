/* Stand-in for the debugger engine's IDL-generated CORBA types (module hwdiag), generated from stubs/cwdbg/idl/cwdbg.idl. */
package hwdiag;

public class eAccessType implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 2;
  private static hwdiag.eAccessType[] __array = new hwdiag.eAccessType [__size];

  public static final int _read = 0;
  public static final hwdiag.eAccessType read = new hwdiag.eAccessType(_read);
  public static final int _write = 1;
  public static final hwdiag.eAccessType write = new hwdiag.eAccessType(_write);

  public int value ()
  {
    return __value;
  }

  public static hwdiag.eAccessType from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected eAccessType (int value)
  {
    __value = value;
    __array[__value] = this;
  }
} // class eAccessType
