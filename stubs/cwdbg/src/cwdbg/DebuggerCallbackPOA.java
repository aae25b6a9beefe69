/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public abstract class DebuggerCallbackPOA extends org.omg.PortableServer.Servant
 implements cwdbg.DebuggerCallbackOperations, org.omg.CORBA.portable.InvokeHandler
{

  // Constructors

  private static java.util.Map<String,Integer> _methods = new java.util.HashMap<String,Integer> ();
  static
  {
    _methods.put ("Test", 0);
    _methods.put ("Test2", 1);
    _methods.put ("GetBreakpointNotifier", 2);
    _methods.put ("GetThreadNotifier", 3);
    _methods.put ("GetProcessNotifier", 4);
    _methods.put ("GetGlobalPrefsMgr", 5);
    _methods.put ("GetSystemsManager", 6);
    _methods.put ("SharedLibraryLoaded", 7);
    _methods.put ("SharedLibraryUnloaded", 8);
    _methods.put ("LogConsoleText", 9);
    _methods.put ("LogToGlobalDebuggerConsole", 10);
    _methods.put ("DisplayProgress", 11);
    _methods.put ("UpdateProgress", 12);
    _methods.put ("FinishProgress", 13);
    _methods.put ("SetPromptText", 14);
    _methods.put ("GetActiveThread", 15);
    _methods.put ("ObjectIorRegistered", 16);
    _methods.put ("GetMappedPath", 17);
    _methods.put ("OKDialog", 18);
    _methods.put ("OKCancelDialog", 19);
    _methods.put ("YesNoCancelDialog", 20);
    _methods.put ("SimulatedBehaviorEnabled", 21);
    _methods.put ("GetPrefsBlockForCustomPhysicalConnection", 22);
    _methods.put ("AdditionalExecutableTargeted", 23);
    _methods.put ("AdditionalExecutableUntargeted", 24);
    _methods.put ("NotifyShutdownComplete", 25);
    _methods.put ("NotifyTargetDataFlushed", 26);
    _methods.put ("NotifyTargetLaunchComplete", 27);
    _methods.put ("NotifyResetComplete", 28);
    _methods.put ("NotifyTargetConnectionLost", 29);
    _methods.put ("NotifyTargetConnectionEstablished", 30);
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
       case 0:  // cwdbg/DebuggerCallback/Test
       {
         int $result = (int)0;
         $result = this.Test ();
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

       case 1:  // cwdbg/DebuggerCallback/Test2
       {
         this.Test2 ();
         out = $rh.createReply();
         break;
       }

       case 2:  // cwdbg/DebuggerCallback/GetBreakpointNotifier
       {
         cwdbg.BreakpointNotification $result = null;
         $result = this.GetBreakpointNotifier ();
         out = $rh.createReply();
         cwdbg.BreakpointNotificationHelper.write (out, $result);
         break;
       }

       case 3:  // cwdbg/DebuggerCallback/GetThreadNotifier
       {
         cwdbg.ThreadNotification $result = null;
         $result = this.GetThreadNotifier ();
         out = $rh.createReply();
         cwdbg.ThreadNotificationHelper.write (out, $result);
         break;
       }

       case 4:  // cwdbg/DebuggerCallback/GetProcessNotifier
       {
         cwdbg.ProcessNotification $result = null;
         $result = this.GetProcessNotifier ();
         out = $rh.createReply();
         cwdbg.ProcessNotificationHelper.write (out, $result);
         break;
       }

       case 5:  // cwdbg/DebuggerCallback/GetGlobalPrefsMgr
       {
         cwdbg.ReadOnlyPropertyBag $result = null;
         $result = this.GetGlobalPrefsMgr ();
         out = $rh.createReply();
         cwdbg.ReadOnlyPropertyBagHelper.write (out, $result);
         break;
       }

       case 6:  // cwdbg/DebuggerCallback/GetSystemsManager
       {
         cwdbg.Systems.Manager $result = null;
         $result = this.GetSystemsManager ();
         out = $rh.createReply();
         cwdbg.Systems.ManagerHelper.write (out, $result);
         break;
       }

       case 7:  // cwdbg/DebuggerCallback/SharedLibraryLoaded
       {
         cwdbg.Process proc = cwdbg.ProcessHelper.read (in);
         String file = in.read_string ();
         cwdbg.Address baseAddr = cwdbg.AddressHelper.read (in);
         this.SharedLibraryLoaded (proc, file, baseAddr);
         out = $rh.createReply();
         break;
       }

       case 8:  // cwdbg/DebuggerCallback/SharedLibraryUnloaded
       {
         cwdbg.Process proc = cwdbg.ProcessHelper.read (in);
         String file = in.read_string ();
         this.SharedLibraryUnloaded (proc, file);
         out = $rh.createReply();
         break;
       }

       case 9:  // cwdbg/DebuggerCallback/LogConsoleText
       {
         String consoleTitle = in.read_string ();
         String text = in.read_string ();
         this.LogConsoleText (consoleTitle, text);
         out = $rh.createReply();
         break;
       }

       case 10:  // cwdbg/DebuggerCallback/LogToGlobalDebuggerConsole
       {
         String msg = in.read_string ();
         this.LogToGlobalDebuggerConsole (msg);
         out = $rh.createReply();
         break;
       }

       case 11:  // cwdbg/DebuggerCallback/DisplayProgress
       {
         String dialogTitle = in.read_string ();
         String dialogBody = in.read_string ();
         boolean indeterminate = in.read_boolean ();
         this.DisplayProgress (dialogTitle, dialogBody, indeterminate);
         out = $rh.createReply();
         break;
       }

       case 12:  // cwdbg/DebuggerCallback/UpdateProgress
       {
         int value = in.read_long ();
         int min = in.read_long ();
         int max = in.read_long ();
         boolean $result = false;
         $result = this.UpdateProgress (value, min, max);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 13:  // cwdbg/DebuggerCallback/FinishProgress
       {
         this.FinishProgress ();
         out = $rh.createReply();
         break;
       }

       case 14:  // cwdbg/DebuggerCallback/SetPromptText
       {
         String prompt = in.read_string ();
         this.SetPromptText (prompt);
         out = $rh.createReply();
         break;
       }

       case 15:  // cwdbg/DebuggerCallback/GetActiveThread
       {
         cwdbg.Thread $result = null;
         $result = this.GetActiveThread ();
         out = $rh.createReply();
         cwdbg.ThreadHelper.write (out, $result);
         break;
       }

       case 16:  // cwdbg/DebuggerCallback/ObjectIorRegistered
       {
         String interfaceName = in.read_string ();
         String ior = in.read_string ();
         this.ObjectIorRegistered (interfaceName, ior);
         out = $rh.createReply();
         break;
       }

       case 17:  // cwdbg/DebuggerCallback/GetMappedPath
       {
         cwdbg.Target tgt = cwdbg.TargetHelper.read (in);
         String compilationPath = in.read_string ();
         org.omg.CORBA.StringHolder actualPath = new org.omg.CORBA.StringHolder ();
         boolean $result = false;
         $result = this.GetMappedPath (tgt, compilationPath, actualPath);
         out = $rh.createReply();
         out.write_boolean ($result);
         out.write_string (actualPath.value);
         break;
       }

       case 18:  // cwdbg/DebuggerCallback/OKDialog
       {
         cwdbg.DebuggerCallbackPackage.EAlertType type = cwdbg.DebuggerCallbackPackage.EAlertTypeHelper.read (in);
         String msg = in.read_string ();
         String explanation = in.read_string ();
         boolean asynch = in.read_boolean ();
         this.OKDialog (type, msg, explanation, asynch);
         out = $rh.createReply();
         break;
       }

       case 19:  // cwdbg/DebuggerCallback/OKCancelDialog
       {
         cwdbg.DebuggerCallbackPackage.EAlertType type = cwdbg.DebuggerCallbackPackage.EAlertTypeHelper.read (in);
         String msg = in.read_string ();
         String explanation = in.read_string ();
         boolean $result = false;
         $result = this.OKCancelDialog (type, msg, explanation);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 20:  // cwdbg/DebuggerCallback/YesNoCancelDialog
       {
         cwdbg.DebuggerCallbackPackage.EAlertType type = cwdbg.DebuggerCallbackPackage.EAlertTypeHelper.read (in);
         String msg = in.read_string ();
         String explanation = in.read_string ();
         int $result = (int)0;
         $result = this.YesNoCancelDialog (type, msg, explanation);
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

       case 21:  // cwdbg/DebuggerCallback/SimulatedBehaviorEnabled
       {
         String behaviorId = in.read_string ();
         boolean $result = false;
         $result = this.SimulatedBehaviorEnabled (behaviorId);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 22:  // cwdbg/DebuggerCallback/GetPrefsBlockForCustomPhysicalConnection
       {
         cwdbg.LaunchConfiguration launchConfig = cwdbg.LaunchConfigurationHelper.read (in);
         String connTypeID = in.read_string ();
         byte $result[] = null;
         $result = this.GetPrefsBlockForCustomPhysicalConnection (launchConfig, connTypeID);
         out = $rh.createReply();
         cwdbg.ByteSequenceHelper.write (out, $result);
         break;
       }

       case 23:  // cwdbg/DebuggerCallback/AdditionalExecutableTargeted
       {
         cwdbg.Process proc = cwdbg.ProcessHelper.read (in);
         cwdbg.Target executable = cwdbg.TargetHelper.read (in);
         this.AdditionalExecutableTargeted (proc, executable);
         out = $rh.createReply();
         break;
       }

       case 24:  // cwdbg/DebuggerCallback/AdditionalExecutableUntargeted
       {
         cwdbg.Process proc = cwdbg.ProcessHelper.read (in);
         cwdbg.Target executable = cwdbg.TargetHelper.read (in);
         this.AdditionalExecutableUntargeted (proc, executable);
         out = $rh.createReply();
         break;
       }

       case 25:  // cwdbg/DebuggerCallback/NotifyShutdownComplete
       {
         this.NotifyShutdownComplete ();
         out = $rh.createReply();
         break;
       }

       case 26:  // cwdbg/DebuggerCallback/NotifyTargetDataFlushed
       {
         cwdbg.Process proc = cwdbg.ProcessHelper.read (in);
         this.NotifyTargetDataFlushed (proc);
         out = $rh.createReply();
         break;
       }

       case 27:  // cwdbg/DebuggerCallback/NotifyTargetLaunchComplete
       {
         cwdbg.LaunchContext ctx = cwdbg.LaunchContextHelper.read (in);
         cwdbg.DebugError err = cwdbg.DebugErrorHelper.read (in);
         this.NotifyTargetLaunchComplete (ctx, err);
         out = $rh.createReply();
         break;
       }

       case 28:  // cwdbg/DebuggerCallback/NotifyResetComplete
       {
         cwdbg.LaunchContext ctx = cwdbg.LaunchContextHelper.read (in);
         cwdbg.DebugError err = cwdbg.DebugErrorHelper.read (in);
         this.NotifyResetComplete (ctx, err);
         out = $rh.createReply();
         break;
       }

       case 29:  // cwdbg/DebuggerCallback/NotifyTargetConnectionLost
       {
         cwdbg.Machine affectedMachines[] = cwdbg.MachineSequenceHelper.read (in);
         this.NotifyTargetConnectionLost (affectedMachines);
         out = $rh.createReply();
         break;
       }

       case 30:  // cwdbg/DebuggerCallback/NotifyTargetConnectionEstablished
       {
         cwdbg.Machine affectedMachines[] = cwdbg.MachineSequenceHelper.read (in);
         this.NotifyTargetConnectionEstablished (affectedMachines);
         out = $rh.createReply();
         break;
       }

       default:
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:cwdbg/DebuggerCallback:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return (String[])__ids.clone ();
  }

  public DebuggerCallback _this() 
  {
    return DebuggerCallbackHelper.narrow(
    super._this_object());
  }

  public DebuggerCallback _this(org.omg.CORBA.ORB orb) 
  {
    return DebuggerCallbackHelper.narrow(
    super._this_object(orb));
  }


} // class DebuggerCallbackPOA
