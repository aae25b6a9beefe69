/* Stand-in for the debugger engine's IDL-generated CORBA types (module hwdiag), generated from stubs/cwdbg/idl/cwdbg.idl. */
package hwdiag;

public interface HardwareDiagnosticsCallbackOperations 
{
  hwdiag.UIConfigSettings getUIConfigSettings ();
  void logMessage (String message);
} // interface HardwareDiagnosticsCallbackOperations
