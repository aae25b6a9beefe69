/* Stand-in for the debugger engine's IDL-generated CORBA types (module linuxka), generated from stubs/cwdbg/idl/cwdbg.idl. */
package linuxka;

public abstract class LinuxKernelAwarePOA extends org.omg.PortableServer.Servant
 implements linuxka.LinuxKernelAwareOperations, org.omg.CORBA.portable.InvokeHandler
{

  // Constructors

  private static java.util.Map<String,Integer> _methods = new java.util.HashMap<String,Integer> ();
  static
  {
    _methods.put ("executeCommand", 0);
    _methods.put ("isTargetedModule", 1);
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
       case 0:  // linuxka/LinuxKernelAware/executeCommand
       {
         cwdbg.Process proc = cwdbg.ProcessHelper.read (in);
         linuxka.LinuxKernelAwarePackage.EExecuteCommand cmd = linuxka.LinuxKernelAwarePackage.EExecuteCommandHelper.read (in);
         String moduleName = in.read_string ();
         linuxka.CommandParamsHolder params = new linuxka.CommandParamsHolder ();
         params.value = linuxka.CommandParamsHelper.read (in);
         boolean $result = false;
         $result = this.executeCommand (proc, cmd, moduleName, params);
         out = $rh.createReply();
         out.write_boolean ($result);
         linuxka.CommandParamsHelper.write (out, params.value);
         break;
       }

       case 1:  // linuxka/LinuxKernelAware/isTargetedModule
       {
         cwdbg.Process proc = cwdbg.ProcessHelper.read (in);
         String moduleName = in.read_string ();
         boolean $result = false;
         $result = this.isTargetedModule (proc, moduleName);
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
    "IDL:linuxka/LinuxKernelAware:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return (String[])__ids.clone ();
  }

  public LinuxKernelAware _this() 
  {
    return LinuxKernelAwareHelper.narrow(
    super._this_object());
  }

  public LinuxKernelAware _this(org.omg.CORBA.ORB orb) 
  {
    return LinuxKernelAwareHelper.narrow(
    super._this_object(orb));
  }


} // class LinuxKernelAwarePOA
