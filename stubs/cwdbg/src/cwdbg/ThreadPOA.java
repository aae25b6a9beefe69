/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public abstract class ThreadPOA extends org.omg.PortableServer.Servant
 implements cwdbg.ThreadOperations, org.omg.CORBA.portable.InvokeHandler
{

  // Constructors

  private static java.util.Map<String,Integer> _methods = new java.util.HashMap<String,Integer> ();
  static
  {
    _methods.put ("GetThreadID", 0);
    _methods.put ("GetProcess", 1);
    _methods.put ("GetHostData", 2);
    _methods.put ("SetHostData", 3);
    _methods.put ("IsSuspended", 4);
    _methods.put ("Suspend", 5);
    _methods.put ("CanStep", 6);
    _methods.put ("GetFrameCount", 7);
    _methods.put ("GetFrame", 8);
    _methods.put ("SetMaxStackFrames", 9);
    _methods.put ("EvaluateExpression", 10);
    _methods.put ("GetLocalVariables", 11);
    _methods.put ("GetReferencedGlobalVariables", 12);
    _methods.put ("RunToLine", 13);
    _methods.put ("RunToAddress", 14);
    _methods.put ("ChangePCToLine", 15);
    _methods.put ("ChangePCToAddress", 16);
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
       case 0:  // cwdbg/Thread/GetThreadID
       {
         long $result = (long)0;
         $result = this.GetThreadID ();
         out = $rh.createReply();
         out.write_longlong ($result);
         break;
       }

       case 1:  // cwdbg/Thread/GetProcess
       {
         cwdbg.Process $result = null;
         $result = this.GetProcess ();
         out = $rh.createReply();
         cwdbg.ProcessHelper.write (out, $result);
         break;
       }

       case 2:  // cwdbg/Thread/GetHostData
       {
         cwdbg.HostData $result = null;
         $result = this.GetHostData ();
         out = $rh.createReply();
         cwdbg.HostDataHelper.write (out, $result);
         break;
       }

       case 3:  // cwdbg/Thread/SetHostData
       {
         cwdbg.HostData data = cwdbg.HostDataHelper.read (in);
         this.SetHostData (data);
         out = $rh.createReply();
         break;
       }

       case 4:  // cwdbg/Thread/IsSuspended
       {
         boolean $result = false;
         $result = this.IsSuspended ();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 5:  // cwdbg/Thread/Suspend
       {
         cwdbg.DebugError $result = null;
         $result = this.Suspend ();
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         break;
       }

       case 6:  // cwdbg/Thread/CanStep
       {
         boolean $result = false;
         $result = this.CanStep ();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 7:  // cwdbg/Thread/GetFrameCount
       {
         short $result = (short)0;
         $result = this.GetFrameCount ();
         out = $rh.createReply();
         out.write_short ($result);
         break;
       }

       case 8:  // cwdbg/Thread/GetFrame
       {
         short index = in.read_short ();
         cwdbg.Frame $result = null;
         $result = this.GetFrame (index);
         out = $rh.createReply();
         cwdbg.FrameHelper.write (out, $result);
         break;
       }

       case 9:  // cwdbg/Thread/SetMaxStackFrames
       {
         int count = in.read_long ();
         this.SetMaxStackFrames (count);
         out = $rh.createReply();
         break;
       }

       case 10:  // cwdbg/Thread/EvaluateExpression
       {
         String expression = in.read_string ();
         short frameIndex = in.read_short ();
         org.omg.CORBA.StringHolder result = new org.omg.CORBA.StringHolder ();
         cwdbg.DebugError $result = null;
         $result = this.EvaluateExpression (expression, frameIndex, result);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         out.write_string (result.value);
         break;
       }

       case 11:  // cwdbg/Thread/GetLocalVariables
       {
         short frameIndex = in.read_short ();
         cwdbg.ThreadPackage.EVariableFilter filter = cwdbg.ThreadPackage.EVariableFilterHelper.read (in);
         cwdbg.ThreadPackage.ELocalVariablesFilterMode mode = cwdbg.ThreadPackage.ELocalVariablesFilterModeHelper.read (in);
         cwdbg.Variable $result[] = null;
         $result = this.GetLocalVariables (frameIndex, filter, mode);
         out = $rh.createReply();
         cwdbg.VariableSequenceHelper.write (out, $result);
         break;
       }

       case 12:  // cwdbg/Thread/GetReferencedGlobalVariables
       {
         short frameIndex = in.read_short ();
         cwdbg.Variable $result[] = null;
         $result = this.GetReferencedGlobalVariables (frameIndex);
         out = $rh.createReply();
         cwdbg.VariableSequenceHelper.write (out, $result);
         break;
       }

       case 13:  // cwdbg/Thread/RunToLine
       {
         String fileName = in.read_string ();
         int line = in.read_long ();
         cwdbg.DebugError $result = null;
         $result = this.RunToLine (fileName, line);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         break;
       }

       case 14:  // cwdbg/Thread/RunToAddress
       {
         cwdbg.Address addr = cwdbg.AddressHelper.read (in);
         cwdbg.DebugError $result = null;
         $result = this.RunToAddress (addr);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         break;
       }

       case 15:  // cwdbg/Thread/ChangePCToLine
       {
         String fileName = in.read_string ();
         int line = in.read_long ();
         cwdbg.DebugError $result = null;
         $result = this.ChangePCToLine (fileName, line);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         break;
       }

       case 16:  // cwdbg/Thread/ChangePCToAddress
       {
         cwdbg.Address addr = cwdbg.AddressHelper.read (in);
         cwdbg.DebugError $result = null;
         $result = this.ChangePCToAddress (addr);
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
    "IDL:cwdbg/Thread:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return (String[])__ids.clone ();
  }

  public Thread _this() 
  {
    return ThreadHelper.narrow(
    super._this_object());
  }

  public Thread _this(org.omg.CORBA.ORB orb) 
  {
    return ThreadHelper.narrow(
    super._this_object(orb));
  }


} // class ThreadPOA
