/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public abstract class ProcessNotificationPOA extends org.omg.PortableServer.Servant
 implements cwdbg.ProcessNotificationOperations, org.omg.CORBA.portable.InvokeHandler
{

  // Constructors

  private static java.util.Map<String,Integer> _methods = new java.util.HashMap<String,Integer> ();
  static
  {
    _methods.put ("ProcessCreated", 0);
    _methods.put ("ProcessUntargeted", 1);
    _methods.put ("ProcessExec", 2);
    _methods.put ("ProcessAboutToDie", 3);
    _methods.put ("ProcessDied", 4);
    _methods.put ("ProcessInitialized", 5);
    _methods.put ("ProcessUnInitialized", 6);
    _methods.put ("MemoryChanged", 7);
    _methods.put ("ProcessDebuggingStopped", 8);
    _methods.put ("IOConsoleWrite", 9);
    _methods.put ("VariableChanged", 10);
    _methods.put ("ProcessLowPowerModeChanged", 11);
    _methods.put ("ProcessConnectionLost", 12);
    _methods.put ("ProcessConnectionEstablished", 13);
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
       case 0:  // cwdbg/ProcessNotification/ProcessCreated
       {
         cwdbg.Process proc = cwdbg.ProcessHelper.read (in);
         this.ProcessCreated (proc);
         out = $rh.createReply();
         break;
       }

       case 1:  // cwdbg/ProcessNotification/ProcessUntargeted
       {
         cwdbg.Process proc = cwdbg.ProcessHelper.read (in);
         this.ProcessUntargeted (proc);
         out = $rh.createReply();
         break;
       }

       case 2:  // cwdbg/ProcessNotification/ProcessExec
       {
         cwdbg.Process proc = cwdbg.ProcessHelper.read (in);
         this.ProcessExec (proc);
         out = $rh.createReply();
         break;
       }

       case 3:  // cwdbg/ProcessNotification/ProcessAboutToDie
       {
         cwdbg.Process proc = cwdbg.ProcessHelper.read (in);
         this.ProcessAboutToDie (proc);
         out = $rh.createReply();
         break;
       }

       case 4:  // cwdbg/ProcessNotification/ProcessDied
       {
         cwdbg.Process proc = cwdbg.ProcessHelper.read (in);
         this.ProcessDied (proc);
         out = $rh.createReply();
         break;
       }

       case 5:  // cwdbg/ProcessNotification/ProcessInitialized
       {
         cwdbg.Process proc = cwdbg.ProcessHelper.read (in);
         this.ProcessInitialized (proc);
         out = $rh.createReply();
         break;
       }

       case 6:  // cwdbg/ProcessNotification/ProcessUnInitialized
       {
         cwdbg.Process proc = cwdbg.ProcessHelper.read (in);
         this.ProcessUnInitialized (proc);
         out = $rh.createReply();
         break;
       }

       case 7:  // cwdbg/ProcessNotification/MemoryChanged
       {
         cwdbg.Process proc = cwdbg.ProcessHelper.read (in);
         cwdbg.Address addr = cwdbg.AddressHelper.read (in);
         int nSize = in.read_long ();
         this.MemoryChanged (proc, addr, nSize);
         out = $rh.createReply();
         break;
       }

       case 8:  // cwdbg/ProcessNotification/ProcessDebuggingStopped
       {
         cwdbg.Machine mach = cwdbg.MachineHelper.read (in);
         long nPID = in.read_longlong ();
         this.ProcessDebuggingStopped (mach, nPID);
         out = $rh.createReply();
         break;
       }

       case 9:  // cwdbg/ProcessNotification/IOConsoleWrite
       {
         cwdbg.Process proc = cwdbg.ProcessHelper.read (in);
         String buffer = in.read_string ();
         this.IOConsoleWrite (proc, buffer);
         out = $rh.createReply();
         break;
       }

       case 10:  // cwdbg/ProcessNotification/VariableChanged
       {
         cwdbg.Process proc = cwdbg.ProcessHelper.read (in);
         cwdbg.Variable var = cwdbg.VariableHelper.read (in);
         this.VariableChanged (proc, var);
         out = $rh.createReply();
         break;
       }

       case 11:  // cwdbg/ProcessNotification/ProcessLowPowerModeChanged
       {
         cwdbg.Process proc = cwdbg.ProcessHelper.read (in);
         String debugReason = in.read_string ();
         this.ProcessLowPowerModeChanged (proc, debugReason);
         out = $rh.createReply();
         break;
       }

       case 12:  // cwdbg/ProcessNotification/ProcessConnectionLost
       {
         cwdbg.Process proc = cwdbg.ProcessHelper.read (in);
         this.ProcessConnectionLost (proc);
         out = $rh.createReply();
         break;
       }

       case 13:  // cwdbg/ProcessNotification/ProcessConnectionEstablished
       {
         cwdbg.Process proc = cwdbg.ProcessHelper.read (in);
         this.ProcessConnectionEstablished (proc);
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
    "IDL:cwdbg/ProcessNotification:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return (String[])__ids.clone ();
  }

  public ProcessNotification _this() 
  {
    return ProcessNotificationHelper.narrow(
    super._this_object());
  }

  public ProcessNotification _this(org.omg.CORBA.ORB orb) 
  {
    return ProcessNotificationHelper.narrow(
    super._this_object(orb));
  }


} // class ProcessNotificationPOA
