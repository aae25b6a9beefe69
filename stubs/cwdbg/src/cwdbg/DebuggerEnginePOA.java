/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public abstract class DebuggerEnginePOA extends org.omg.PortableServer.Servant
 implements cwdbg.DebuggerEngineOperations, org.omg.CORBA.portable.InvokeHandler
{

  // Constructors

  private static java.util.Map<String,Integer> _methods = new java.util.HashMap<String,Integer> ();
  static
  {
    _methods.put ("Test", 0);
    _methods.put ("Test2", 1);
    _methods.put ("Test3", 2);
    _methods.put ("RegisterCallback", 3);
    _methods.put ("SetLaunchManager", 4);
    _methods.put ("SetAppManager", 5);
    _methods.put ("StartShutdown", 6);
    _methods.put ("GetObjectIOR", 7);
    _methods.put ("CreateCommandLine", 8);
    _methods.put ("GetRemoteConnectionManager", 9);
    _methods.put ("IdentifyExecutable", 10);
    _methods.put ("IdentifyMachineForExecutable", 11);
    _methods.put ("IdentifyMachineForLaunchConfig", 12);
    _methods.put ("CreateTarget", 13);
    _methods.put ("GetTargetForExecutable", 14);
    _methods.put ("GetTargetForSourceFile", 15);
    _methods.put ("IsExecutableTargeted", 16);
    _methods.put ("DownloadExecutable", 17);
    _methods.put ("TargetBareboard", 18);
    _methods.put ("FlushCachedTargetData", 19);
    _methods.put ("BindGlobalVariablesToProcess", 20);
    _methods.put ("ConsoleInputReceived", 21);
    _methods.put ("ResumeThread", 22);
    _methods.put ("SetBreakpointAtAddress", 23);
    _methods.put ("SetBreakpointAtAddressBeforeDebug", 24);
    _methods.put ("SetBreakpointInSourceFile", 25);
    _methods.put ("SetBreakpointOnSymbol", 26);
    _methods.put ("SetWatchpoint", 27);
    _methods.put ("ClearBreakpoint", 28);
    _methods.put ("ClearWatchpoint", 29);
    _methods.put ("GetAddressableSize", 30);
    _methods.put ("GetInstructions", 31);
    _methods.put ("GetInstructionsForCode", 32);
    _methods.put ("GetMixedInstructions", 33);
    _methods.put ("GetRegisterGroupCount", 34);
    _methods.put ("GetRegisterGroupName", 35);
    _methods.put ("GetRegisters", 36);
    _methods.put ("CreateRegister", 37);
    _methods.put ("CreateExpressionVariable", 38);
    _methods.put ("GetSignals", 39);
    _methods.put ("SendSignalToProcess", 40);
    _methods.put ("UpdateSignalForProcess", 41);
    _methods.put ("CreateDebugGroup", 42);
    _methods.put ("DestroyDebugGroup", 43);
    _methods.put ("UninstallDebugGroups", 44);
  }

  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    java.lang.Integer __method = _methods.get($method);
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue ())
    {
       case 0:  // cwdbg/DebuggerEngine/Test
       {
         int $result = (int)0;
         $result = this.Test ();
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

       case 1:  // cwdbg/DebuggerEngine/Test2
       {
         this.Test2 ();
         out = $rh.createReply();
         break;
       }

       case 2:  // cwdbg/DebuggerEngine/Test3
       {
         cwdbg.LaunchConfiguration launchTemplate = cwdbg.LaunchConfigurationHelper.read (in);
         this.Test3 (launchTemplate);
         out = $rh.createReply();
         break;
       }

       case 3:  // cwdbg/DebuggerEngine/RegisterCallback
       {
         cwdbg.DebuggerCallback callback = cwdbg.DebuggerCallbackHelper.read (in);
         this.RegisterCallback (callback);
         out = $rh.createReply();
         break;
       }

       case 4:  // cwdbg/DebuggerEngine/SetLaunchManager
       {
         cwdbg.LaunchManager launchManager = cwdbg.LaunchManagerHelper.read (in);
         this.SetLaunchManager (launchManager);
         out = $rh.createReply();
         break;
       }

       case 5:  // cwdbg/DebuggerEngine/SetAppManager
       {
         cwdbg.AppManager appManager = cwdbg.AppManagerHelper.read (in);
         this.SetAppManager (appManager);
         out = $rh.createReply();
         break;
       }

       case 6:  // cwdbg/DebuggerEngine/StartShutdown
       {
         this.StartShutdown ();
         out = $rh.createReply();
         break;
       }

       case 7:  // cwdbg/DebuggerEngine/GetObjectIOR
       {
         String idlType = in.read_string ();
         String $result = null;
         $result = this.GetObjectIOR (idlType);
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 8:  // cwdbg/DebuggerEngine/CreateCommandLine
       {
         cwdbg.CommandLine $result = null;
         $result = this.CreateCommandLine ();
         out = $rh.createReply();
         cwdbg.CommandLineHelper.write (out, $result);
         break;
       }

       case 9:  // cwdbg/DebuggerEngine/GetRemoteConnectionManager
       {
         cwdbg.RemoteConnectionManager $result = null;
         $result = this.GetRemoteConnectionManager ();
         out = $rh.createReply();
         cwdbg.RemoteConnectionManagerHelper.write (out, $result);
         break;
       }

       case 10:  // cwdbg/DebuggerEngine/IdentifyExecutable
       {
         String fullPath = in.read_string ();
         org.omg.CORBA.StringHolder executable = new org.omg.CORBA.StringHolder ();
         org.omg.CORBA.StringHolder symFile = new org.omg.CORBA.StringHolder ();
         cwdbg.SymWorldHolder symWorld = new cwdbg.SymWorldHolder ();
         cwdbg.DebugError $result = null;
         $result = this.IdentifyExecutable (fullPath, executable, symFile, symWorld);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         out.write_string (executable.value);
         out.write_string (symFile.value);
         cwdbg.SymWorldHelper.write (out, symWorld.value);
         break;
       }

       case 11:  // cwdbg/DebuggerEngine/IdentifyMachineForExecutable
       {
         String executable = in.read_string ();
         cwdbg.SymWorld symWorld = cwdbg.SymWorldHelper.read (in);
         cwdbg.LaunchConfiguration launchConfig = cwdbg.LaunchConfigurationHelper.read (in);
         cwdbg.MachineHolder mach = new cwdbg.MachineHolder ();
         org.omg.CORBA.BooleanHolder canceledByUser = new org.omg.CORBA.BooleanHolder ();
         cwdbg.DebugError $result = null;
         $result = this.IdentifyMachineForExecutable (executable, symWorld, launchConfig, mach, canceledByUser);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         cwdbg.MachineHelper.write (out, mach.value);
         out.write_boolean (canceledByUser.value);
         break;
       }

       case 12:  // cwdbg/DebuggerEngine/IdentifyMachineForLaunchConfig
       {
         cwdbg.LaunchConfiguration launchConfig = cwdbg.LaunchConfigurationHelper.read (in);
         cwdbg.MachineHolder mach = new cwdbg.MachineHolder ();
         cwdbg.DebugError $result = null;
         $result = this.IdentifyMachineForLaunchConfig (launchConfig, mach);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         cwdbg.MachineHelper.write (out, mach.value);
         break;
       }

       case 13:  // cwdbg/DebuggerEngine/CreateTarget
       {
         cwdbg.Machine mach = cwdbg.MachineHelper.read (in);
         cwdbg.LaunchConfiguration config = cwdbg.LaunchConfigurationHelper.read (in);
         cwdbg.TargetHolder newTarget = new cwdbg.TargetHolder ();
         cwdbg.DebugError $result = null;
         $result = this.CreateTarget (mach, config, newTarget);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         cwdbg.TargetHelper.write (out, newTarget.value);
         break;
       }

       case 14:  // cwdbg/DebuggerEngine/GetTargetForExecutable
       {
         String executable = in.read_string ();
         cwdbg.SymWorld symWorld = cwdbg.SymWorldHelper.read (in);
         cwdbg.Machine mach = cwdbg.MachineHelper.read (in);
         cwdbg.LaunchConfiguration config = cwdbg.LaunchConfigurationHelper.read (in);
         cwdbg.TargetHolder tgt = new cwdbg.TargetHolder ();
         cwdbg.ProgressMonitor monitor = cwdbg.ProgressMonitorHelper.read (in);
         cwdbg.DebugError $result = null;
         $result = this.GetTargetForExecutable (executable, symWorld, mach, config, tgt, monitor);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         cwdbg.TargetHelper.write (out, tgt.value);
         break;
       }

       case 15:  // cwdbg/DebuggerEngine/GetTargetForSourceFile
       {
         cwdbg.Process proc = cwdbg.ProcessHelper.read (in);
         org.omg.CORBA.StringHolder fileName = new org.omg.CORBA.StringHolder ();
         fileName.value = in.read_string ();
         cwdbg.Target $result = null;
         $result = this.GetTargetForSourceFile (proc, fileName);
         out = $rh.createReply();
         cwdbg.TargetHelper.write (out, $result);
         out.write_string (fileName.value);
         break;
       }

       case 16:  // cwdbg/DebuggerEngine/IsExecutableTargeted
       {
         String execFullPath = in.read_string ();
         boolean $result = false;
         $result = this.IsExecutableTargeted (execFullPath);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 17:  // cwdbg/DebuggerEngine/DownloadExecutable
       {
         cwdbg.Machine mach = cwdbg.MachineHelper.read (in);
         String fullImagePath = in.read_string ();
         String fileName = in.read_string ();
         int downloadOptions = in.read_long ();
         cwdbg.DebugError $result = null;
         $result = this.DownloadExecutable (mach, fullImagePath, fileName, downloadOptions);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         break;
       }

       case 18:  // cwdbg/DebuggerEngine/TargetBareboard
       {
         cwdbg.LaunchContext ctx = cwdbg.LaunchContextHelper.read (in);
         cwdbg.ProgressMonitor monitor = cwdbg.ProgressMonitorHelper.read (in);
         cwdbg.Target cookie = cwdbg.TargetHelper.read (in);
         boolean isReload = in.read_boolean ();
         cwdbg.DebugError $result = null;
         $result = this.TargetBareboard (ctx, monitor, cookie, isReload);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         break;
       }

       case 19:  // cwdbg/DebuggerEngine/FlushCachedTargetData
       {
         cwdbg.Process proc = cwdbg.ProcessHelper.read (in);
         this.FlushCachedTargetData (proc);
         out = $rh.createReply();
         break;
       }

       case 20:  // cwdbg/DebuggerEngine/BindGlobalVariablesToProcess
       {
         cwdbg.Process proc = cwdbg.ProcessHelper.read (in);
         cwdbg.Variable variables[] = cwdbg.VariableSequenceHelper.read (in);
         this.BindGlobalVariablesToProcess (proc, variables);
         out = $rh.createReply();
         break;
       }

       case 21:  // cwdbg/DebuggerEngine/ConsoleInputReceived
       {
         cwdbg.Process proc = cwdbg.ProcessHelper.read (in);
         String inputLine = in.read_string ();
         cwdbg.DebugError $result = null;
         $result = this.ConsoleInputReceived (proc, inputLine);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         break;
       }

       case 22:  // cwdbg/DebuggerEngine/ResumeThread
       {
         cwdbg.Thread thr = cwdbg.ThreadHelper.read (in);
         cwdbg.EResumeOperation resumeOperation = cwdbg.EResumeOperationHelper.read (in);
         cwdbg.DebugError $result = null;
         $result = this.ResumeThread (thr, resumeOperation);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         break;
       }

       case 23:  // cwdbg/DebuggerEngine/SetBreakpointAtAddress
       {
         cwdbg.Process proc = cwdbg.ProcessHelper.read (in);
         cwdbg.Address startAddress = cwdbg.AddressHelper.read (in);
         boolean isTemporary = in.read_boolean ();
         cwdbg.bp.EBrkptType type = cwdbg.bp.EBrkptTypeHelper.read (in);
         long threadId = in.read_longlong ();
         boolean isImmediate = in.read_boolean ();
         cwdbg.BreakpointClassHolder bpWrapper = new cwdbg.BreakpointClassHolder ();
         cwdbg.DebugError $result = null;
         $result = this.SetBreakpointAtAddress (proc, startAddress, isTemporary, type, threadId, isImmediate, bpWrapper);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         cwdbg.BreakpointClassHelper.write (out, bpWrapper.value);
         break;
       }

       case 24:  // cwdbg/DebuggerEngine/SetBreakpointAtAddressBeforeDebug
       {
         cwdbg.Target tgt = cwdbg.TargetHelper.read (in);
         cwdbg.Address startAddress = cwdbg.AddressHelper.read (in);
         boolean isTemporary = in.read_boolean ();
         cwdbg.bp.EBrkptType type = cwdbg.bp.EBrkptTypeHelper.read (in);
         boolean isImmediate = in.read_boolean ();
         cwdbg.BreakpointClassHolder bpWrapper = new cwdbg.BreakpointClassHolder ();
         cwdbg.DebugError $result = null;
         $result = this.SetBreakpointAtAddressBeforeDebug (tgt, startAddress, isTemporary, type, isImmediate, bpWrapper);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         cwdbg.BreakpointClassHelper.write (out, bpWrapper.value);
         break;
       }

       case 25:  // cwdbg/DebuggerEngine/SetBreakpointInSourceFile
       {
         cwdbg.Process proc = cwdbg.ProcessHelper.read (in);
         cwdbg.Target tgt = cwdbg.TargetHelper.read (in);
         String fileUri = in.read_string ();
         int line = in.read_long ();
         boolean isTemporary = in.read_boolean ();
         cwdbg.bp.EBrkptType type = cwdbg.bp.EBrkptTypeHelper.read (in);
         long threadId = in.read_longlong ();
         boolean isImmediate = in.read_boolean ();
         cwdbg.BreakpointClassHolder bpWrapper = new cwdbg.BreakpointClassHolder ();
         cwdbg.DebugError $result = null;
         $result = this.SetBreakpointInSourceFile (proc, tgt, fileUri, line, isTemporary, type, threadId, isImmediate, bpWrapper);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         cwdbg.BreakpointClassHelper.write (out, bpWrapper.value);
         break;
       }

       case 26:  // cwdbg/DebuggerEngine/SetBreakpointOnSymbol
       {
         cwdbg.Process proc = cwdbg.ProcessHelper.read (in);
         cwdbg.Target tgt = cwdbg.TargetHelper.read (in);
         String symbol = in.read_string ();
         boolean isTemporary = in.read_boolean ();
         cwdbg.bp.EBrkptType type = cwdbg.bp.EBrkptTypeHelper.read (in);
         long threadId = in.read_longlong ();
         boolean isImmediate = in.read_boolean ();
         String functionContext = in.read_string ();
         cwdbg.BreakpointClassHolder bpWrapper = new cwdbg.BreakpointClassHolder ();
         cwdbg.DebugError $result = null;
         $result = this.SetBreakpointOnSymbol (proc, tgt, symbol, isTemporary, type, threadId, isImmediate, functionContext, bpWrapper);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         cwdbg.BreakpointClassHelper.write (out, bpWrapper.value);
         break;
       }

       case 27:  // cwdbg/DebuggerEngine/SetWatchpoint
       {
         cwdbg.Process proc = cwdbg.ProcessHelper.read (in);
         cwdbg.Target tgt = cwdbg.TargetHelper.read (in);
         String specification = in.read_string ();
         int memorySpace = in.read_long ();
         int accessSize = in.read_long ();
         cwdbg.BreakpointClassPackage.EWptType wptType = cwdbg.BreakpointClassPackage.EWptTypeHelper.read (in);
         long threadId = in.read_longlong ();
         boolean isImmediate = in.read_boolean ();
         cwdbg.BreakpointClassHolder watchpointWrapper = new cwdbg.BreakpointClassHolder ();
         cwdbg.DebugError $result = null;
         $result = this.SetWatchpoint (proc, tgt, specification, memorySpace, accessSize, wptType, threadId, isImmediate, watchpointWrapper);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         cwdbg.BreakpointClassHelper.write (out, watchpointWrapper.value);
         break;
       }

       case 28:  // cwdbg/DebuggerEngine/ClearBreakpoint
       {
         cwdbg.BreakpointClass bp = cwdbg.BreakpointClassHelper.read (in);
         cwdbg.DebugError $result = null;
         $result = this.ClearBreakpoint (bp);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         break;
       }

       case 29:  // cwdbg/DebuggerEngine/ClearWatchpoint
       {
         cwdbg.BreakpointClass wp = cwdbg.BreakpointClassHelper.read (in);
         cwdbg.DebugError $result = null;
         $result = this.ClearWatchpoint (wp);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         break;
       }

       case 30:  // cwdbg/DebuggerEngine/GetAddressableSize
       {
         cwdbg.Process proc = cwdbg.ProcessHelper.read (in);
         cwdbg.Address dataAddress = cwdbg.AddressHelper.read (in);
         int $result = (int)0;
         $result = this.GetAddressableSize (proc, dataAddress);
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

       case 31:  // cwdbg/DebuggerEngine/GetInstructions
       {
         cwdbg.Process proc = cwdbg.ProcessHelper.read (in);
         cwdbg.Address startAddr = cwdbg.AddressHelper.read (in);
         int byteCount = in.read_long ();
         cwdbg.DisassemblyOptions options = cwdbg.DisassemblyOptionsHelper.read (in);
         cwdbg.Instruction $result[] = null;
         $result = this.GetInstructions (proc, startAddr, byteCount, options);
         out = $rh.createReply();
         cwdbg.InstructionSequenceHelper.write (out, $result);
         break;
       }

       case 32:  // cwdbg/DebuggerEngine/GetInstructionsForCode
       {
         cwdbg.Target tgt = cwdbg.TargetHelper.read (in);
         cwdbg.Address startAddr = cwdbg.AddressHelper.read (in);
         byte code[] = cwdbg.ByteSequenceHelper.read (in);
         cwdbg.DisassemblyOptions options = cwdbg.DisassemblyOptionsHelper.read (in);
         cwdbg.Instruction $result[] = null;
         $result = this.GetInstructionsForCode (tgt, startAddr, code, options);
         out = $rh.createReply();
         cwdbg.InstructionSequenceHelper.write (out, $result);
         break;
       }

       case 33:  // cwdbg/DebuggerEngine/GetMixedInstructions
       {
         cwdbg.Process proc = cwdbg.ProcessHelper.read (in);
         cwdbg.Target tgt = cwdbg.TargetHelper.read (in);
         cwdbg.Address addressContext = cwdbg.AddressHelper.read (in);
         String sourceFile = in.read_string ();
         int line = in.read_long ();
         int nextLine = in.read_long ();
         cwdbg.DisassemblyOptions options = cwdbg.DisassemblyOptionsHelper.read (in);
         cwdbg.MixedInstruction $result[] = null;
         $result = this.GetMixedInstructions (proc, tgt, addressContext, sourceFile, line, nextLine, options);
         out = $rh.createReply();
         cwdbg.MixedInstructionSequenceHelper.write (out, $result);
         break;
       }

       case 34:  // cwdbg/DebuggerEngine/GetRegisterGroupCount
       {
         cwdbg.Target tgt = cwdbg.TargetHelper.read (in);
         int $result = (int)0;
         $result = this.GetRegisterGroupCount (tgt);
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

       case 35:  // cwdbg/DebuggerEngine/GetRegisterGroupName
       {
         cwdbg.Target tgt = cwdbg.TargetHelper.read (in);
         int groupIndex = in.read_long ();
         org.omg.CORBA.StringHolder groupName = new org.omg.CORBA.StringHolder ();
         cwdbg.DebugError $result = null;
         $result = this.GetRegisterGroupName (tgt, groupIndex, groupName);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         out.write_string (groupName.value);
         break;
       }

       case 36:  // cwdbg/DebuggerEngine/GetRegisters
       {
         cwdbg.Target tgt = cwdbg.TargetHelper.read (in);
         int groupIndex = in.read_long ();
         cwdbg.RegDescSequenceHolder regdList = new cwdbg.RegDescSequenceHolder ();
         cwdbg.DebugError $result = null;
         $result = this.GetRegisters (tgt, groupIndex, regdList);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         cwdbg.RegDescSequenceHelper.write (out, regdList.value);
         break;
       }

       case 37:  // cwdbg/DebuggerEngine/CreateRegister
       {
         cwdbg.Target tgt = cwdbg.TargetHelper.read (in);
         cwdbg.RegisterDescriptor regd = cwdbg.RegisterDescriptorHelper.read (in);
         cwdbg.RegisterHolder newRegister = new cwdbg.RegisterHolder ();
         cwdbg.DebugError $result = null;
         $result = this.CreateRegister (tgt, regd, newRegister);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         cwdbg.RegisterHelper.write (out, newRegister.value);
         break;
       }

       case 38:  // cwdbg/DebuggerEngine/CreateExpressionVariable
       {
         cwdbg.Target tgt = cwdbg.TargetHelper.read (in);
         cwdbg.Thread thr = cwdbg.ThreadHelper.read (in);
         short frameIndex = in.read_short ();
         String expr = in.read_string ();
         cwdbg.VariableHolder newVariable = new cwdbg.VariableHolder ();
         cwdbg.DebugError $result = null;
         $result = this.CreateExpressionVariable (tgt, thr, frameIndex, expr, newVariable);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         cwdbg.VariableHelper.write (out, newVariable.value);
         break;
       }

       case 39:  // cwdbg/DebuggerEngine/GetSignals
       {
         cwdbg.Target tgt = cwdbg.TargetHelper.read (in);
         cwdbg.Signal $result[] = null;
         $result = this.GetSignals (tgt);
         out = $rh.createReply();
         cwdbg.SignalSequenceHelper.write (out, $result);
         break;
       }

       case 40:  // cwdbg/DebuggerEngine/SendSignalToProcess
       {
         cwdbg.Process proc = cwdbg.ProcessHelper.read (in);
         int signalNumber = in.read_long ();
         cwdbg.DebugError $result = null;
         $result = this.SendSignalToProcess (proc, signalNumber);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         break;
       }

       case 41:  // cwdbg/DebuggerEngine/UpdateSignalForProcess
       {
         cwdbg.Process proc = cwdbg.ProcessHelper.read (in);
         cwdbg.Signal sig = cwdbg.SignalHelper.read (in);
         cwdbg.DebugError $result = null;
         $result = this.UpdateSignalForProcess (proc, sig);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         break;
       }


  // The group of the system component (a multicore group or a reset configuration of the IDE).
       case 42:  // cwdbg/DebuggerEngine/CreateDebugGroup
       {
         cwdbg.Systems.SystemComponent system = cwdbg.Systems.SystemComponentHelper.read (in);
         cwdbg.Systems.DebugGroup $result = null;
         $result = this.CreateDebugGroup (system);
         out = $rh.createReply();
         cwdbg.Systems.DebugGroupHelper.write (out, $result);
         break;
       }

       case 43:  // cwdbg/DebuggerEngine/DestroyDebugGroup
       {
         cwdbg.Systems.DebugGroup group = cwdbg.Systems.DebugGroupHelper.read (in);
         cwdbg.DebugError $result = null;
         $result = this.DestroyDebugGroup (group);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         break;
       }

       case 44:  // cwdbg/DebuggerEngine/UninstallDebugGroups
       {
         try {
           cwdbg.Systems.DebugGroup groups[] = cwdbg.Systems.DebugGroupSequenceHelper.read (in);
           cwdbg.DebugError $result = null;
           $result = this.UninstallDebugGroups (groups);
           out = $rh.createReply();
           cwdbg.DebugErrorHelper.write (out, $result);
         } catch (cwdbg.Systems.HaltGroupException $ex) {
           out = $rh.createExceptionReply ();
           cwdbg.Systems.HaltGroupExceptionHelper.write (out, $ex);
         }
         break;
       }

       default:
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:cwdbg/DebuggerEngine:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return (String[])__ids.clone ();
  }

  public DebuggerEngine _this() 
  {
    return DebuggerEngineHelper.narrow(
    super._this_object());
  }

  public DebuggerEngine _this(org.omg.CORBA.ORB orb) 
  {
    return DebuggerEngineHelper.narrow(
    super._this_object(orb));
  }


} // class DebuggerEnginePOA
