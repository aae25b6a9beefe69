/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public abstract class MachinePOA extends org.omg.PortableServer.Servant
 implements cwdbg.MachineOperations, org.omg.CORBA.portable.InvokeHandler
{

  // Constructors

  private static java.util.Map<String,Integer> _methods = new java.util.HashMap<String,Integer> ();
  static
  {
    _methods.put ("GetName", 0);
    _methods.put ("GetHostData", 1);
    _methods.put ("SetHostData", 2);
    _methods.put ("GetProcessCount", 3);
    _methods.put ("GetFirstProcess", 4);
    _methods.put ("GetNextProcess", 5);
    _methods.put ("GetProcessList", 6);
    _methods.put ("GetProtocolProcessList", 7);
    _methods.put ("GetThreadList", 8);
    _methods.put ("GetMemorySpaceList", 9);
    _methods.put ("TargetProcess", 10);
    _methods.put ("UntargetProcess", 11);
    _methods.put ("SupportResetKind", 12);
    _methods.put ("PerformReset", 13);
    _methods.put ("SinglecoreReset", 14);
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
       case 0:  // cwdbg/Machine/GetName
       {
         String $result = null;
         $result = this.GetName ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 1:  // cwdbg/Machine/GetHostData
       {
         cwdbg.HostData $result = null;
         $result = this.GetHostData ();
         out = $rh.createReply();
         cwdbg.HostDataHelper.write (out, $result);
         break;
       }

       case 2:  // cwdbg/Machine/SetHostData
       {
         cwdbg.HostData data = cwdbg.HostDataHelper.read (in);
         this.SetHostData (data);
         out = $rh.createReply();
         break;
       }

       case 3:  // cwdbg/Machine/GetProcessCount
       {
         int $result = (int)0;
         $result = this.GetProcessCount ();
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

       case 4:  // cwdbg/Machine/GetFirstProcess
       {
         cwdbg.Process $result = null;
         $result = this.GetFirstProcess ();
         out = $rh.createReply();
         cwdbg.ProcessHelper.write (out, $result);
         break;
       }

       case 5:  // cwdbg/Machine/GetNextProcess
       {
         cwdbg.Process proc = cwdbg.ProcessHelper.read (in);
         cwdbg.Process $result = null;
         $result = this.GetNextProcess (proc);
         out = $rh.createReply();
         cwdbg.ProcessHelper.write (out, $result);
         break;
       }

       case 6:  // cwdbg/Machine/GetProcessList
       {
         cwdbg.ProcessSequenceHolder processes = new cwdbg.ProcessSequenceHolder ();
         cwdbg.DebugError $result = null;
         $result = this.GetProcessList (processes);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         cwdbg.ProcessSequenceHelper.write (out, processes.value);
         break;
       }

       case 7:  // cwdbg/Machine/GetProtocolProcessList
       {
         org.omg.CORBA.StringHolder processInfo = new org.omg.CORBA.StringHolder ();
         cwdbg.DebugError $result = null;
         $result = this.GetProtocolProcessList (processInfo);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         out.write_string (processInfo.value);
         break;
       }

       case 8:  // cwdbg/Machine/GetThreadList
       {
         long procID = in.read_longlong ();
         cwdbg.ThreadSequenceHolder threads = new cwdbg.ThreadSequenceHolder ();
         cwdbg.DebugError $result = null;
         $result = this.GetThreadList (procID, threads);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         cwdbg.ThreadSequenceHelper.write (out, threads.value);
         break;
       }

       case 9:  // cwdbg/Machine/GetMemorySpaceList
       {
         cwdbg.Target tgt = cwdbg.TargetHelper.read (in);
         cwdbg.MemorySpaceSequenceHolder memSpaces = new cwdbg.MemorySpaceSequenceHolder ();
         cwdbg.DebugError $result = null;
         $result = this.GetMemorySpaceList (tgt, memSpaces);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         cwdbg.MemorySpaceSequenceHelper.write (out, memSpaces.value);
         break;
       }

       case 10:  // cwdbg/Machine/TargetProcess
       {
         cwdbg.LaunchContext ctx = cwdbg.LaunchContextHelper.read (in);
         cwdbg.ProgressMonitor monitor = cwdbg.ProgressMonitorHelper.read (in);
         long processId = in.read_longlong ();
         String processName = in.read_string ();
         cwdbg.DebugError $result = null;
         $result = this.TargetProcess (ctx, monitor, processId, processName);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         break;
       }

       case 11:  // cwdbg/Machine/UntargetProcess
       {
         cwdbg.Process proc = cwdbg.ProcessHelper.read (in);
         cwdbg.DebugError $result = null;
         $result = this.UntargetProcess (proc);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         break;
       }

       case 12:  // cwdbg/Machine/SupportResetKind
       {
         cwdbg.MachinePackage.EResetKind kind = cwdbg.MachinePackage.EResetKindHelper.read (in);
         boolean $result = false;
         $result = this.SupportResetKind (kind);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 13:  // cwdbg/Machine/PerformReset
       {
         cwdbg.MachinePackage.EResetKind kind = cwdbg.MachinePackage.EResetKindHelper.read (in);
         boolean $result = false;
         $result = this.PerformReset (kind);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 14:  // cwdbg/Machine/SinglecoreReset
       {
         cwdbg.LaunchContext ctx = cwdbg.LaunchContextHelper.read (in);
         cwdbg.ProgressMonitor monitor = cwdbg.ProgressMonitorHelper.read (in);
         boolean beforeCodeDownload = in.read_boolean ();
         boolean restoreDebuggerStateAfterReset = in.read_boolean ();
         String userResetSequencePath = in.read_string ();
         cwdbg.DebugError $result = null;
         $result = this.SinglecoreReset (ctx, monitor, beforeCodeDownload, restoreDebuggerStateAfterReset, userResetSequencePath);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         break;
       }

       default:
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:cwdbg/Machine:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return (String[])__ids.clone ();
  }

  public Machine _this() 
  {
    return MachineHelper.narrow(
    super._this_object());
  }

  public Machine _this(org.omg.CORBA.ORB orb) 
  {
    return MachineHelper.narrow(
    super._this_object(orb));
  }


} // class MachinePOA
