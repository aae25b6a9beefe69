/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public interface ObserverOperations 
{
  void Update (cwdbg.Observable theChangedSubject);
} // interface ObserverOperations
