/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public abstract class ThreadNotificationPOA extends org.omg.PortableServer.Servant
 implements cwdbg.ThreadNotificationOperations, org.omg.CORBA.portable.InvokeHandler
{

  // Constructors

  private static java.util.Map<String,Integer> _methods = new java.util.HashMap<String,Integer> ();
  static
  {
    _methods.put ("ThreadCreated", 0);
    _methods.put ("ThreadStopped", 1);
    _methods.put ("ThreadResumed", 2);
    _methods.put ("ThreadDied", 3);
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
       case 0:  // cwdbg/ThreadNotification/ThreadCreated
       {
         cwdbg.Thread thr = cwdbg.ThreadHelper.read (in);
         this.ThreadCreated (thr);
         out = $rh.createReply();
         break;
       }


  // bp is nil unless the thread stopped at a breakpoint.
       case 1:  // cwdbg/ThreadNotification/ThreadStopped
       {
         cwdbg.Thread thr = cwdbg.ThreadHelper.read (in);
         cwdbg.ThreadNotificationPackage.EStopReason reason = cwdbg.ThreadNotificationPackage.EStopReasonHelper.read (in);
         cwdbg.BreakpointClass bp = cwdbg.BreakpointClassHelper.read (in);
         this.ThreadStopped (thr, reason, bp);
         out = $rh.createReply();
         break;
       }

       case 2:  // cwdbg/ThreadNotification/ThreadResumed
       {
         cwdbg.Thread thr = cwdbg.ThreadHelper.read (in);
         cwdbg.EResumeOperation op = cwdbg.EResumeOperationHelper.read (in);
         this.ThreadResumed (thr, op);
         out = $rh.createReply();
         break;
       }

       case 3:  // cwdbg/ThreadNotification/ThreadDied
       {
         cwdbg.Thread thr = cwdbg.ThreadHelper.read (in);
         this.ThreadDied (thr);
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
    "IDL:cwdbg/ThreadNotification:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return (String[])__ids.clone ();
  }

  public ThreadNotification _this() 
  {
    return ThreadNotificationHelper.narrow(
    super._this_object());
  }

  public ThreadNotification _this(org.omg.CORBA.ORB orb) 
  {
    return ThreadNotificationHelper.narrow(
    super._this_object(orb));
  }


} // class ThreadNotificationPOA
