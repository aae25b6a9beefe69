/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public interface SymWorldOperations  extends cwdbg.CWRefCountedOperations
{
  boolean FindSourceCorrespondence (cwdbg.Address addr, org.omg.CORBA.StringHolder sourceFile, org.omg.CORBA.IntHolder line);
} // interface SymWorldOperations
