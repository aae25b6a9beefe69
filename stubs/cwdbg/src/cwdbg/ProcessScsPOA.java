/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public abstract class ProcessScsPOA extends org.omg.PortableServer.Servant
 implements cwdbg.ProcessScsOperations, org.omg.CORBA.portable.InvokeHandler
{

  // Constructors

  private static java.util.Map<String,Integer> _methods = new java.util.HashMap<String,Integer> ();
  static
  {
    _methods.put ("GetPid", 0);
    _methods.put ("GetMachineName", 1);
    _methods.put ("GetLaunchName", 2);
    _methods.put ("GetProcessorInfo", 3);
    _methods.put ("ReadMemory", 4);
    _methods.put ("ReadRegister", 5);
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
       case 0:  // cwdbg/ProcessScs/GetPid
       {
         long $result = (long)0;
         $result = this.GetPid ();
         out = $rh.createReply();
         out.write_longlong ($result);
         break;
       }

       case 1:  // cwdbg/ProcessScs/GetMachineName
       {
         String $result = null;
         $result = this.GetMachineName ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 2:  // cwdbg/ProcessScs/GetLaunchName
       {
         String $result = null;
         $result = this.GetLaunchName ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 3:  // cwdbg/ProcessScs/GetProcessorInfo
       {
         cwdbg.ProcessorInfoScsHolder info = new cwdbg.ProcessorInfoScsHolder ();
         this.GetProcessorInfo (info);
         out = $rh.createReply();
         cwdbg.ProcessorInfoScsHelper.write (out, info.value);
         break;
       }

       case 4:  // cwdbg/ProcessScs/ReadMemory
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

       case 5:  // cwdbg/ProcessScs/ReadRegister
       {
         String name = in.read_string ();
         cwdbg.ByteSequenceHolder value = new cwdbg.ByteSequenceHolder ();
         cwdbg.DebugError $result = null;
         $result = this.ReadRegister (name, value);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         cwdbg.ByteSequenceHelper.write (out, value.value);
         break;
       }

       default:
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:cwdbg/ProcessScs:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return (String[])__ids.clone ();
  }

  public ProcessScs _this() 
  {
    return ProcessScsHelper.narrow(
    super._this_object());
  }

  public ProcessScs _this(org.omg.CORBA.ORB orb) 
  {
    return ProcessScsHelper.narrow(
    super._this_object(orb));
  }


} // class ProcessScsPOA
