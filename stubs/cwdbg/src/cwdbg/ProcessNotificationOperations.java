/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public interface ProcessNotificationOperations 
{
  void ProcessCreated (cwdbg.Process proc);
  void ProcessUntargeted (cwdbg.Process proc);
  void ProcessExec (cwdbg.Process proc);
  void ProcessAboutToDie (cwdbg.Process proc);
  void ProcessDied (cwdbg.Process proc);
  void ProcessInitialized (cwdbg.Process proc);
  void ProcessUnInitialized (cwdbg.Process proc);
  void MemoryChanged (cwdbg.Process proc, cwdbg.Address addr, int nSize);
  void ProcessDebuggingStopped (cwdbg.Machine mach, long nPID);
  void IOConsoleWrite (cwdbg.Process proc, String buffer);
  void VariableChanged (cwdbg.Process proc, cwdbg.Variable var);
  void ProcessLowPowerModeChanged (cwdbg.Process proc, String debugReason);
  void ProcessConnectionLost (cwdbg.Process proc);
  void ProcessConnectionEstablished (cwdbg.Process proc);
} // interface ProcessNotificationOperations
