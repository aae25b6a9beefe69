/* Stand-in for the debugger engine's IDL-generated CORBA types (module linuxka::LinuxKernelAwarePackage), generated from stubs/cwdbg/idl/cwdbg.idl. */
package linuxka.LinuxKernelAwarePackage;

public class EExecuteCommand implements org.omg.CORBA.portable.IDLEntity
{
  private        int __value;
  private static int __size = 4;
  private static linuxka.LinuxKernelAwarePackage.EExecuteCommand[] __array = new linuxka.LinuxKernelAwarePackage.EExecuteCommand [__size];

  public static final int _cmdConfigureModules = 0;
  public static final linuxka.LinuxKernelAwarePackage.EExecuteCommand cmdConfigureModules = new linuxka.LinuxKernelAwarePackage.EExecuteCommand(_cmdConfigureModules);
  public static final int _cmdLoadSymbolics = 1;
  public static final linuxka.LinuxKernelAwarePackage.EExecuteCommand cmdLoadSymbolics = new linuxka.LinuxKernelAwarePackage.EExecuteCommand(_cmdLoadSymbolics);
  public static final int _cmdReloadSymbolics = 2;
  public static final linuxka.LinuxKernelAwarePackage.EExecuteCommand cmdReloadSymbolics = new linuxka.LinuxKernelAwarePackage.EExecuteCommand(_cmdReloadSymbolics);
  public static final int _cmdUnloadSymbolics = 3;
  public static final linuxka.LinuxKernelAwarePackage.EExecuteCommand cmdUnloadSymbolics = new linuxka.LinuxKernelAwarePackage.EExecuteCommand(_cmdUnloadSymbolics);

  public int value ()
  {
    return __value;
  }

  public static linuxka.LinuxKernelAwarePackage.EExecuteCommand from_int (int value)
  {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new org.omg.CORBA.BAD_PARAM ();
  }

  protected EExecuteCommand (int value)
  {
    __value = value;
    __array[__value] = this;
  }
} // class EExecuteCommand
