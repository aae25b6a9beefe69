/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::ClientCallbackScsPackage), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.ClientCallbackScsPackage;

public class EDbgEngineEvent implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 1;
  private static cwdbg.ClientCallbackScsPackage.EDbgEngineEvent[] __array = new cwdbg.ClientCallbackScsPackage.EDbgEngineEvent [__size];

  public static final int _DE_SHUTDOWN = 0;
  public static final cwdbg.ClientCallbackScsPackage.EDbgEngineEvent DE_SHUTDOWN = new cwdbg.ClientCallbackScsPackage.EDbgEngineEvent(_DE_SHUTDOWN);

  public int value ()
  {
    return __value;
  }

  public static cwdbg.ClientCallbackScsPackage.EDbgEngineEvent from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected EDbgEngineEvent (int value)
  {
    __value = value;
    __array[__value] = this;
  }
} // class EDbgEngineEvent
