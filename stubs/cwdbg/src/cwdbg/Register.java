/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public interface Register extends RegisterOperations, cwdbg.Variable, org.omg.CORBA.portable.IDLEntity 
{
} // interface Register
