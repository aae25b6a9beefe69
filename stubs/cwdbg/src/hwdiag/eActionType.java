/* Stand-in for the debugger engine's IDL-generated CORBA types (module hwdiag), generated from stubs/cwdbg/idl/cwdbg.idl. */
package hwdiag;

public class eActionType implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 3;
  private static hwdiag.eActionType[] __array = new hwdiag.eActionType [__size];

  public static final int _memoryReadWrite = 0;
  public static final hwdiag.eActionType memoryReadWrite = new hwdiag.eActionType(_memoryReadWrite);
  public static final int _scopeLoop = 1;
  public static final hwdiag.eActionType scopeLoop = new hwdiag.eActionType(_scopeLoop);
  public static final int _memoryTest = 2;
  public static final hwdiag.eActionType memoryTest = new hwdiag.eActionType(_memoryTest);

  public int value ()
  {
    return __value;
  }

  public static hwdiag.eActionType from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected eActionType (int value)
  {
    __value = value;
    __array[__value] = this;
  }
} // class eActionType
