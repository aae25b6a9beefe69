/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public interface MulticoreResetConfigOperations  extends cwdbg.Systems.MulticoreConfigOperations
{
  boolean GetCoreReset ();
  boolean GetProcessorReset ();
  boolean GetRunOutOfReset ();
  boolean GetUseInitFile ();
  String GetInitFilePath ();
} // interface MulticoreResetConfigOperations
