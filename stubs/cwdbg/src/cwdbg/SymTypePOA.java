/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public abstract class SymTypePOA extends org.omg.PortableServer.Servant
 implements cwdbg.SymTypeOperations, org.omg.CORBA.portable.InvokeHandler
{

  // Constructors

  private static java.util.Map<String,Integer> _methods = new java.util.HashMap<String,Integer> ();
  static
  {
    _methods.put ("GetType", 0);
    _methods.put ("Dereference", 1);
    _methods.put ("GetArrayElementType", 2);
    _methods.put ("GetArrayDimensionCount", 3);
    _methods.put ("GetArrayElementCount", 4);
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
       case 0:  // cwdbg/SymType/GetType
       {
         int $result = (int)0;
         $result = this.GetType ();
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

       case 1:  // cwdbg/SymType/Dereference
       {
         int $result = (int)0;
         $result = this.Dereference ();
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

       case 2:  // cwdbg/SymType/GetArrayElementType
       {
         int $result = (int)0;
         $result = this.GetArrayElementType ();
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

       case 3:  // cwdbg/SymType/GetArrayDimensionCount
       {
         org.omg.CORBA.IntHolder count = new org.omg.CORBA.IntHolder ();
         boolean $result = false;
         $result = this.GetArrayDimensionCount (count);
         out = $rh.createReply();
         out.write_boolean ($result);
         out.write_long (count.value);
         break;
       }

       case 4:  // cwdbg/SymType/GetArrayElementCount
       {
         short dimension = in.read_short ();
         org.omg.CORBA.IntHolder count = new org.omg.CORBA.IntHolder ();
         boolean $result = false;
         $result = this.GetArrayElementCount (dimension, count);
         out = $rh.createReply();
         out.write_boolean ($result);
         out.write_long (count.value);
         break;
       }

       default:
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:cwdbg/SymType:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return (String[])__ids.clone ();
  }

  public SymType _this() 
  {
    return SymTypeHelper.narrow(
    super._this_object());
  }

  public SymType _this(org.omg.CORBA.ORB orb) 
  {
    return SymTypeHelper.narrow(
    super._this_object(orb));
  }


} // class SymTypePOA
