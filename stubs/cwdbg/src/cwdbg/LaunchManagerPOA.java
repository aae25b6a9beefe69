/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public abstract class LaunchManagerPOA extends org.omg.PortableServer.Servant
 implements cwdbg.LaunchManagerOperations, org.omg.CORBA.portable.InvokeHandler
{

  // Constructors

  private static java.util.Map<String,Integer> _methods = new java.util.HashMap<String,Integer> ();
  static
  {
    _methods.put ("GetLaunchConfigs", 0);
    _methods.put ("GetLastDebug", 1);
    _methods.put ("GetLastRun", 2);
    _methods.put ("GetLaunchConfig", 3);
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
       case 0:  // cwdbg/LaunchManager/GetLaunchConfigs
       {
         cwdbg.LaunchConfiguration $result[] = null;
         $result = this.GetLaunchConfigs ();
         out = $rh.createReply();
         cwdbg.LaunchConfigurationSequenceHelper.write (out, $result);
         break;
       }

       case 1:  // cwdbg/LaunchManager/GetLastDebug
       {
         cwdbg.LaunchConfiguration $result = null;
         $result = this.GetLastDebug ();
         out = $rh.createReply();
         cwdbg.LaunchConfigurationHelper.write (out, $result);
         break;
       }

       case 2:  // cwdbg/LaunchManager/GetLastRun
       {
         cwdbg.LaunchConfiguration $result = null;
         $result = this.GetLastRun ();
         out = $rh.createReply();
         cwdbg.LaunchConfigurationHelper.write (out, $result);
         break;
       }

       case 3:  // cwdbg/LaunchManager/GetLaunchConfig
       {
         String name = in.read_string ();
         cwdbg.LaunchConfiguration $result = null;
         $result = this.GetLaunchConfig (name);
         out = $rh.createReply();
         cwdbg.LaunchConfigurationHelper.write (out, $result);
         break;
       }

       default:
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:cwdbg/LaunchManager:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return (String[])__ids.clone ();
  }

  public LaunchManager _this() 
  {
    return LaunchManagerHelper.narrow(
    super._this_object());
  }

  public LaunchManager _this(org.omg.CORBA.ORB orb) 
  {
    return LaunchManagerHelper.narrow(
    super._this_object(orb));
  }


} // class LaunchManagerPOA
