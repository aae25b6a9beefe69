/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public class _DebuggerCallbackStub extends org.omg.CORBA.portable.ObjectImpl implements cwdbg.DebuggerCallback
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

  public cwdbg.BreakpointNotification GetBreakpointNotifier ()
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetBreakpointNotifier", true);
                $in = _invoke ($out);
                cwdbg.BreakpointNotification $result = cwdbg.BreakpointNotificationHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetBreakpointNotifier (        );
            } finally {
                _releaseReply ($in);
            }
  } // GetBreakpointNotifier

  public cwdbg.ThreadNotification GetThreadNotifier ()
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetThreadNotifier", true);
                $in = _invoke ($out);
                cwdbg.ThreadNotification $result = cwdbg.ThreadNotificationHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetThreadNotifier (        );
            } finally {
                _releaseReply ($in);
            }
  } // GetThreadNotifier

  public cwdbg.ProcessNotification GetProcessNotifier ()
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetProcessNotifier", true);
                $in = _invoke ($out);
                cwdbg.ProcessNotification $result = cwdbg.ProcessNotificationHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetProcessNotifier (        );
            } finally {
                _releaseReply ($in);
            }
  } // GetProcessNotifier

  public cwdbg.ReadOnlyPropertyBag GetGlobalPrefsMgr ()
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetGlobalPrefsMgr", true);
                $in = _invoke ($out);
                cwdbg.ReadOnlyPropertyBag $result = cwdbg.ReadOnlyPropertyBagHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetGlobalPrefsMgr (        );
            } finally {
                _releaseReply ($in);
            }
  } // GetGlobalPrefsMgr

  public cwdbg.Systems.Manager GetSystemsManager ()
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetSystemsManager", true);
                $in = _invoke ($out);
                cwdbg.Systems.Manager $result = cwdbg.Systems.ManagerHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetSystemsManager (        );
            } finally {
                _releaseReply ($in);
            }
  } // GetSystemsManager

  public void SharedLibraryLoaded (cwdbg.Process proc, String file, cwdbg.Address baseAddr)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("SharedLibraryLoaded", true);
                cwdbg.ProcessHelper.write ($out, proc);
                $out.write_string (file);
                cwdbg.AddressHelper.write ($out, baseAddr);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                SharedLibraryLoaded (proc, file, baseAddr        );
            } finally {
                _releaseReply ($in);
            }
  } // SharedLibraryLoaded

  public void SharedLibraryUnloaded (cwdbg.Process proc, String file)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("SharedLibraryUnloaded", true);
                cwdbg.ProcessHelper.write ($out, proc);
                $out.write_string (file);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                SharedLibraryUnloaded (proc, file        );
            } finally {
                _releaseReply ($in);
            }
  } // SharedLibraryUnloaded

  public void LogConsoleText (String consoleTitle, String text)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("LogConsoleText", true);
                $out.write_string (consoleTitle);
                $out.write_string (text);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                LogConsoleText (consoleTitle, text        );
            } finally {
                _releaseReply ($in);
            }
  } // LogConsoleText

  public void LogToGlobalDebuggerConsole (String msg)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("LogToGlobalDebuggerConsole", true);
                $out.write_string (msg);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                LogToGlobalDebuggerConsole (msg        );
            } finally {
                _releaseReply ($in);
            }
  } // LogToGlobalDebuggerConsole

  public void DisplayProgress (String dialogTitle, String dialogBody, boolean indeterminate)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("DisplayProgress", true);
                $out.write_string (dialogTitle);
                $out.write_string (dialogBody);
                $out.write_boolean (indeterminate);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                DisplayProgress (dialogTitle, dialogBody, indeterminate        );
            } finally {
                _releaseReply ($in);
            }
  } // DisplayProgress

  public boolean UpdateProgress (int value, int min, int max)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("UpdateProgress", true);
                $out.write_long (value);
                $out.write_long (min);
                $out.write_long (max);
                $in = _invoke ($out);
                boolean $result = $in.read_boolean ();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return UpdateProgress (value, min, max        );
            } finally {
                _releaseReply ($in);
            }
  } // UpdateProgress

  public void FinishProgress ()
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("FinishProgress", true);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                FinishProgress (        );
            } finally {
                _releaseReply ($in);
            }
  } // FinishProgress

  public void SetPromptText (String prompt)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("SetPromptText", true);
                $out.write_string (prompt);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                SetPromptText (prompt        );
            } finally {
                _releaseReply ($in);
            }
  } // SetPromptText

  public cwdbg.Thread GetActiveThread ()
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetActiveThread", true);
                $in = _invoke ($out);
                cwdbg.Thread $result = cwdbg.ThreadHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetActiveThread (        );
            } finally {
                _releaseReply ($in);
            }
  } // GetActiveThread

  public void ObjectIorRegistered (String interfaceName, String ior)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("ObjectIorRegistered", true);
                $out.write_string (interfaceName);
                $out.write_string (ior);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                ObjectIorRegistered (interfaceName, ior        );
            } finally {
                _releaseReply ($in);
            }
  } // ObjectIorRegistered

  public boolean GetMappedPath (cwdbg.Target tgt, String compilationPath, org.omg.CORBA.StringHolder actualPath)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetMappedPath", true);
                cwdbg.TargetHelper.write ($out, tgt);
                $out.write_string (compilationPath);
                $in = _invoke ($out);
                boolean $result = $in.read_boolean ();
                actualPath.value = $in.read_string ();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetMappedPath (tgt, compilationPath, actualPath        );
            } finally {
                _releaseReply ($in);
            }
  } // GetMappedPath

  public void OKDialog (cwdbg.DebuggerCallbackPackage.EAlertType type, String msg, String explanation, boolean asynch)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("OKDialog", true);
                cwdbg.DebuggerCallbackPackage.EAlertTypeHelper.write ($out, type);
                $out.write_string (msg);
                $out.write_string (explanation);
                $out.write_boolean (asynch);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                OKDialog (type, msg, explanation, asynch        );
            } finally {
                _releaseReply ($in);
            }
  } // OKDialog

  public boolean OKCancelDialog (cwdbg.DebuggerCallbackPackage.EAlertType type, String msg, String explanation)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("OKCancelDialog", true);
                cwdbg.DebuggerCallbackPackage.EAlertTypeHelper.write ($out, type);
                $out.write_string (msg);
                $out.write_string (explanation);
                $in = _invoke ($out);
                boolean $result = $in.read_boolean ();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return OKCancelDialog (type, msg, explanation        );
            } finally {
                _releaseReply ($in);
            }
  } // OKCancelDialog

  public int YesNoCancelDialog (cwdbg.DebuggerCallbackPackage.EAlertType type, String msg, String explanation)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("YesNoCancelDialog", true);
                cwdbg.DebuggerCallbackPackage.EAlertTypeHelper.write ($out, type);
                $out.write_string (msg);
                $out.write_string (explanation);
                $in = _invoke ($out);
                int $result = $in.read_long ();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return YesNoCancelDialog (type, msg, explanation        );
            } finally {
                _releaseReply ($in);
            }
  } // YesNoCancelDialog

  public boolean SimulatedBehaviorEnabled (String behaviorId)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("SimulatedBehaviorEnabled", true);
                $out.write_string (behaviorId);
                $in = _invoke ($out);
                boolean $result = $in.read_boolean ();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return SimulatedBehaviorEnabled (behaviorId        );
            } finally {
                _releaseReply ($in);
            }
  } // SimulatedBehaviorEnabled

  public byte[] GetPrefsBlockForCustomPhysicalConnection (cwdbg.LaunchConfiguration launchConfig, String connTypeID)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetPrefsBlockForCustomPhysicalConnection", true);
                cwdbg.LaunchConfigurationHelper.write ($out, launchConfig);
                $out.write_string (connTypeID);
                $in = _invoke ($out);
                byte $result[] = cwdbg.ByteSequenceHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetPrefsBlockForCustomPhysicalConnection (launchConfig, connTypeID        );
            } finally {
                _releaseReply ($in);
            }
  } // GetPrefsBlockForCustomPhysicalConnection

  public void AdditionalExecutableTargeted (cwdbg.Process proc, cwdbg.Target executable)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("AdditionalExecutableTargeted", true);
                cwdbg.ProcessHelper.write ($out, proc);
                cwdbg.TargetHelper.write ($out, executable);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                AdditionalExecutableTargeted (proc, executable        );
            } finally {
                _releaseReply ($in);
            }
  } // AdditionalExecutableTargeted

  public void AdditionalExecutableUntargeted (cwdbg.Process proc, cwdbg.Target executable)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("AdditionalExecutableUntargeted", true);
                cwdbg.ProcessHelper.write ($out, proc);
                cwdbg.TargetHelper.write ($out, executable);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                AdditionalExecutableUntargeted (proc, executable        );
            } finally {
                _releaseReply ($in);
            }
  } // AdditionalExecutableUntargeted

  public void NotifyShutdownComplete ()
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("NotifyShutdownComplete", true);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                NotifyShutdownComplete (        );
            } finally {
                _releaseReply ($in);
            }
  } // NotifyShutdownComplete

  public void NotifyTargetDataFlushed (cwdbg.Process proc)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("NotifyTargetDataFlushed", true);
                cwdbg.ProcessHelper.write ($out, proc);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                NotifyTargetDataFlushed (proc        );
            } finally {
                _releaseReply ($in);
            }
  } // NotifyTargetDataFlushed

  public void NotifyTargetLaunchComplete (cwdbg.LaunchContext ctx, cwdbg.DebugError err)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("NotifyTargetLaunchComplete", true);
                cwdbg.LaunchContextHelper.write ($out, ctx);
                cwdbg.DebugErrorHelper.write ($out, err);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                NotifyTargetLaunchComplete (ctx, err        );
            } finally {
                _releaseReply ($in);
            }
  } // NotifyTargetLaunchComplete

  public void NotifyResetComplete (cwdbg.LaunchContext ctx, cwdbg.DebugError err)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("NotifyResetComplete", true);
                cwdbg.LaunchContextHelper.write ($out, ctx);
                cwdbg.DebugErrorHelper.write ($out, err);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                NotifyResetComplete (ctx, err        );
            } finally {
                _releaseReply ($in);
            }
  } // NotifyResetComplete

  public void NotifyTargetConnectionLost (cwdbg.Machine[] affectedMachines)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("NotifyTargetConnectionLost", true);
                cwdbg.MachineSequenceHelper.write ($out, affectedMachines);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                NotifyTargetConnectionLost (affectedMachines        );
            } finally {
                _releaseReply ($in);
            }
  } // NotifyTargetConnectionLost

  public void NotifyTargetConnectionEstablished (cwdbg.Machine[] affectedMachines)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("NotifyTargetConnectionEstablished", true);
                cwdbg.MachineSequenceHelper.write ($out, affectedMachines);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                NotifyTargetConnectionEstablished (affectedMachines        );
            } finally {
                _releaseReply ($in);
            }
  } // NotifyTargetConnectionEstablished

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:cwdbg/DebuggerCallback:1.0"};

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
} // class _DebuggerCallbackStub
