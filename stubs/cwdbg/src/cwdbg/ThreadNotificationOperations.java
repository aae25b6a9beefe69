/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;


// Run control events: the engine tells the IDE of the threads it creates, stops, resumes and ends.
public interface ThreadNotificationOperations 
{
  void ThreadCreated (cwdbg.Thread thr);
  void ThreadStopped (cwdbg.Thread thr, cwdbg.ThreadNotificationPackage.EStopReason reason, cwdbg.BreakpointClass bp);
  void ThreadResumed (cwdbg.Thread thr, cwdbg.EResumeOperation operation);
  void ThreadDied (cwdbg.Thread thr);
} // interface ThreadNotificationOperations
