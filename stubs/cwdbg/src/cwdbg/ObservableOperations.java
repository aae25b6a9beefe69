/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public interface ObservableOperations 
{
  void Attach (cwdbg.Observer obs);
  void Detach (cwdbg.Observer obs);
} // interface ObservableOperations
