/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public interface Target extends TargetOperations, cwdbg.CWRefCounted, org.omg.CORBA.portable.IDLEntity 
{
} // interface Target
