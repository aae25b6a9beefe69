/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems::DebugGroupPackage), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems.DebugGroupPackage;

public class EMulticoreOperationKind implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 3;
  private static cwdbg.Systems.DebugGroupPackage.EMulticoreOperationKind[] __array = new cwdbg.Systems.DebugGroupPackage.EMulticoreOperationKind [__size];

  public static final int _MULTICORE_RUN = 0;
  public static final cwdbg.Systems.DebugGroupPackage.EMulticoreOperationKind MULTICORE_RUN = new cwdbg.Systems.DebugGroupPackage.EMulticoreOperationKind(_MULTICORE_RUN);
  public static final int _MULTICORE_STOP = 1;
  public static final cwdbg.Systems.DebugGroupPackage.EMulticoreOperationKind MULTICORE_STOP = new cwdbg.Systems.DebugGroupPackage.EMulticoreOperationKind(_MULTICORE_STOP);
  public static final int _MULTICORE_RESET = 2;
  public static final cwdbg.Systems.DebugGroupPackage.EMulticoreOperationKind MULTICORE_RESET = new cwdbg.Systems.DebugGroupPackage.EMulticoreOperationKind(_MULTICORE_RESET);

  public int value ()
  {
    return __value;
  }

  public static cwdbg.Systems.DebugGroupPackage.EMulticoreOperationKind from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected EMulticoreOperationKind (int value)
  {
    __value = value;
    __array[__value] = this;
  }
} // class EMulticoreOperationKind
