/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public abstract class ObservablePOA extends org.omg.PortableServer.Servant
 implements cwdbg.ObservableOperations, org.omg.CORBA.portable.InvokeHandler
{

  // Constructors

  private static java.util.Map<String,Integer> _methods = new java.util.HashMap<String,Integer> ();
  static
  {
    _methods.put ("Attach", 0);
    _methods.put ("Detach", 1);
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
       case 0:  // cwdbg/Observable/Attach
       {
         cwdbg.Observer obs = cwdbg.ObserverHelper.read (in);
         this.Attach (obs);
         out = $rh.createReply();
         break;
       }

       case 1:  // cwdbg/Observable/Detach
       {
         cwdbg.Observer obs = cwdbg.ObserverHelper.read (in);
         this.Detach (obs);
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
    "IDL:cwdbg/Observable:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return (String[])__ids.clone ();
  }

  public Observable _this() 
  {
    return ObservableHelper.narrow(
    super._this_object());
  }

  public Observable _this(org.omg.CORBA.ORB orb) 
  {
    return ObservableHelper.narrow(
    super._this_object(orb));
  }


} // class ObservablePOA
