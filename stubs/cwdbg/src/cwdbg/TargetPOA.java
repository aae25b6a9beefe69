/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public abstract class TargetPOA extends org.omg.PortableServer.Servant
 implements cwdbg.TargetOperations, org.omg.CORBA.portable.InvokeHandler
{

  // Constructors

  private static java.util.Map<String,Integer> _methods = new java.util.HashMap<String,Integer> ();
  static
  {
    _methods.put ("GetExecutableName", 0);
    _methods.put ("GetMachine", 1);
    _methods.put ("GetPointerSize", 2);
    _methods.put ("Download", 3);
    _methods.put ("Launch", 4);
    _methods.put ("Run", 5);
    _methods.put ("ShouldLaunch", 6);
    _methods.put ("SetArgumentsString", 7);
    _methods.put ("SetEnvironmentVars", 8);
    _methods.put ("SetWorkingDir", 9);
    _methods.put ("UsesSourceFile", 10);
    _methods.put ("GetSourceFilesInfo", 11);
    _methods.put ("GetGlobalVariableDescriptors", 12);
    _methods.put ("GetStaticVariableDescriptors", 13);
    _methods.put ("CreateLocalVariable", 14);
    _methods.put ("CreateGlobalVariable", 15);
    _methods.put ("AddRef", 16);
    _methods.put ("Release", 17);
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
       case 0:  // cwdbg/Target/GetExecutableName
       {
         String $result = null;
         $result = this.GetExecutableName ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 1:  // cwdbg/Target/GetMachine
       {
         cwdbg.Machine $result = null;
         $result = this.GetMachine ();
         out = $rh.createReply();
         cwdbg.MachineHelper.write (out, $result);
         break;
       }

       case 2:  // cwdbg/Target/GetPointerSize
       {
         int $result = (int)0;
         $result = this.GetPointerSize ();
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

       case 3:  // cwdbg/Target/Download
       {
         cwdbg.LaunchContext ctx = cwdbg.LaunchContextHelper.read (in);
         cwdbg.ProgressMonitor monitor = cwdbg.ProgressMonitorHelper.read (in);
         cwdbg.DebugError $result = null;
         $result = this.Download (ctx, monitor);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         break;
       }

       case 4:  // cwdbg/Target/Launch
       {
         cwdbg.LaunchContext ctx = cwdbg.LaunchContextHelper.read (in);
         cwdbg.ProgressMonitor monitor = cwdbg.ProgressMonitorHelper.read (in);
         cwdbg.DebugError $result = null;
         $result = this.Launch (ctx, monitor);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         break;
       }

       case 5:  // cwdbg/Target/Run
       {
         cwdbg.LaunchContext ctx = cwdbg.LaunchContextHelper.read (in);
         cwdbg.ProgressMonitor monitor = cwdbg.ProgressMonitorHelper.read (in);
         cwdbg.DebugError $result = null;
         $result = this.Run (ctx, monitor);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         break;
       }

       case 6:  // cwdbg/Target/ShouldLaunch
       {
         boolean $result = false;
         $result = this.ShouldLaunch ();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 7:  // cwdbg/Target/SetArgumentsString
       {
         String args = in.read_string ();
         this.SetArgumentsString (args);
         out = $rh.createReply();
         break;
       }

       case 8:  // cwdbg/Target/SetEnvironmentVars
       {
         String vars[] = cwdbg.StringSequenceHelper.read (in);
         this.SetEnvironmentVars (vars);
         out = $rh.createReply();
         break;
       }

       case 9:  // cwdbg/Target/SetWorkingDir
       {
         String dir = in.read_string ();
         this.SetWorkingDir (dir);
         out = $rh.createReply();
         break;
       }

       case 10:  // cwdbg/Target/UsesSourceFile
       {
         String filePath = in.read_string ();
         boolean $result = false;
         $result = this.UsesSourceFile (filePath);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 11:  // cwdbg/Target/GetSourceFilesInfo
       {
         cwdbg.BlockList $result = null;
         $result = this.GetSourceFilesInfo ();
         out = $rh.createReply();
         cwdbg.BlockListHelper.write (out, $result);
         break;
       }

       case 12:  // cwdbg/Target/GetGlobalVariableDescriptors
       {
         cwdbg.BlockListHolder descriptors = new cwdbg.BlockListHolder ();
         cwdbg.DebugError $result = null;
         $result = this.GetGlobalVariableDescriptors (descriptors);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         cwdbg.BlockListHelper.write (out, descriptors.value);
         break;
       }

       case 13:  // cwdbg/Target/GetStaticVariableDescriptors
       {
         String file = in.read_string ();
         cwdbg.BlockListHolder descriptors = new cwdbg.BlockListHolder ();
         cwdbg.DebugError $result = null;
         $result = this.GetStaticVariableDescriptors (file, descriptors);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         cwdbg.BlockListHelper.write (out, descriptors.value);
         break;
       }

       case 14:  // cwdbg/Target/CreateLocalVariable
       {
         cwdbg.VariableDescriptor descriptor = cwdbg.VariableDescriptorHelper.read (in);
         cwdbg.LocalVariableContext varContext = cwdbg.LocalVariableContextHelper.read (in);
         cwdbg.VariableHolder varCreated = new cwdbg.VariableHolder ();
         cwdbg.DebugError $result = null;
         $result = this.CreateLocalVariable (descriptor, varContext, varCreated);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         cwdbg.VariableHelper.write (out, varCreated.value);
         break;
       }

       case 15:  // cwdbg/Target/CreateGlobalVariable
       {
         cwdbg.VariableDescriptor descriptor = cwdbg.VariableDescriptorHelper.read (in);
         cwdbg.GlobalVariableContext varContext = cwdbg.GlobalVariableContextHelper.read (in);
         cwdbg.VariableHolder varCreated = new cwdbg.VariableHolder ();
         cwdbg.DebugError $result = null;
         $result = this.CreateGlobalVariable (descriptor, varContext, varCreated);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         cwdbg.VariableHelper.write (out, varCreated.value);
         break;
       }

       case 16:  // cwdbg/CWRefCounted/AddRef
       {
         int $result = (int)0;
         $result = this.AddRef ();
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

       case 17:  // cwdbg/CWRefCounted/Release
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
    "IDL:cwdbg/Target:1.0", 
    "IDL:cwdbg/CWRefCounted:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return (String[])__ids.clone ();
  }

  public Target _this() 
  {
    return TargetHelper.narrow(
    super._this_object());
  }

  public Target _this(org.omg.CORBA.ORB orb) 
  {
    return TargetHelper.narrow(
    super._this_object(orb));
  }


} // class TargetPOA
