/* Stand-in for the debugger engine's IDL-generated CORBA types (module linuxka), generated from stubs/cwdbg/idl/cwdbg.idl. */
package linuxka;

public interface LinuxKernelAwareOperations 
{
  boolean executeCommand (cwdbg.Process proc, linuxka.LinuxKernelAwarePackage.EExecuteCommand cmd, String moduleName, linuxka.CommandParamsHolder params);
  boolean isTargetedModule (cwdbg.Process proc, String moduleName);
} // interface LinuxKernelAwareOperations
