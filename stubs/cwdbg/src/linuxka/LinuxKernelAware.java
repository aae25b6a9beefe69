/* Stand-in for the debugger engine's IDL-generated CORBA types (module linuxka), generated from stubs/cwdbg/idl/cwdbg.idl. */
package linuxka;

public interface LinuxKernelAware extends LinuxKernelAwareOperations, org.omg.CORBA.Object, org.omg.CORBA.portable.IDLEntity 
{
} // interface LinuxKernelAware
