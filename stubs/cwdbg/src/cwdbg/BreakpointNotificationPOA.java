/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public abstract class BreakpointNotificationPOA extends org.omg.PortableServer.Servant
 implements cwdbg.BreakpointNotificationOperations, org.omg.CORBA.portable.InvokeHandler
{

  // Constructors

  private static java.util.Map<String,Integer> _methods = new java.util.HashMap<String,Integer> ();
  static
  {
    _methods.put ("BreakpointAdded", 0);
    _methods.put ("BreakpointInstalled", 1);
    _methods.put ("BreakpointUninstalled", 2);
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
       case 0:  // cwdbg/BreakpointNotification/BreakpointAdded
       {
         cwdbg.Process proc = cwdbg.ProcessHelper.read (in);
         cwdbg.BreakpointClass bp = cwdbg.BreakpointClassHelper.read (in);
         this.BreakpointAdded (proc, bp);
         out = $rh.createReply();
         break;
       }

       case 1:  // cwdbg/BreakpointNotification/BreakpointInstalled
       {
         cwdbg.Process proc = cwdbg.ProcessHelper.read (in);
         cwdbg.BreakpointClass bp = cwdbg.BreakpointClassHelper.read (in);
         this.BreakpointInstalled (proc, bp);
         out = $rh.createReply();
         break;
       }

       case 2:  // cwdbg/BreakpointNotification/BreakpointUninstalled
       {
         cwdbg.Process proc = cwdbg.ProcessHelper.read (in);
         cwdbg.BreakpointClass bp = cwdbg.BreakpointClassHelper.read (in);
         this.BreakpointUninstalled (proc, bp);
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
    "IDL:cwdbg/BreakpointNotification:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return (String[])__ids.clone ();
  }

  public BreakpointNotification _this() 
  {
    return BreakpointNotificationHelper.narrow(
    super._this_object());
  }

  public BreakpointNotification _this(org.omg.CORBA.ORB orb) 
  {
    return BreakpointNotificationHelper.narrow(
    super._this_object(orb));
  }


} // class BreakpointNotificationPOA
