/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public interface MulticoreResetConfigCoreOperations  extends cwdbg.Systems.MulticoreResetConfigOperations
{
} // interface MulticoreResetConfigCoreOperations
