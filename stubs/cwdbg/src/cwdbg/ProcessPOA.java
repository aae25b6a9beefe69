/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public abstract class ProcessPOA extends org.omg.PortableServer.Servant
 implements cwdbg.ProcessOperations, org.omg.CORBA.portable.InvokeHandler
{

  // Constructors

  private static java.util.Map<String,Integer> _methods = new java.util.HashMap<String,Integer> ();
  static
  {
    _methods.put ("GetProcessID", 0);
    _methods.put ("GetMachine", 1);
    _methods.put ("GetLaunchContext", 2);
    _methods.put ("GetLaunchTarget", 3);
    _methods.put ("GetTargets", 4);
    _methods.put ("TargetSymbolics", 5);
    _methods.put ("GetHostData", 6);
    _methods.put ("SetHostData", 7);
    _methods.put ("GetCaches", 8);
    _methods.put ("GetThread", 9);
    _methods.put ("TargetThread", 10);
    _methods.put ("ReadMemory", 11);
    _methods.put ("WriteMemory", 12);
    _methods.put ("Suspend", 13);
    _methods.put ("ResumeThreads", 14);
    _methods.put ("Kill", 15);
    _methods.put ("SupportsBreakpointType", 16);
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
       case 0:  // cwdbg/Process/GetProcessID
       {
         long $result = (long)0;
         $result = this.GetProcessID ();
         out = $rh.createReply();
         out.write_longlong ($result);
         break;
       }

       case 1:  // cwdbg/Process/GetMachine
       {
         cwdbg.Machine $result = null;
         $result = this.GetMachine ();
         out = $rh.createReply();
         cwdbg.MachineHelper.write (out, $result);
         break;
       }

       case 2:  // cwdbg/Process/GetLaunchContext
       {
         cwdbg.LaunchContext $result = null;
         $result = this.GetLaunchContext ();
         out = $rh.createReply();
         cwdbg.LaunchContextHelper.write (out, $result);
         break;
       }

       case 3:  // cwdbg/Process/GetLaunchTarget
       {
         cwdbg.Target $result = null;
         $result = this.GetLaunchTarget ();
         out = $rh.createReply();
         cwdbg.TargetHelper.write (out, $result);
         break;
       }

       case 4:  // cwdbg/Process/GetTargets
       {
         cwdbg.Target $result[] = null;
         $result = this.GetTargets ();
         out = $rh.createReply();
         cwdbg.TargetSequenceHelper.write (out, $result);
         break;
       }

       case 5:  // cwdbg/Process/TargetSymbolics
       {
         String filePath = in.read_string ();
         cwdbg.Address picLoadAddr = cwdbg.AddressHelper.read (in);
         cwdbg.Target $result = null;
         $result = this.TargetSymbolics (filePath, picLoadAddr);
         out = $rh.createReply();
         cwdbg.TargetHelper.write (out, $result);
         break;
       }

       case 6:  // cwdbg/Process/GetHostData
       {
         cwdbg.HostData $result = null;
         $result = this.GetHostData ();
         out = $rh.createReply();
         cwdbg.HostDataHelper.write (out, $result);
         break;
       }

       case 7:  // cwdbg/Process/SetHostData
       {
         cwdbg.HostData data = cwdbg.HostDataHelper.read (in);
         this.SetHostData (data);
         out = $rh.createReply();
         break;
       }

       case 8:  // cwdbg/Process/GetCaches
       {
         cwdbg.cache.TargetCPUCache $result[] = null;
         $result = this.GetCaches ();
         out = $rh.createReply();
         cwdbg.cache.TargetCPUCacheSequenceHelper.write (out, $result);
         break;
       }

       case 9:  // cwdbg/Process/GetThread
       {
         long id = in.read_longlong ();
         long kind = in.read_longlong ();
         cwdbg.Thread $result = null;
         $result = this.GetThread (id, kind);
         out = $rh.createReply();
         cwdbg.ThreadHelper.write (out, $result);
         break;
       }

       case 10:  // cwdbg/Process/TargetThread
       {
         long id = in.read_longlong ();
         long kind = in.read_longlong ();
         cwdbg.ThreadHolder newThread = new cwdbg.ThreadHolder ();
         cwdbg.DebugError $result = null;
         $result = this.TargetThread (id, kind, newThread);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         cwdbg.ThreadHelper.write (out, newThread.value);
         break;
       }

       case 11:  // cwdbg/Process/ReadMemory
       {
         cwdbg.Address addr = cwdbg.AddressHelper.read (in);
         int accessSize = in.read_long ();
         int numBytes = in.read_long ();
         cwdbg.ByteSequenceHolder data = new cwdbg.ByteSequenceHolder ();
         cwdbg.DebugError $result = null;
         $result = this.ReadMemory (addr, accessSize, numBytes, data);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         cwdbg.ByteSequenceHelper.write (out, data.value);
         break;
       }

       case 12:  // cwdbg/Process/WriteMemory
       {
         cwdbg.Address addr = cwdbg.AddressHelper.read (in);
         int accessSize = in.read_long ();
         byte data[] = cwdbg.ByteSequenceHelper.read (in);
         cwdbg.DebugError $result = null;
         $result = this.WriteMemory (addr, accessSize, data);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         break;
       }

       case 13:  // cwdbg/Process/Suspend
       {
         cwdbg.DebugError $result = null;
         $result = this.Suspend ();
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         break;
       }

       case 14:  // cwdbg/Process/ResumeThreads
       {
         cwdbg.DebugError $result = null;
         $result = this.ResumeThreads ();
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         break;
       }

       case 15:  // cwdbg/Process/Kill
       {
         boolean killAll = in.read_boolean ();
         boolean blocking = in.read_boolean ();
         cwdbg.DebugError $result = null;
         $result = this.Kill (killAll, blocking);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         break;
       }

       case 16:  // cwdbg/Process/SupportsBreakpointType
       {
         cwdbg.bp.EBrkptType type = cwdbg.bp.EBrkptTypeHelper.read (in);
         boolean $result = false;
         $result = this.SupportsBreakpointType (type);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       default:
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:cwdbg/Process:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return (String[])__ids.clone ();
  }

  public Process _this() 
  {
    return ProcessHelper.narrow(
    super._this_object());
  }

  public Process _this(org.omg.CORBA.ORB orb) 
  {
    return ProcessHelper.narrow(
    super._this_object(orb));
  }


} // class ProcessPOA
