/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public abstract class SymWorldPOA extends org.omg.PortableServer.Servant
 implements cwdbg.SymWorldOperations, org.omg.CORBA.portable.InvokeHandler
{

  // Constructors

  private static java.util.Map<String,Integer> _methods = new java.util.HashMap<String,Integer> ();
  static
  {
    _methods.put ("FindSourceCorrespondence", 0);
    _methods.put ("AddRef", 1);
    _methods.put ("Release", 2);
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
       case 0:  // cwdbg/SymWorld/FindSourceCorrespondence
       {
         cwdbg.Address addr = cwdbg.AddressHelper.read (in);
         org.omg.CORBA.StringHolder sourceFile = new org.omg.CORBA.StringHolder ();
         org.omg.CORBA.IntHolder line = new org.omg.CORBA.IntHolder ();
         boolean $result = false;
         $result = this.FindSourceCorrespondence (addr, sourceFile, line);
         out = $rh.createReply();
         out.write_boolean ($result);
         out.write_string (sourceFile.value);
         out.write_long (line.value);
         break;
       }

       case 1:  // cwdbg/CWRefCounted/AddRef
       {
         int $result = (int)0;
         $result = this.AddRef ();
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

       case 2:  // cwdbg/CWRefCounted/Release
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
    "IDL:cwdbg/SymWorld:1.0", 
    "IDL:cwdbg/CWRefCounted:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return (String[])__ids.clone ();
  }

  public SymWorld _this() 
  {
    return SymWorldHelper.narrow(
    super._this_object());
  }

  public SymWorld _this(org.omg.CORBA.ORB orb) 
  {
    return SymWorldHelper.narrow(
    super._this_object(orb));
  }


} // class SymWorldPOA
