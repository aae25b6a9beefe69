/* Stand-in for the debugger engine's IDL-generated CORBA types (module hwdiag), generated from stubs/cwdbg/idl/cwdbg.idl. */
package hwdiag;

public interface HardwareDiagnosticsOperations 
{
  void registerCallback (hwdiag.HardwareDiagnosticsCallback callback);
  void executeGUIAction ();
} // interface HardwareDiagnosticsOperations
