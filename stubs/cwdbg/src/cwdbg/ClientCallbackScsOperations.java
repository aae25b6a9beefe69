/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public interface ClientCallbackScsOperations 
{
  boolean CausedStopEvent (cwdbg.ClientCallbackScsPackage.EProcEventReason reason, cwdbg.ProcessScs proc, cwdbg.TargetInstanceScs tinst);
  void DbgEngineEvent (cwdbg.ClientCallbackScsPackage.EDbgEngineEvent event);
  void ProcessEvent (cwdbg.ClientCallbackScsPackage.EProcessEvent event, cwdbg.ClientCallbackScsPackage.EProcEventReason reason, cwdbg.ProcessScs proc, cwdbg.TargetInstanceScs tinst);
  boolean ProcessStopEvent (cwdbg.ClientCallbackScsPackage.EProcEventReason reason, cwdbg.ProcessScs proc, cwdbg.TargetInstanceScs tinst);
} // interface ClientCallbackScsOperations
