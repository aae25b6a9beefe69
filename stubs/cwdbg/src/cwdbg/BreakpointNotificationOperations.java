/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public interface BreakpointNotificationOperations 
{
  void BreakpointAdded (cwdbg.Process proc, cwdbg.BreakpointClass bp);
  void BreakpointInstalled (cwdbg.Process proc, cwdbg.BreakpointClass bp);
  void BreakpointUninstalled (cwdbg.Process proc, cwdbg.BreakpointClass bp);
} // interface BreakpointNotificationOperations
