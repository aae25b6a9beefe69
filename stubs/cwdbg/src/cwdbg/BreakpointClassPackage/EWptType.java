/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::BreakpointClassPackage), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.BreakpointClassPackage;

public class EWptType implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 3;
  private static cwdbg.BreakpointClassPackage.EWptType[] __array = new cwdbg.BreakpointClassPackage.EWptType [__size];

  public static final int _WPT_READ = 0;
  public static final cwdbg.BreakpointClassPackage.EWptType WPT_READ = new cwdbg.BreakpointClassPackage.EWptType(_WPT_READ);
  public static final int _WPT_WRITE = 1;
  public static final cwdbg.BreakpointClassPackage.EWptType WPT_WRITE = new cwdbg.BreakpointClassPackage.EWptType(_WPT_WRITE);
  public static final int _WPT_READ_WRITE = 2;
  public static final cwdbg.BreakpointClassPackage.EWptType WPT_READ_WRITE = new cwdbg.BreakpointClassPackage.EWptType(_WPT_READ_WRITE);

  public int value ()
  {
    return __value;
  }

  public static cwdbg.BreakpointClassPackage.EWptType from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected EWptType (int value)
  {
    __value = value;
    __array[__value] = this;
  }
} // class EWptType
