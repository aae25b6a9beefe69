/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::ClientCallbackScsPackage), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.ClientCallbackScsPackage;

public class EProcessEvent implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 4;
  private static cwdbg.ClientCallbackScsPackage.EProcessEvent[] __array = new cwdbg.ClientCallbackScsPackage.EProcessEvent [__size];

  public static final int _PE_CREATED = 0;
  public static final cwdbg.ClientCallbackScsPackage.EProcessEvent PE_CREATED = new cwdbg.ClientCallbackScsPackage.EProcessEvent(_PE_CREATED);
  public static final int _PE_RESUMING = 1;
  public static final cwdbg.ClientCallbackScsPackage.EProcessEvent PE_RESUMING = new cwdbg.ClientCallbackScsPackage.EProcessEvent(_PE_RESUMING);
  public static final int _PE_STOPPING = 2;
  public static final cwdbg.ClientCallbackScsPackage.EProcessEvent PE_STOPPING = new cwdbg.ClientCallbackScsPackage.EProcessEvent(_PE_STOPPING);
  public static final int _PE_TERMINATING = 3;
  public static final cwdbg.ClientCallbackScsPackage.EProcessEvent PE_TERMINATING = new cwdbg.ClientCallbackScsPackage.EProcessEvent(_PE_TERMINATING);

  public int value ()
  {
    return __value;
  }

  public static cwdbg.ClientCallbackScsPackage.EProcessEvent from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected EProcessEvent (int value)
  {
    __value = value;
    __array[__value] = this;
  }
} // class EProcessEvent
