/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public abstract class CommandLinePOA extends org.omg.PortableServer.Servant
 implements cwdbg.CommandLineOperations, org.omg.CORBA.portable.InvokeHandler
{

  // Constructors

  private static java.util.Map<String,Integer> _methods = new java.util.HashMap<String,Integer> ();
  static
  {
    _methods.put ("SetUserVisible", 0);
    _methods.put ("AddContext", 1);
    _methods.put ("Execute", 2);
    _methods.put ("GetStatus", 3);
    _methods.put ("ProcessInput", 4);
    _methods.put ("Cancel", 5);
    _methods.put ("Dispose", 6);
    _methods.put ("Attach", 7);
    _methods.put ("Detach", 8);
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
       case 0:  // cwdbg/CommandLine/SetUserVisible
       {
         boolean visible = in.read_boolean ();
         this.SetUserVisible (visible);
         out = $rh.createReply();
         break;
       }

       case 1:  // cwdbg/CommandLine/AddContext
       {
         org.omg.CORBA.Any ctx = in.read_any ();
         this.AddContext (ctx);
         out = $rh.createReply();
         break;
       }

       case 2:  // cwdbg/CommandLine/Execute
       {
         String command = in.read_string ();
         org.omg.CORBA.StringHolder results = new org.omg.CORBA.StringHolder ();
         cwdbg.CommandLinePackage.EStatus $result = null;
         $result = this.Execute (command, results);
         out = $rh.createReply();
         cwdbg.CommandLinePackage.EStatusHelper.write (out, $result);
         out.write_string (results.value);
         break;
       }

       case 3:  // cwdbg/CommandLine/GetStatus
       {
         org.omg.CORBA.StringHolder results = new org.omg.CORBA.StringHolder ();
         cwdbg.CommandLinePackage.EStatus $result = null;
         $result = this.GetStatus (results);
         out = $rh.createReply();
         cwdbg.CommandLinePackage.EStatusHelper.write (out, $result);
         out.write_string (results.value);
         break;
       }

       case 4:  // cwdbg/CommandLine/ProcessInput
       {
         String input = in.read_string ();
         this.ProcessInput (input);
         out = $rh.createReply();
         break;
       }

       case 5:  // cwdbg/CommandLine/Cancel
       {
         this.Cancel ();
         out = $rh.createReply();
         break;
       }

       case 6:  // cwdbg/CommandLine/Dispose
       {
         this.Dispose ();
         out = $rh.createReply();
         break;
       }

       case 7:  // cwdbg/Observable/Attach
       {
         cwdbg.Observer obs = cwdbg.ObserverHelper.read (in);
         this.Attach (obs);
         out = $rh.createReply();
         break;
       }

       case 8:  // cwdbg/Observable/Detach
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
    "IDL:cwdbg/CommandLine:1.0", 
    "IDL:cwdbg/Observable:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return (String[])__ids.clone ();
  }

  public CommandLine _this() 
  {
    return CommandLineHelper.narrow(
    super._this_object());
  }

  public CommandLine _this(org.omg.CORBA.ORB orb) 
  {
    return CommandLineHelper.narrow(
    super._this_object(orb));
  }


} // class CommandLinePOA
