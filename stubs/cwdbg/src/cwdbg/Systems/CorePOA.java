/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public abstract class CorePOA extends org.omg.PortableServer.Servant
 implements cwdbg.Systems.CoreOperations, org.omg.CORBA.portable.InvokeHandler
{

  // Constructors

  private static java.util.Map<String,Integer> _methods = new java.util.HashMap<String,Integer> ();
  static
  {
    _methods.put ("GetChildren", 0);
    _methods.put ("GetName", 1);
    _methods.put ("GetConfig", 2);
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
       case 0:  // cwdbg/Systems/SystemComponent/GetChildren
       {
         cwdbg.Systems.SystemComponent $result[] = null;
         $result = this.GetChildren ();
         out = $rh.createReply();
         cwdbg.Systems.SystemComponentSequenceHelper.write (out, $result);
         break;
       }

       case 1:  // cwdbg/Systems/SystemComponent/GetName
       {
         String $result = null;
         $result = this.GetName ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }


  // The reset configuration of the component when it stands for one, else nil.
       case 2:  // cwdbg/Systems/SystemComponent/GetConfig
       {
         cwdbg.Systems.MulticoreConfig $result = null;
         $result = this.GetConfig ();
         out = $rh.createReply();
         cwdbg.Systems.MulticoreConfigHelper.write (out, $result);
         break;
       }

       default:
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:cwdbg/Systems/Core:1.0", 
    "IDL:cwdbg/Systems/SystemComponent:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return (String[])__ids.clone ();
  }

  public Core _this() 
  {
    return CoreHelper.narrow(
    super._this_object());
  }

  public Core _this(org.omg.CORBA.ORB orb) 
  {
    return CoreHelper.narrow(
    super._this_object(orb));
  }


} // class CorePOA
