/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public interface DebugGroupOperations 
{
  cwdbg.DebugError Install ();
  cwdbg.DebugError Uninstall ();
  cwdbg.DebugError ExecuteMulticoreOperation (cwdbg.Systems.DebugGroupPackage.EMulticoreOperationKind kind, cwdbg.LaunchContext ctx, cwdbg.ProgressMonitor monitor);
} // interface DebugGroupOperations
