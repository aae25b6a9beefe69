/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::cache), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.cache;


/* A CPU cache of a process (ICpuCache of the IDE: line status bits, command codes).
		   States: 0 enabled, 1 locked, 2 replacement, 3 parity. */
public interface TargetCPUCacheOperations 
{
  String GetName ();
  int GetID ();
  cwdbg.cache.CacheParameters GetParameters ();
  int GetSupportedCommands ();
  int GetSupportedStatusFlags ();
  boolean DoCommand (int command, long line);
  boolean GetState (int state);
  void SetState (int state, boolean on);
  byte[] GetLineData (long line, long count);
  void SetLineData (long line, byte[] data);
  int GetLineStatus (long line);
  void SetLineStatus (long line, int status);
  long GetLineAddress (long line);
  boolean[] GetValidWords (long line);
  void SetLineLock (long line, long count, boolean lock);
  void InvalidateLines (long line, long count);
  void WriteLinesToMemory (long line, long count);
  void LoadFromMemory (long address, long count);
  long FindAddress (long address);
} // interface TargetCPUCacheOperations
