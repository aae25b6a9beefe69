/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public abstract class ProgressMonitorPOA extends org.omg.PortableServer.Servant
 implements cwdbg.ProgressMonitorOperations, org.omg.CORBA.portable.InvokeHandler
{

  // Constructors

  private static java.util.Map<String,Integer> _methods = new java.util.HashMap<String,Integer> ();
  static
  {
    _methods.put ("beginTask", 0);
    _methods.put ("done", 1);
    _methods.put ("internalWorked", 2);
    _methods.put ("isCanceled", 3);
    _methods.put ("setCanceled", 4);
    _methods.put ("setTaskName", 5);
    _methods.put ("subTask", 6);
    _methods.put ("worked", 7);
    _methods.put ("Dispose", 8);
    _methods.put ("newChild", 9);
    _methods.put ("setRemainingWork", 10);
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
       case 0:  // cwdbg/ProgressMonitor/beginTask
       {
         String name = in.read_string ();
         int totalWork = in.read_long ();
         this.beginTask (name, totalWork);
         out = $rh.createReply();
         break;
       }

       case 1:  // cwdbg/ProgressMonitor/done
       {
         this.done ();
         out = $rh.createReply();
         break;
       }

       case 2:  // cwdbg/ProgressMonitor/internalWorked
       {
         double work = in.read_double ();
         this.internalWorked (work);
         out = $rh.createReply();
         break;
       }

       case 3:  // cwdbg/ProgressMonitor/isCanceled
       {
         boolean $result = false;
         $result = this.isCanceled ();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 4:  // cwdbg/ProgressMonitor/setCanceled
       {
         boolean value = in.read_boolean ();
         this.setCanceled (value);
         out = $rh.createReply();
         break;
       }

       case 5:  // cwdbg/ProgressMonitor/setTaskName
       {
         String name = in.read_string ();
         this.setTaskName (name);
         out = $rh.createReply();
         break;
       }

       case 6:  // cwdbg/ProgressMonitor/subTask
       {
         String name = in.read_string ();
         this.subTask (name);
         out = $rh.createReply();
         break;
       }

       case 7:  // cwdbg/ProgressMonitor/worked
       {
         int work = in.read_long ();
         this.worked (work);
         out = $rh.createReply();
         break;
       }

       case 8:  // cwdbg/ProgressMonitor/Dispose
       {
         this.Dispose ();
         out = $rh.createReply();
         break;
       }

       case 9:  // cwdbg/ProgressMonitor/newChild
       {
         int work = in.read_long ();
         cwdbg.ProgressMonitor $result = null;
         $result = this.newChild (work);
         out = $rh.createReply();
         cwdbg.ProgressMonitorHelper.write (out, $result);
         break;
       }

       case 10:  // cwdbg/ProgressMonitor/setRemainingWork
       {
         int work = in.read_long ();
         this.setRemainingWork (work);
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
    "IDL:cwdbg/ProgressMonitor:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return (String[])__ids.clone ();
  }

  public ProgressMonitor _this() 
  {
    return ProgressMonitorHelper.narrow(
    super._this_object());
  }

  public ProgressMonitor _this(org.omg.CORBA.ORB orb) 
  {
    return ProgressMonitorHelper.narrow(
    super._this_object(orb));
  }


} // class ProgressMonitorPOA
