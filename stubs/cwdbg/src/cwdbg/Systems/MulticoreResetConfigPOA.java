/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public abstract class MulticoreResetConfigPOA extends org.omg.PortableServer.Servant
 implements cwdbg.Systems.MulticoreResetConfigOperations, org.omg.CORBA.portable.InvokeHandler
{

  // Constructors

  private static java.util.Map<String,Integer> _methods = new java.util.HashMap<String,Integer> ();
  static
  {
    _methods.put ("GetCoreReset", 0);
    _methods.put ("GetProcessorReset", 1);
    _methods.put ("GetRunOutOfReset", 2);
    _methods.put ("GetUseInitFile", 3);
    _methods.put ("GetInitFilePath", 4);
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
       case 0:  // cwdbg/Systems/MulticoreResetConfig/GetCoreReset
       {
         boolean $result = false;
         $result = this.GetCoreReset ();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 1:  // cwdbg/Systems/MulticoreResetConfig/GetProcessorReset
       {
         boolean $result = false;
         $result = this.GetProcessorReset ();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 2:  // cwdbg/Systems/MulticoreResetConfig/GetRunOutOfReset
       {
         boolean $result = false;
         $result = this.GetRunOutOfReset ();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 3:  // cwdbg/Systems/MulticoreResetConfig/GetUseInitFile
       {
         boolean $result = false;
         $result = this.GetUseInitFile ();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 4:  // cwdbg/Systems/MulticoreResetConfig/GetInitFilePath
       {
         String $result = null;
         $result = this.GetInitFilePath ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       default:
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:cwdbg/Systems/MulticoreResetConfig:1.0", 
    "IDL:cwdbg/Systems/MulticoreConfig:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return (String[])__ids.clone ();
  }

  public MulticoreResetConfig _this() 
  {
    return MulticoreResetConfigHelper.narrow(
    super._this_object());
  }

  public MulticoreResetConfig _this(org.omg.CORBA.ORB orb) 
  {
    return MulticoreResetConfigHelper.narrow(
    super._this_object(orb));
  }


} // class MulticoreResetConfigPOA
