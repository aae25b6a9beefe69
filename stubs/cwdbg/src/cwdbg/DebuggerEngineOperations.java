/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public interface DebuggerEngineOperations 
{
  int Test ();
  void Test2 ();
  void Test3 (cwdbg.LaunchConfiguration launchTemplate);
  void RegisterCallback (cwdbg.DebuggerCallback callback);
  void SetLaunchManager (cwdbg.LaunchManager launchManager);
  void SetAppManager (cwdbg.AppManager appManager);
  void StartShutdown ();
  String GetObjectIOR (String idlType);
  cwdbg.CommandLine CreateCommandLine ();
  cwdbg.RemoteConnectionManager GetRemoteConnectionManager ();
  cwdbg.DebugError IdentifyExecutable (String fullPath, org.omg.CORBA.StringHolder executable, org.omg.CORBA.StringHolder symFile, cwdbg.SymWorldHolder symWorld);
  cwdbg.DebugError IdentifyMachineForExecutable (String executable, cwdbg.SymWorld symWorld, cwdbg.LaunchConfiguration launchConfig, cwdbg.MachineHolder mach, org.omg.CORBA.BooleanHolder canceledByUser);
  cwdbg.DebugError IdentifyMachineForLaunchConfig (cwdbg.LaunchConfiguration launchConfig, cwdbg.MachineHolder mach);
  cwdbg.DebugError CreateTarget (cwdbg.Machine mach, cwdbg.LaunchConfiguration config, cwdbg.TargetHolder newTarget);
  cwdbg.DebugError GetTargetForExecutable (String executable, cwdbg.SymWorld symWorld, cwdbg.Machine mach, cwdbg.LaunchConfiguration config, cwdbg.TargetHolder tgt, cwdbg.ProgressMonitor monitor);
  cwdbg.Target GetTargetForSourceFile (cwdbg.Process proc, org.omg.CORBA.StringHolder fileName);
  boolean IsExecutableTargeted (String execFullPath);
  cwdbg.DebugError DownloadExecutable (cwdbg.Machine mach, String fullImagePath, String fileName, int downloadOptions);
  cwdbg.DebugError TargetBareboard (cwdbg.LaunchContext ctx, cwdbg.ProgressMonitor monitor, cwdbg.Target cookie, boolean isReload);
  void FlushCachedTargetData (cwdbg.Process proc);
  void BindGlobalVariablesToProcess (cwdbg.Process proc, cwdbg.Variable[] variables);
  cwdbg.DebugError ConsoleInputReceived (cwdbg.Process proc, String inputLine);
  cwdbg.DebugError ResumeThread (cwdbg.Thread thr, cwdbg.EResumeOperation resumeOperation);
  cwdbg.DebugError SetBreakpointAtAddress (cwdbg.Process proc, cwdbg.Address startAddress, boolean isTemporary, cwdbg.bp.EBrkptType type, long threadId, boolean isImmediate, cwdbg.BreakpointClassHolder bpWrapper);
  cwdbg.DebugError SetBreakpointAtAddressBeforeDebug (cwdbg.Target tgt, cwdbg.Address startAddress, boolean isTemporary, cwdbg.bp.EBrkptType type, boolean isImmediate, cwdbg.BreakpointClassHolder bpWrapper);
  cwdbg.DebugError SetBreakpointInSourceFile (cwdbg.Process proc, cwdbg.Target tgt, String fileUri, int line, boolean isTemporary, cwdbg.bp.EBrkptType type, long threadId, boolean isImmediate, cwdbg.BreakpointClassHolder bpWrapper);
  cwdbg.DebugError SetBreakpointOnSymbol (cwdbg.Process proc, cwdbg.Target tgt, String symbol, boolean isTemporary, cwdbg.bp.EBrkptType type, long threadId, boolean isImmediate, String functionContext, cwdbg.BreakpointClassHolder bpWrapper);
  cwdbg.DebugError SetWatchpoint (cwdbg.Process proc, cwdbg.Target tgt, String specification, int memorySpace, int accessSize, cwdbg.BreakpointClassPackage.EWptType wptType, long threadId, boolean isImmediate, cwdbg.BreakpointClassHolder watchpointWrapper);
  cwdbg.DebugError ClearBreakpoint (cwdbg.BreakpointClass bp);
  cwdbg.DebugError ClearWatchpoint (cwdbg.BreakpointClass wp);
  int GetAddressableSize (cwdbg.Process proc, cwdbg.Address dataAddress);
  cwdbg.Instruction[] GetInstructions (cwdbg.Process proc, cwdbg.Address startAddr, int byteCount, cwdbg.DisassemblyOptions options);
  cwdbg.Instruction[] GetInstructionsForCode (cwdbg.Target tgt, cwdbg.Address startAddr, byte[] code, cwdbg.DisassemblyOptions options);
  cwdbg.MixedInstruction[] GetMixedInstructions (cwdbg.Process proc, cwdbg.Target tgt, cwdbg.Address addressContext, String sourceFile, int line, int nextLine, cwdbg.DisassemblyOptions options);
  int GetRegisterGroupCount (cwdbg.Target tgt);
  cwdbg.DebugError GetRegisterGroupName (cwdbg.Target tgt, int groupIndex, org.omg.CORBA.StringHolder groupName);
  cwdbg.DebugError GetRegisters (cwdbg.Target tgt, int groupIndex, cwdbg.RegDescSequenceHolder regdList);
  cwdbg.DebugError CreateRegister (cwdbg.Target tgt, cwdbg.RegisterDescriptor regd, cwdbg.RegisterHolder newRegister);
  cwdbg.DebugError CreateExpressionVariable (cwdbg.Target tgt, cwdbg.Thread thr, short frameIndex, String expr, cwdbg.VariableHolder newVariable);
  cwdbg.Signal[] GetSignals (cwdbg.Target tgt);
  cwdbg.DebugError SendSignalToProcess (cwdbg.Process proc, int signalNumber);
  cwdbg.DebugError UpdateSignalForProcess (cwdbg.Process proc, cwdbg.Signal sig);

  // The group of the system component (a multicore group or a reset configuration of the IDE).
  cwdbg.Systems.DebugGroup CreateDebugGroup (cwdbg.Systems.SystemComponent system);
  cwdbg.DebugError DestroyDebugGroup (cwdbg.Systems.DebugGroup group);
  cwdbg.DebugError UninstallDebugGroups (cwdbg.Systems.DebugGroup[] groups) throws cwdbg.Systems.HaltGroupException;
} // interface DebuggerEngineOperations
