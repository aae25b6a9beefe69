/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public interface MachineOperations 
{
  String GetName ();
  cwdbg.HostData GetHostData ();
  void SetHostData (cwdbg.HostData data);
  int GetProcessCount ();
  cwdbg.Process GetFirstProcess ();
  cwdbg.Process GetNextProcess (cwdbg.Process proc);
  cwdbg.DebugError GetProcessList (cwdbg.ProcessSequenceHolder processes);
  cwdbg.DebugError GetProtocolProcessList (org.omg.CORBA.StringHolder processInfo);
  cwdbg.DebugError GetThreadList (long procID, cwdbg.ThreadSequenceHolder threads);
  cwdbg.DebugError GetMemorySpaceList (cwdbg.Target tgt, cwdbg.MemorySpaceSequenceHolder memSpaces);
  cwdbg.DebugError TargetProcess (cwdbg.LaunchContext ctx, cwdbg.ProgressMonitor monitor, long processId, String processName);
  cwdbg.DebugError UntargetProcess (cwdbg.Process proc);
  boolean SupportResetKind (cwdbg.MachinePackage.EResetKind kind);
  boolean PerformReset (cwdbg.MachinePackage.EResetKind kind);
  cwdbg.DebugError SinglecoreReset (cwdbg.LaunchContext ctx, cwdbg.ProgressMonitor monitor, boolean beforeCodeDownload, boolean restoreDebuggerStateAfterReset, String userResetSequencePath);
} // interface MachineOperations
