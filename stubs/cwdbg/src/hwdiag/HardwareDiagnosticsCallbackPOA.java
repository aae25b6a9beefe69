/* Stand-in for the debugger engine's IDL-generated CORBA types (module hwdiag), generated from stubs/cwdbg/idl/cwdbg.idl. */
package hwdiag;

public abstract class HardwareDiagnosticsCallbackPOA extends org.omg.PortableServer.Servant
 implements hwdiag.HardwareDiagnosticsCallbackOperations, org.omg.CORBA.portable.InvokeHandler
{

  // Constructors

  private static java.util.Map<String,Integer> _methods = new java.util.HashMap<String,Integer> ();
  static
  {
    _methods.put ("getUIConfigSettings", 0);
    _methods.put ("logMessage", 1);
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
       case 0:  // hwdiag/HardwareDiagnosticsCallback/getUIConfigSettings
       {
         hwdiag.UIConfigSettings $result = null;
         $result = this.getUIConfigSettings ();
         out = $rh.createReply();
         hwdiag.UIConfigSettingsHelper.write (out, $result);
         break;
       }

       case 1:  // hwdiag/HardwareDiagnosticsCallback/logMessage
       {
         String message = in.read_string ();
         this.logMessage (message);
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
    "IDL:hwdiag/HardwareDiagnosticsCallback:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return (String[])__ids.clone ();
  }

  public HardwareDiagnosticsCallback _this() 
  {
    return HardwareDiagnosticsCallbackHelper.narrow(
    super._this_object());
  }

  public HardwareDiagnosticsCallback _this(org.omg.CORBA.ORB orb) 
  {
    return HardwareDiagnosticsCallbackHelper.narrow(
    super._this_object(orb));
  }


} // class HardwareDiagnosticsCallbackPOA
