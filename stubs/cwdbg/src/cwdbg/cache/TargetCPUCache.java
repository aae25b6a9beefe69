/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::cache), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.cache;


/* A CPU cache of a process (ICpuCache of the IDE: line status bits, command codes).
		   States: 0 enabled, 1 locked, 2 replacement, 3 parity. */
public interface TargetCPUCache extends TargetCPUCacheOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity 
{
} // interface TargetCPUCache
