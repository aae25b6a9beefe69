/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public abstract class ClientCallbackScsPOA extends org.omg.PortableServer.Servant
 implements cwdbg.ClientCallbackScsOperations, org.omg.CORBA.portable.InvokeHandler
{

  // Constructors

  private static java.util.Map<String,Integer> _methods = new java.util.HashMap<String,Integer> ();
  static
  {
    _methods.put ("CausedStopEvent", 0);
    _methods.put ("DbgEngineEvent", 1);
    _methods.put ("ProcessEvent", 2);
    _methods.put ("ProcessStopEvent", 3);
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
       case 0:  // cwdbg/ClientCallbackScs/CausedStopEvent
       {
         cwdbg.ClientCallbackScsPackage.EProcEventReason reason = cwdbg.ClientCallbackScsPackage.EProcEventReasonHelper.read (in);
         cwdbg.ProcessScs proc = cwdbg.ProcessScsHelper.read (in);
         cwdbg.TargetInstanceScs tinst = cwdbg.TargetInstanceScsHelper.read (in);
         boolean $result = false;
         $result = this.CausedStopEvent (reason, proc, tinst);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 1:  // cwdbg/ClientCallbackScs/DbgEngineEvent
       {
         cwdbg.ClientCallbackScsPackage.EDbgEngineEvent event = cwdbg.ClientCallbackScsPackage.EDbgEngineEventHelper.read (in);
         this.DbgEngineEvent (event);
         out = $rh.createReply();
         break;
       }

       case 2:  // cwdbg/ClientCallbackScs/ProcessEvent
       {
         cwdbg.ClientCallbackScsPackage.EProcessEvent event = cwdbg.ClientCallbackScsPackage.EProcessEventHelper.read (in);
         cwdbg.ClientCallbackScsPackage.EProcEventReason reason = cwdbg.ClientCallbackScsPackage.EProcEventReasonHelper.read (in);
         cwdbg.ProcessScs proc = cwdbg.ProcessScsHelper.read (in);
         cwdbg.TargetInstanceScs tinst = cwdbg.TargetInstanceScsHelper.read (in);
         this.ProcessEvent (event, reason, proc, tinst);
         out = $rh.createReply();
         break;
       }

       case 3:  // cwdbg/ClientCallbackScs/ProcessStopEvent
       {
         cwdbg.ClientCallbackScsPackage.EProcEventReason reason = cwdbg.ClientCallbackScsPackage.EProcEventReasonHelper.read (in);
         cwdbg.ProcessScs proc = cwdbg.ProcessScsHelper.read (in);
         cwdbg.TargetInstanceScs tinst = cwdbg.TargetInstanceScsHelper.read (in);
         boolean $result = false;
         $result = this.ProcessStopEvent (reason, proc, tinst);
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
    "IDL:cwdbg/ClientCallbackScs:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return (String[])__ids.clone ();
  }

  public ClientCallbackScs _this() 
  {
    return ClientCallbackScsHelper.narrow(
    super._this_object());
  }

  public ClientCallbackScs _this(org.omg.CORBA.ORB orb) 
  {
    return ClientCallbackScsHelper.narrow(
    super._this_object(orb));
  }


} // class ClientCallbackScsPOA
