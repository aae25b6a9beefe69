/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::cache), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.cache;

public interface TargetCPUCacheOperations 
{
} // interface TargetCPUCacheOperations
