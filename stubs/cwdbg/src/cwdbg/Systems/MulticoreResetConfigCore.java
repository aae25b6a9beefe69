/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public interface MulticoreResetConfigCore extends MulticoreResetConfigCoreOperations, cwdbg.Systems.MulticoreResetConfig, org.omg.CORBA.portable.IDLEntity 
{
} // interface MulticoreResetConfigCore
