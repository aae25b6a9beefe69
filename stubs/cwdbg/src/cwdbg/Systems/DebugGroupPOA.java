/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public abstract class DebugGroupPOA extends org.omg.PortableServer.Servant
 implements cwdbg.Systems.DebugGroupOperations, org.omg.CORBA.portable.InvokeHandler
{

  // Constructors

  private static java.util.Map<String,Integer> _methods = new java.util.HashMap<String,Integer> ();
  static
  {
    _methods.put ("Install", 0);
    _methods.put ("Uninstall", 1);
    _methods.put ("ExecuteMulticoreOperation", 2);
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
       case 0:  // cwdbg/Systems/DebugGroup/Install
       {
         cwdbg.DebugError $result = null;
         $result = this.Install ();
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         break;
       }

       case 1:  // cwdbg/Systems/DebugGroup/Uninstall
       {
         cwdbg.DebugError $result = null;
         $result = this.Uninstall ();
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         break;
       }

       case 2:  // cwdbg/Systems/DebugGroup/ExecuteMulticoreOperation
       {
         cwdbg.Systems.DebugGroupPackage.EMulticoreOperationKind kind = cwdbg.Systems.DebugGroupPackage.EMulticoreOperationKindHelper.read (in);
         cwdbg.LaunchContext ctx = cwdbg.LaunchContextHelper.read (in);
         cwdbg.ProgressMonitor monitor = cwdbg.ProgressMonitorHelper.read (in);
         cwdbg.DebugError $result = null;
         $result = this.ExecuteMulticoreOperation (kind, ctx, monitor);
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
    "IDL:cwdbg/Systems/DebugGroup:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return (String[])__ids.clone ();
  }

  public DebugGroup _this() 
  {
    return DebugGroupHelper.narrow(
    super._this_object());
  }

  public DebugGroup _this(org.omg.CORBA.ORB orb) 
  {
    return DebugGroupHelper.narrow(
    super._this_object(orb));
  }


} // class DebugGroupPOA
