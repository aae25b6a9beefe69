/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public class _DebuggerEngineStub extends org.omg.CORBA.portable.ObjectImpl implements cwdbg.DebuggerEngine
{

  public int Test ()
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("Test", true);
                $in = _invoke ($out);
                int $result = $in.read_long ();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return Test (        );
            } finally {
                _releaseReply ($in);
            }
  } // Test

  public void Test2 ()
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("Test2", true);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                Test2 (        );
            } finally {
                _releaseReply ($in);
            }
  } // Test2

  public void Test3 (cwdbg.LaunchConfiguration launchTemplate)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("Test3", true);
                cwdbg.LaunchConfigurationHelper.write ($out, launchTemplate);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                Test3 (launchTemplate        );
            } finally {
                _releaseReply ($in);
            }
  } // Test3

  public void RegisterCallback (cwdbg.DebuggerCallback callback)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("RegisterCallback", true);
                cwdbg.DebuggerCallbackHelper.write ($out, callback);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                RegisterCallback (callback        );
            } finally {
                _releaseReply ($in);
            }
  } // RegisterCallback

  public void SetLaunchManager (cwdbg.LaunchManager launchManager)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("SetLaunchManager", true);
                cwdbg.LaunchManagerHelper.write ($out, launchManager);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                SetLaunchManager (launchManager        );
            } finally {
                _releaseReply ($in);
            }
  } // SetLaunchManager

  public void SetAppManager (cwdbg.AppManager appManager)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("SetAppManager", true);
                cwdbg.AppManagerHelper.write ($out, appManager);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                SetAppManager (appManager        );
            } finally {
                _releaseReply ($in);
            }
  } // SetAppManager

  public void StartShutdown ()
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("StartShutdown", true);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                StartShutdown (        );
            } finally {
                _releaseReply ($in);
            }
  } // StartShutdown

  public String GetObjectIOR (String idlType)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetObjectIOR", true);
                $out.write_string (idlType);
                $in = _invoke ($out);
                String $result = $in.read_string ();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetObjectIOR (idlType        );
            } finally {
                _releaseReply ($in);
            }
  } // GetObjectIOR

  public cwdbg.CommandLine CreateCommandLine ()
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("CreateCommandLine", true);
                $in = _invoke ($out);
                cwdbg.CommandLine $result = cwdbg.CommandLineHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return CreateCommandLine (        );
            } finally {
                _releaseReply ($in);
            }
  } // CreateCommandLine

  public cwdbg.RemoteConnectionManager GetRemoteConnectionManager ()
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetRemoteConnectionManager", true);
                $in = _invoke ($out);
                cwdbg.RemoteConnectionManager $result = cwdbg.RemoteConnectionManagerHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetRemoteConnectionManager (        );
            } finally {
                _releaseReply ($in);
            }
  } // GetRemoteConnectionManager

  public cwdbg.DebugError IdentifyExecutable (String fullPath, org.omg.CORBA.StringHolder executable, org.omg.CORBA.StringHolder symFile, cwdbg.SymWorldHolder symWorld)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("IdentifyExecutable", true);
                $out.write_string (fullPath);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                executable.value = $in.read_string ();
                symFile.value = $in.read_string ();
                symWorld.value = cwdbg.SymWorldHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return IdentifyExecutable (fullPath, executable, symFile, symWorld        );
            } finally {
                _releaseReply ($in);
            }
  } // IdentifyExecutable

  public cwdbg.DebugError IdentifyMachineForExecutable (String executable, cwdbg.SymWorld symWorld, cwdbg.LaunchConfiguration launchConfig, cwdbg.MachineHolder mach, org.omg.CORBA.BooleanHolder canceledByUser)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("IdentifyMachineForExecutable", true);
                $out.write_string (executable);
                cwdbg.SymWorldHelper.write ($out, symWorld);
                cwdbg.LaunchConfigurationHelper.write ($out, launchConfig);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                mach.value = cwdbg.MachineHelper.read ($in);
                canceledByUser.value = $in.read_boolean ();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return IdentifyMachineForExecutable (executable, symWorld, launchConfig, mach, canceledByUser        );
            } finally {
                _releaseReply ($in);
            }
  } // IdentifyMachineForExecutable

  public cwdbg.DebugError IdentifyMachineForLaunchConfig (cwdbg.LaunchConfiguration launchConfig, cwdbg.MachineHolder mach)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("IdentifyMachineForLaunchConfig", true);
                cwdbg.LaunchConfigurationHelper.write ($out, launchConfig);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                mach.value = cwdbg.MachineHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return IdentifyMachineForLaunchConfig (launchConfig, mach        );
            } finally {
                _releaseReply ($in);
            }
  } // IdentifyMachineForLaunchConfig

  public cwdbg.DebugError CreateTarget (cwdbg.Machine mach, cwdbg.LaunchConfiguration config, cwdbg.TargetHolder newTarget)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("CreateTarget", true);
                cwdbg.MachineHelper.write ($out, mach);
                cwdbg.LaunchConfigurationHelper.write ($out, config);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                newTarget.value = cwdbg.TargetHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return CreateTarget (mach, config, newTarget        );
            } finally {
                _releaseReply ($in);
            }
  } // CreateTarget

  public cwdbg.DebugError GetTargetForExecutable (String executable, cwdbg.SymWorld symWorld, cwdbg.Machine mach, cwdbg.LaunchConfiguration config, cwdbg.TargetHolder tgt, cwdbg.ProgressMonitor monitor)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetTargetForExecutable", true);
                $out.write_string (executable);
                cwdbg.SymWorldHelper.write ($out, symWorld);
                cwdbg.MachineHelper.write ($out, mach);
                cwdbg.LaunchConfigurationHelper.write ($out, config);
                cwdbg.ProgressMonitorHelper.write ($out, monitor);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                tgt.value = cwdbg.TargetHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetTargetForExecutable (executable, symWorld, mach, config, tgt, monitor        );
            } finally {
                _releaseReply ($in);
            }
  } // GetTargetForExecutable

  public cwdbg.Target GetTargetForSourceFile (cwdbg.Process proc, org.omg.CORBA.StringHolder fileName)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetTargetForSourceFile", true);
                cwdbg.ProcessHelper.write ($out, proc);
                $out.write_string (fileName.value);
                $in = _invoke ($out);
                cwdbg.Target $result = cwdbg.TargetHelper.read ($in);
                fileName.value = $in.read_string ();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetTargetForSourceFile (proc, fileName        );
            } finally {
                _releaseReply ($in);
            }
  } // GetTargetForSourceFile

  public boolean IsExecutableTargeted (String execFullPath)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("IsExecutableTargeted", true);
                $out.write_string (execFullPath);
                $in = _invoke ($out);
                boolean $result = $in.read_boolean ();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return IsExecutableTargeted (execFullPath        );
            } finally {
                _releaseReply ($in);
            }
  } // IsExecutableTargeted

  public cwdbg.DebugError DownloadExecutable (cwdbg.Machine mach, String fullImagePath, String fileName, int downloadOptions)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("DownloadExecutable", true);
                cwdbg.MachineHelper.write ($out, mach);
                $out.write_string (fullImagePath);
                $out.write_string (fileName);
                $out.write_long (downloadOptions);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return DownloadExecutable (mach, fullImagePath, fileName, downloadOptions        );
            } finally {
                _releaseReply ($in);
            }
  } // DownloadExecutable

  public cwdbg.DebugError TargetBareboard (cwdbg.LaunchContext ctx, cwdbg.ProgressMonitor monitor, cwdbg.Target cookie, boolean isReload)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("TargetBareboard", true);
                cwdbg.LaunchContextHelper.write ($out, ctx);
                cwdbg.ProgressMonitorHelper.write ($out, monitor);
                cwdbg.TargetHelper.write ($out, cookie);
                $out.write_boolean (isReload);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return TargetBareboard (ctx, monitor, cookie, isReload        );
            } finally {
                _releaseReply ($in);
            }
  } // TargetBareboard

  public void FlushCachedTargetData (cwdbg.Process proc)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("FlushCachedTargetData", true);
                cwdbg.ProcessHelper.write ($out, proc);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                FlushCachedTargetData (proc        );
            } finally {
                _releaseReply ($in);
            }
  } // FlushCachedTargetData

  public void BindGlobalVariablesToProcess (cwdbg.Process proc, cwdbg.Variable[] variables)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("BindGlobalVariablesToProcess", true);
                cwdbg.ProcessHelper.write ($out, proc);
                cwdbg.VariableSequenceHelper.write ($out, variables);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                BindGlobalVariablesToProcess (proc, variables        );
            } finally {
                _releaseReply ($in);
            }
  } // BindGlobalVariablesToProcess

  public cwdbg.DebugError ConsoleInputReceived (cwdbg.Process proc, String inputLine)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("ConsoleInputReceived", true);
                cwdbg.ProcessHelper.write ($out, proc);
                $out.write_string (inputLine);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return ConsoleInputReceived (proc, inputLine        );
            } finally {
                _releaseReply ($in);
            }
  } // ConsoleInputReceived

  public cwdbg.DebugError ResumeThread (cwdbg.Thread thr, cwdbg.EResumeOperation resumeOperation)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("ResumeThread", true);
                cwdbg.ThreadHelper.write ($out, thr);
                cwdbg.EResumeOperationHelper.write ($out, resumeOperation);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return ResumeThread (thr, resumeOperation        );
            } finally {
                _releaseReply ($in);
            }
  } // ResumeThread

  public cwdbg.DebugError SetBreakpointAtAddress (cwdbg.Process proc, cwdbg.Address startAddress, boolean isTemporary, cwdbg.bp.EBrkptType type, long threadId, boolean isImmediate, cwdbg.BreakpointClassHolder bpWrapper)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("SetBreakpointAtAddress", true);
                cwdbg.ProcessHelper.write ($out, proc);
                cwdbg.AddressHelper.write ($out, startAddress);
                $out.write_boolean (isTemporary);
                cwdbg.bp.EBrkptTypeHelper.write ($out, type);
                $out.write_longlong (threadId);
                $out.write_boolean (isImmediate);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                bpWrapper.value = cwdbg.BreakpointClassHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return SetBreakpointAtAddress (proc, startAddress, isTemporary, type, threadId, isImmediate, bpWrapper        );
            } finally {
                _releaseReply ($in);
            }
  } // SetBreakpointAtAddress

  public cwdbg.DebugError SetBreakpointAtAddressBeforeDebug (cwdbg.Target tgt, cwdbg.Address startAddress, boolean isTemporary, cwdbg.bp.EBrkptType type, boolean isImmediate, cwdbg.BreakpointClassHolder bpWrapper)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("SetBreakpointAtAddressBeforeDebug", true);
                cwdbg.TargetHelper.write ($out, tgt);
                cwdbg.AddressHelper.write ($out, startAddress);
                $out.write_boolean (isTemporary);
                cwdbg.bp.EBrkptTypeHelper.write ($out, type);
                $out.write_boolean (isImmediate);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                bpWrapper.value = cwdbg.BreakpointClassHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return SetBreakpointAtAddressBeforeDebug (tgt, startAddress, isTemporary, type, isImmediate, bpWrapper        );
            } finally {
                _releaseReply ($in);
            }
  } // SetBreakpointAtAddressBeforeDebug

  public cwdbg.DebugError SetBreakpointInSourceFile (cwdbg.Process proc, cwdbg.Target tgt, String fileUri, int line, boolean isTemporary, cwdbg.bp.EBrkptType type, long threadId, boolean isImmediate, cwdbg.BreakpointClassHolder bpWrapper)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("SetBreakpointInSourceFile", true);
                cwdbg.ProcessHelper.write ($out, proc);
                cwdbg.TargetHelper.write ($out, tgt);
                $out.write_string (fileUri);
                $out.write_long (line);
                $out.write_boolean (isTemporary);
                cwdbg.bp.EBrkptTypeHelper.write ($out, type);
                $out.write_longlong (threadId);
                $out.write_boolean (isImmediate);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                bpWrapper.value = cwdbg.BreakpointClassHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return SetBreakpointInSourceFile (proc, tgt, fileUri, line, isTemporary, type, threadId, isImmediate, bpWrapper        );
            } finally {
                _releaseReply ($in);
            }
  } // SetBreakpointInSourceFile

  public cwdbg.DebugError SetBreakpointOnSymbol (cwdbg.Process proc, cwdbg.Target tgt, String symbol, boolean isTemporary, cwdbg.bp.EBrkptType type, long threadId, boolean isImmediate, String functionContext, cwdbg.BreakpointClassHolder bpWrapper)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("SetBreakpointOnSymbol", true);
                cwdbg.ProcessHelper.write ($out, proc);
                cwdbg.TargetHelper.write ($out, tgt);
                $out.write_string (symbol);
                $out.write_boolean (isTemporary);
                cwdbg.bp.EBrkptTypeHelper.write ($out, type);
                $out.write_longlong (threadId);
                $out.write_boolean (isImmediate);
                $out.write_string (functionContext);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                bpWrapper.value = cwdbg.BreakpointClassHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return SetBreakpointOnSymbol (proc, tgt, symbol, isTemporary, type, threadId, isImmediate, functionContext, bpWrapper        );
            } finally {
                _releaseReply ($in);
            }
  } // SetBreakpointOnSymbol

  public cwdbg.DebugError SetWatchpoint (cwdbg.Process proc, cwdbg.Target tgt, String specification, int memorySpace, int accessSize, cwdbg.BreakpointClassPackage.EWptType wptType, long threadId, boolean isImmediate, cwdbg.BreakpointClassHolder watchpointWrapper)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("SetWatchpoint", true);
                cwdbg.ProcessHelper.write ($out, proc);
                cwdbg.TargetHelper.write ($out, tgt);
                $out.write_string (specification);
                $out.write_long (memorySpace);
                $out.write_long (accessSize);
                cwdbg.BreakpointClassPackage.EWptTypeHelper.write ($out, wptType);
                $out.write_longlong (threadId);
                $out.write_boolean (isImmediate);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                watchpointWrapper.value = cwdbg.BreakpointClassHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return SetWatchpoint (proc, tgt, specification, memorySpace, accessSize, wptType, threadId, isImmediate, watchpointWrapper        );
            } finally {
                _releaseReply ($in);
            }
  } // SetWatchpoint

  public cwdbg.DebugError ClearBreakpoint (cwdbg.BreakpointClass bp)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("ClearBreakpoint", true);
                cwdbg.BreakpointClassHelper.write ($out, bp);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return ClearBreakpoint (bp        );
            } finally {
                _releaseReply ($in);
            }
  } // ClearBreakpoint

  public cwdbg.DebugError ClearWatchpoint (cwdbg.BreakpointClass wp)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("ClearWatchpoint", true);
                cwdbg.BreakpointClassHelper.write ($out, wp);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return ClearWatchpoint (wp        );
            } finally {
                _releaseReply ($in);
            }
  } // ClearWatchpoint

  public int GetAddressableSize (cwdbg.Process proc, cwdbg.Address dataAddress)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetAddressableSize", true);
                cwdbg.ProcessHelper.write ($out, proc);
                cwdbg.AddressHelper.write ($out, dataAddress);
                $in = _invoke ($out);
                int $result = $in.read_long ();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetAddressableSize (proc, dataAddress        );
            } finally {
                _releaseReply ($in);
            }
  } // GetAddressableSize

  public cwdbg.Instruction[] GetInstructions (cwdbg.Process proc, cwdbg.Address startAddr, int byteCount, cwdbg.DisassemblyOptions options)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetInstructions", true);
                cwdbg.ProcessHelper.write ($out, proc);
                cwdbg.AddressHelper.write ($out, startAddr);
                $out.write_long (byteCount);
                cwdbg.DisassemblyOptionsHelper.write ($out, options);
                $in = _invoke ($out);
                cwdbg.Instruction $result[] = cwdbg.InstructionSequenceHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetInstructions (proc, startAddr, byteCount, options        );
            } finally {
                _releaseReply ($in);
            }
  } // GetInstructions

  public cwdbg.Instruction[] GetInstructionsForCode (cwdbg.Target tgt, cwdbg.Address startAddr, byte[] code, cwdbg.DisassemblyOptions options)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetInstructionsForCode", true);
                cwdbg.TargetHelper.write ($out, tgt);
                cwdbg.AddressHelper.write ($out, startAddr);
                cwdbg.ByteSequenceHelper.write ($out, code);
                cwdbg.DisassemblyOptionsHelper.write ($out, options);
                $in = _invoke ($out);
                cwdbg.Instruction $result[] = cwdbg.InstructionSequenceHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetInstructionsForCode (tgt, startAddr, code, options        );
            } finally {
                _releaseReply ($in);
            }
  } // GetInstructionsForCode

  public cwdbg.MixedInstruction[] GetMixedInstructions (cwdbg.Process proc, cwdbg.Target tgt, cwdbg.Address addressContext, String sourceFile, int line, int nextLine, cwdbg.DisassemblyOptions options)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetMixedInstructions", true);
                cwdbg.ProcessHelper.write ($out, proc);
                cwdbg.TargetHelper.write ($out, tgt);
                cwdbg.AddressHelper.write ($out, addressContext);
                $out.write_string (sourceFile);
                $out.write_long (line);
                $out.write_long (nextLine);
                cwdbg.DisassemblyOptionsHelper.write ($out, options);
                $in = _invoke ($out);
                cwdbg.MixedInstruction $result[] = cwdbg.MixedInstructionSequenceHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetMixedInstructions (proc, tgt, addressContext, sourceFile, line, nextLine, options        );
            } finally {
                _releaseReply ($in);
            }
  } // GetMixedInstructions

  public int GetRegisterGroupCount (cwdbg.Target tgt)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetRegisterGroupCount", true);
                cwdbg.TargetHelper.write ($out, tgt);
                $in = _invoke ($out);
                int $result = $in.read_long ();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetRegisterGroupCount (tgt        );
            } finally {
                _releaseReply ($in);
            }
  } // GetRegisterGroupCount

  public cwdbg.DebugError GetRegisterGroupName (cwdbg.Target tgt, int groupIndex, org.omg.CORBA.StringHolder groupName)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetRegisterGroupName", true);
                cwdbg.TargetHelper.write ($out, tgt);
                $out.write_long (groupIndex);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                groupName.value = $in.read_string ();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetRegisterGroupName (tgt, groupIndex, groupName        );
            } finally {
                _releaseReply ($in);
            }
  } // GetRegisterGroupName

  public cwdbg.DebugError GetRegisters (cwdbg.Target tgt, int groupIndex, cwdbg.RegDescSequenceHolder regdList)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetRegisters", true);
                cwdbg.TargetHelper.write ($out, tgt);
                $out.write_long (groupIndex);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                regdList.value = cwdbg.RegDescSequenceHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetRegisters (tgt, groupIndex, regdList        );
            } finally {
                _releaseReply ($in);
            }
  } // GetRegisters

  public cwdbg.DebugError CreateRegister (cwdbg.Target tgt, cwdbg.RegisterDescriptor regd, cwdbg.RegisterHolder newRegister)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("CreateRegister", true);
                cwdbg.TargetHelper.write ($out, tgt);
                cwdbg.RegisterDescriptorHelper.write ($out, regd);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                newRegister.value = cwdbg.RegisterHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return CreateRegister (tgt, regd, newRegister        );
            } finally {
                _releaseReply ($in);
            }
  } // CreateRegister

  public cwdbg.DebugError CreateExpressionVariable (cwdbg.Target tgt, cwdbg.Thread thr, short frameIndex, String expr, cwdbg.VariableHolder newVariable)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("CreateExpressionVariable", true);
                cwdbg.TargetHelper.write ($out, tgt);
                cwdbg.ThreadHelper.write ($out, thr);
                $out.write_short (frameIndex);
                $out.write_string (expr);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                newVariable.value = cwdbg.VariableHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return CreateExpressionVariable (tgt, thr, frameIndex, expr, newVariable        );
            } finally {
                _releaseReply ($in);
            }
  } // CreateExpressionVariable

  public cwdbg.Signal[] GetSignals (cwdbg.Target tgt)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetSignals", true);
                cwdbg.TargetHelper.write ($out, tgt);
                $in = _invoke ($out);
                cwdbg.Signal $result[] = cwdbg.SignalSequenceHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetSignals (tgt        );
            } finally {
                _releaseReply ($in);
            }
  } // GetSignals

  public cwdbg.DebugError SendSignalToProcess (cwdbg.Process proc, int signalNumber)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("SendSignalToProcess", true);
                cwdbg.ProcessHelper.write ($out, proc);
                $out.write_long (signalNumber);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return SendSignalToProcess (proc, signalNumber        );
            } finally {
                _releaseReply ($in);
            }
  } // SendSignalToProcess

  public cwdbg.DebugError UpdateSignalForProcess (cwdbg.Process proc, cwdbg.Signal sig)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("UpdateSignalForProcess", true);
                cwdbg.ProcessHelper.write ($out, proc);
                cwdbg.SignalHelper.write ($out, sig);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return UpdateSignalForProcess (proc, sig        );
            } finally {
                _releaseReply ($in);
            }
  } // UpdateSignalForProcess


  // The group of the system component (a multicore group or a reset configuration of the IDE).
  public cwdbg.Systems.DebugGroup CreateDebugGroup (cwdbg.Systems.SystemComponent system)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("CreateDebugGroup", true);
                cwdbg.Systems.SystemComponentHelper.write ($out, system);
                $in = _invoke ($out);
                cwdbg.Systems.DebugGroup $result = cwdbg.Systems.DebugGroupHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return CreateDebugGroup (system        );
            } finally {
                _releaseReply ($in);
            }
  } // CreateDebugGroup

  public cwdbg.DebugError DestroyDebugGroup (cwdbg.Systems.DebugGroup group)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("DestroyDebugGroup", true);
                cwdbg.Systems.DebugGroupHelper.write ($out, group);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return DestroyDebugGroup (group        );
            } finally {
                _releaseReply ($in);
            }
  } // DestroyDebugGroup

  public cwdbg.DebugError UninstallDebugGroups (cwdbg.Systems.DebugGroup[] groups) throws cwdbg.Systems.HaltGroupException
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("UninstallDebugGroups", true);
                cwdbg.Systems.DebugGroupSequenceHelper.write ($out, groups);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                if (_id.equals ("IDL:cwdbg/Systems/HaltGroupException:1.0"))
                    throw cwdbg.Systems.HaltGroupExceptionHelper.read ($in);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return UninstallDebugGroups (groups        );
            } finally {
                _releaseReply ($in);
            }
  } // UninstallDebugGroups

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:cwdbg/DebuggerEngine:1.0"};

  public String[] _ids ()
  {
    return (String[])__ids.clone ();
  }

  private void readObject (java.io.ObjectInputStream s) throws java.io.IOException
  {
     String str = s.readUTF ();
     String[] args = null;
     java.util.Properties props = null;
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (args, props);
   try {
     org.omg.CORBA.Object obj = orb.string_to_object (str);
     org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ();
     _set_delegate (delegate);
   } finally {
     orb.destroy() ;
   }
  }

  private void writeObject (java.io.ObjectOutputStream s) throws java.io.IOException
  {
     String[] args = null;
     java.util.Properties props = null;
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (args, props);
   try {
     String str = orb.object_to_string (this);
     s.writeUTF (str);
   } finally {
     orb.destroy() ;
   }
  }
} // class _DebuggerEngineStub
