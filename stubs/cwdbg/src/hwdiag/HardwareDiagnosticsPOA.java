/* Stand-in for the debugger engine's IDL-generated CORBA types (module hwdiag), generated from stubs/cwdbg/idl/cwdbg.idl. */
package hwdiag;

public abstract class HardwareDiagnosticsPOA extends org.omg.PortableServer.Servant
 implements hwdiag.HardwareDiagnosticsOperations, org.omg.CORBA.portable.InvokeHandler
{

  // Constructors

  private static java.util.Map<String,Integer> _methods = new java.util.HashMap<String,Integer> ();
  static
  {
    _methods.put ("registerCallback", 0);
    _methods.put ("executeGUIAction", 1);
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
       case 0:  // hwdiag/HardwareDiagnostics/registerCallback
       {
         hwdiag.HardwareDiagnosticsCallback callback = hwdiag.HardwareDiagnosticsCallbackHelper.read (in);
         this.registerCallback (callback);
         out = $rh.createReply();
         break;
       }

       case 1:  // hwdiag/HardwareDiagnostics/executeGUIAction
       {
         this.executeGUIAction ();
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
    "IDL:hwdiag/HardwareDiagnostics:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return (String[])__ids.clone ();
  }

  public HardwareDiagnostics _this() 
  {
    return HardwareDiagnosticsHelper.narrow(
    super._this_object());
  }

  public HardwareDiagnostics _this(org.omg.CORBA.ORB orb) 
  {
    return HardwareDiagnosticsHelper.narrow(
    super._this_object(orb));
  }


} // class HardwareDiagnosticsPOA
