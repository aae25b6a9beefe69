/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public interface DebuggerCallbackOperations 
{
  int Test ();
  void Test2 ();
  cwdbg.BreakpointNotification GetBreakpointNotifier ();
  cwdbg.ThreadNotification GetThreadNotifier ();
  cwdbg.ProcessNotification GetProcessNotifier ();
  cwdbg.ReadOnlyPropertyBag GetGlobalPrefsMgr ();
  cwdbg.Systems.Manager GetSystemsManager ();
  void SharedLibraryLoaded (cwdbg.Process proc, String file, cwdbg.Address baseAddr);
  void SharedLibraryUnloaded (cwdbg.Process proc, String file);
  void LogConsoleText (String consoleTitle, String text);
  void LogToGlobalDebuggerConsole (String msg);
  void DisplayProgress (String dialogTitle, String dialogBody, boolean indeterminate);
  boolean UpdateProgress (int value, int min, int max);
  void FinishProgress ();
  void SetPromptText (String prompt);
  cwdbg.Thread GetActiveThread ();
  void ObjectIorRegistered (String interfaceName, String ior);
  boolean GetMappedPath (cwdbg.Target tgt, String compilationPath, org.omg.CORBA.StringHolder actualPath);
  void OKDialog (cwdbg.DebuggerCallbackPackage.EAlertType type, String msg, String explanation, boolean asynch);
  boolean OKCancelDialog (cwdbg.DebuggerCallbackPackage.EAlertType type, String msg, String explanation);
  int YesNoCancelDialog (cwdbg.DebuggerCallbackPackage.EAlertType type, String msg, String explanation);
  boolean SimulatedBehaviorEnabled (String behaviorId);
  byte[] GetPrefsBlockForCustomPhysicalConnection (cwdbg.LaunchConfiguration launchConfig, String connTypeID);
  void AdditionalExecutableTargeted (cwdbg.Process proc, cwdbg.Target executable);
  void AdditionalExecutableUntargeted (cwdbg.Process proc, cwdbg.Target executable);
  void NotifyShutdownComplete ();
  void NotifyTargetDataFlushed (cwdbg.Process proc);
  void NotifyTargetLaunchComplete (cwdbg.LaunchContext ctx, cwdbg.DebugError err);
  void NotifyResetComplete (cwdbg.LaunchContext ctx, cwdbg.DebugError err);
  void NotifyTargetConnectionLost (cwdbg.Machine[] affectedMachines);
  void NotifyTargetConnectionEstablished (cwdbg.Machine[] affectedMachines);
} // interface DebuggerCallbackOperations
