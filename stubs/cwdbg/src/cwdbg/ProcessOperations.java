/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public interface ProcessOperations 
{
  long GetProcessID ();
  cwdbg.Machine GetMachine ();
  cwdbg.LaunchContext GetLaunchContext ();
  cwdbg.Target GetLaunchTarget ();
  cwdbg.Target[] GetTargets ();
  cwdbg.Target TargetSymbolics (String filePath, cwdbg.Address picLoadAddr);
  cwdbg.HostData GetHostData ();
  void SetHostData (cwdbg.HostData data);
  cwdbg.cache.TargetCPUCache[] GetCaches ();
  cwdbg.Thread GetThread (long id, long kind);
  cwdbg.DebugError TargetThread (long id, long kind, cwdbg.ThreadHolder newThread);
  cwdbg.DebugError ReadMemory (cwdbg.Address addr, int accessSize, int numBytes, cwdbg.ByteSequenceHolder data);
  cwdbg.DebugError WriteMemory (cwdbg.Address addr, int accessSize, byte[] data);
  cwdbg.DebugError Suspend ();
  cwdbg.DebugError ResumeThreads ();
  cwdbg.DebugError Kill (boolean killAll, boolean blocking);
  boolean SupportsBreakpointType (cwdbg.bp.EBrkptType type);
} // interface ProcessOperations
