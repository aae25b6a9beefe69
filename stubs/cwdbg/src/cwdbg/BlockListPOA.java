/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public abstract class BlockListPOA extends org.omg.PortableServer.Servant
 implements cwdbg.BlockListOperations, org.omg.CORBA.portable.InvokeHandler
{

  // Constructors

  private static java.util.Map<String,Integer> _methods = new java.util.HashMap<String,Integer> ();
  static
  {
    _methods.put ("GetCount", 0);
    _methods.put ("GetBlock", 1);
    _methods.put ("Dispose", 2);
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
       case 0:  // cwdbg/BlockList/GetCount
       {
         int $result = (int)0;
         $result = this.GetCount ();
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

       case 1:  // cwdbg/BlockList/GetBlock
       {
         int first = in.read_long ();
         int count = in.read_long ();
         org.omg.CORBA.Any $result[] = null;
         $result = this.GetBlock (first, count);
         out = $rh.createReply();
         cwdbg.AnySequenceHelper.write (out, $result);
         break;
       }

       case 2:  // cwdbg/BlockList/Dispose
       {
         this.Dispose ();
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
    "IDL:cwdbg/BlockList:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return (String[])__ids.clone ();
  }

  public BlockList _this() 
  {
    return BlockListHelper.narrow(
    super._this_object());
  }

  public BlockList _this(org.omg.CORBA.ORB orb) 
  {
    return BlockListHelper.narrow(
    super._this_object(orb));
  }


} // class BlockListPOA
