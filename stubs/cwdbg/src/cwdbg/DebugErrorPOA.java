/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public abstract class DebugErrorPOA extends org.omg.PortableServer.Servant
 implements cwdbg.DebugErrorOperations, org.omg.CORBA.portable.InvokeHandler
{

  // Constructors

  private static java.util.Map<String,Integer> _methods = new java.util.HashMap<String,Integer> ();
  static
  {
    _methods.put ("GetErrorCount", 0);
    _methods.put ("GetError", 1);
    _methods.put ("GetWarningCount", 2);
    _methods.put ("GetWarning", 3);
    _methods.put ("ContainsError", 4);
    _methods.put ("AddRef", 5);
    _methods.put ("Release", 6);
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
       case 0:  // cwdbg/DebugError/GetErrorCount
       {
         int $result = (int)0;
         $result = this.GetErrorCount ();
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

       case 1:  // cwdbg/DebugError/GetError
       {
         int index = in.read_long ();
         org.omg.CORBA.IntHolder errorCode = new org.omg.CORBA.IntHolder ();
         org.omg.CORBA.StringHolder errorText = new org.omg.CORBA.StringHolder ();
         boolean $result = false;
         $result = this.GetError (index, errorCode, errorText);
         out = $rh.createReply();
         out.write_boolean ($result);
         out.write_long (errorCode.value);
         out.write_string (errorText.value);
         break;
       }

       case 2:  // cwdbg/DebugError/GetWarningCount
       {
         int $result = (int)0;
         $result = this.GetWarningCount ();
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

       case 3:  // cwdbg/DebugError/GetWarning
       {
         int index = in.read_long ();
         org.omg.CORBA.IntHolder errorCode = new org.omg.CORBA.IntHolder ();
         org.omg.CORBA.StringHolder errorText = new org.omg.CORBA.StringHolder ();
         boolean $result = false;
         $result = this.GetWarning (index, errorCode, errorText);
         out = $rh.createReply();
         out.write_boolean ($result);
         out.write_long (errorCode.value);
         out.write_string (errorText.value);
         break;
       }

       case 4:  // cwdbg/DebugError/ContainsError
       {
         cwdbg.DebugErrorPackage.CWErrorType type = cwdbg.DebugErrorPackage.CWErrorTypeHelper.read (in);
         boolean $result = false;
         $result = this.ContainsError (type);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 5:  // cwdbg/CWRefCounted/AddRef
       {
         int $result = (int)0;
         $result = this.AddRef ();
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

       case 6:  // cwdbg/CWRefCounted/Release
       {
         int $result = (int)0;
         $result = this.Release ();
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

       default:
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:cwdbg/DebugError:1.0", 
    "IDL:cwdbg/CWRefCounted:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return (String[])__ids.clone ();
  }

  public DebugError _this() 
  {
    return DebugErrorHelper.narrow(
    super._this_object());
  }

  public DebugError _this(org.omg.CORBA.ORB orb) 
  {
    return DebugErrorHelper.narrow(
    super._this_object(orb));
  }


} // class DebugErrorPOA
