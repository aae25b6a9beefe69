/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public interface ThreadNotificationOperations 
{
  void ThreadCreated (cwdbg.Thread thr);

  // bp is nil unless the thread stopped at a breakpoint.
  void ThreadStopped (cwdbg.Thread thr, cwdbg.ThreadNotificationPackage.EStopReason reason, cwdbg.BreakpointClass bp);
  void ThreadResumed (cwdbg.Thread thr, cwdbg.EResumeOperation op);
  void ThreadDied (cwdbg.Thread thr);
} // interface ThreadNotificationOperations
