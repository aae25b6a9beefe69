/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public interface MulticoreResetConfigRootOperations  extends cwdbg.Systems.MulticoreResetConfigOperations
{
  cwdbg.Systems.ResetType GetResetType ();
} // interface MulticoreResetConfigRootOperations
