/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public abstract class DebuggerEngineScsPOA extends org.omg.PortableServer.Servant
 implements cwdbg.DebuggerEngineScsOperations, org.omg.CORBA.portable.InvokeHandler
{

  // Constructors

  private static java.util.Map<String,Integer> _methods = new java.util.HashMap<String,Integer> ();
  static
  {
    _methods.put ("GetVersion", 0);
    _methods.put ("RegisterSecondaryClient", 1);
    _methods.put ("UnregisterSecondaryClient", 2);
    _methods.put ("GetProcessesBeingDebugged", 3);
    _methods.put ("GetSymWorldForFile", 4);
    _methods.put ("GetInstructionSetExpertForFile", 5);
    _methods.put ("GetUnmangleName", 6);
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
       case 0:  // cwdbg/DebuggerEngineScs/GetVersion
       {
         int $result = (int)0;
         $result = this.GetVersion ();
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

       case 1:  // cwdbg/DebuggerEngineScs/RegisterSecondaryClient
       {
         String clientName = in.read_string ();
         cwdbg.ClientCallbackScs callback = cwdbg.ClientCallbackScsHelper.read (in);
         this.RegisterSecondaryClient (clientName, callback);
         out = $rh.createReply();
         break;
       }

       case 2:  // cwdbg/DebuggerEngineScs/UnregisterSecondaryClient
       {
         String clientName = in.read_string ();
         this.UnregisterSecondaryClient (clientName);
         out = $rh.createReply();
         break;
       }

       case 3:  // cwdbg/DebuggerEngineScs/GetProcessesBeingDebugged
       {
         cwdbg.ProcessScs $result[] = null;
         $result = this.GetProcessesBeingDebugged ();
         out = $rh.createReply();
         cwdbg.ProcessScsSequenceHelper.write (out, $result);
         break;
       }

       case 4:  // cwdbg/DebuggerEngineScs/GetSymWorldForFile
       {
         String executable = in.read_string ();
         cwdbg.SymWorldHolder symWorld = new cwdbg.SymWorldHolder ();
         this.GetSymWorldForFile (executable, symWorld);
         out = $rh.createReply();
         cwdbg.SymWorldHelper.write (out, symWorld.value);
         break;
       }

       case 5:  // cwdbg/DebuggerEngineScs/GetInstructionSetExpertForFile
       {
         String executable = in.read_string ();
         cwdbg.InstructionSetExpertHolder ise = new cwdbg.InstructionSetExpertHolder ();
         this.GetInstructionSetExpertForFile (executable, ise);
         out = $rh.createReply();
         cwdbg.InstructionSetExpertHelper.write (out, ise.value);
         break;
       }

       case 6:  // cwdbg/DebuggerEngineScs/GetUnmangleName
       {
         String mangledName = in.read_string ();
         cwdbg.ELanguage lang = cwdbg.ELanguageHelper.read (in);
         org.omg.CORBA.StringHolder unmangledName = new org.omg.CORBA.StringHolder ();
         this.GetUnmangleName (mangledName, lang, unmangledName);
         out = $rh.createReply();
         out.write_string (unmangledName.value);
         break;
       }

       default:
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:cwdbg/DebuggerEngineScs:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return (String[])__ids.clone ();
  }

  public DebuggerEngineScs _this() 
  {
    return DebuggerEngineScsHelper.narrow(
    super._this_object());
  }

  public DebuggerEngineScs _this(org.omg.CORBA.ORB orb) 
  {
    return DebuggerEngineScsHelper.narrow(
    super._this_object(orb));
  }


} // class DebuggerEngineScsPOA
