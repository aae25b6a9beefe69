/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public abstract class BreakpointClassPOA extends org.omg.PortableServer.Servant
 implements cwdbg.BreakpointClassOperations, org.omg.CORBA.portable.InvokeHandler
{

  // Constructors

  private static java.util.Map<String,Integer> _methods = new java.util.HashMap<String,Integer> ();
  static
  {
    _methods.put ("DestroyORBBreakpoint", 0);
    _methods.put ("GetHostData", 1);
    _methods.put ("SetHostData", 2);
    _methods.put ("IsBreakpoint", 3);
    _methods.put ("IsDuplicate", 4);
    _methods.put ("GetOriginalBreakpoint", 5);
    _methods.put ("GetType", 6);
    _methods.put ("GetWptType", 7);
    _methods.put ("GetBreakpointLocationType", 8);
    _methods.put ("GetFileName", 9);
    _methods.put ("GetLine", 10);
    _methods.put ("GetSymbol", 11);
    _methods.put ("GetAddress", 12);
    _methods.put ("GetRange", 13);
    _methods.put ("IsEnabled", 14);
    _methods.put ("SetEnabled", 15);
    _methods.put ("GetCondition", 16);
    _methods.put ("SetCondition", 17);
    _methods.put ("GetIgnoreCount", 18);
    _methods.put ("SetIgnoreCount", 19);
    _methods.put ("GetThreadIDs", 20);
    _methods.put ("SetThreadIDs", 21);
    _methods.put ("GetHitCountMode", 22);
    _methods.put ("SetHitCountMode", 23);
    _methods.put ("GetAllInstancesInformation", 24);
    _methods.put ("GetInstanceInformation", 25);
    _methods.put ("SetInstanceEnabled", 26);
    _methods.put ("BindToProcess", 27);
    _methods.put ("AddRef", 28);
    _methods.put ("Release", 29);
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
       case 0:  // cwdbg/BreakpointClass/DestroyORBBreakpoint
       {
         this.DestroyORBBreakpoint ();
         out = $rh.createReply();
         break;
       }

       case 1:  // cwdbg/BreakpointClass/GetHostData
       {
         cwdbg.HostData $result = null;
         $result = this.GetHostData ();
         out = $rh.createReply();
         cwdbg.HostDataHelper.write (out, $result);
         break;
       }

       case 2:  // cwdbg/BreakpointClass/SetHostData
       {
         cwdbg.HostData data = cwdbg.HostDataHelper.read (in);
         this.SetHostData (data);
         out = $rh.createReply();
         break;
       }

       case 3:  // cwdbg/BreakpointClass/IsBreakpoint
       {
         boolean $result = false;
         $result = this.IsBreakpoint ();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 4:  // cwdbg/BreakpointClass/IsDuplicate
       {
         boolean $result = false;
         $result = this.IsDuplicate ();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 5:  // cwdbg/BreakpointClass/GetOriginalBreakpoint
       {
         cwdbg.BreakpointClassHolder original = new cwdbg.BreakpointClassHolder ();
         cwdbg.DebugError $result = null;
         $result = this.GetOriginalBreakpoint (original);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         cwdbg.BreakpointClassHelper.write (out, original.value);
         break;
       }

       case 6:  // cwdbg/BreakpointClass/GetType
       {
         cwdbg.bp.EBrkptType $result = null;
         $result = this.GetType ();
         out = $rh.createReply();
         cwdbg.bp.EBrkptTypeHelper.write (out, $result);
         break;
       }

       case 7:  // cwdbg/BreakpointClass/GetWptType
       {
         cwdbg.BreakpointClassPackage.EWptType $result = null;
         $result = this.GetWptType ();
         out = $rh.createReply();
         cwdbg.BreakpointClassPackage.EWptTypeHelper.write (out, $result);
         break;
       }

       case 8:  // cwdbg/BreakpointClass/GetBreakpointLocationType
       {
         cwdbg.bp.EBrkptLocationTypeHolder locationType = new cwdbg.bp.EBrkptLocationTypeHolder ();
         cwdbg.DebugError $result = null;
         $result = this.GetBreakpointLocationType (locationType);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         cwdbg.bp.EBrkptLocationTypeHelper.write (out, locationType.value);
         break;
       }

       case 9:  // cwdbg/BreakpointClass/GetFileName
       {
         org.omg.CORBA.StringHolder fileName = new org.omg.CORBA.StringHolder ();
         cwdbg.DebugError $result = null;
         $result = this.GetFileName (fileName);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         out.write_string (fileName.value);
         break;
       }

       case 10:  // cwdbg/BreakpointClass/GetLine
       {
         org.omg.CORBA.IntHolder line = new org.omg.CORBA.IntHolder ();
         cwdbg.DebugError $result = null;
         $result = this.GetLine (line);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         out.write_long (line.value);
         break;
       }

       case 11:  // cwdbg/BreakpointClass/GetSymbol
       {
         org.omg.CORBA.StringHolder symbol = new org.omg.CORBA.StringHolder ();
         cwdbg.DebugError $result = null;
         $result = this.GetSymbol (symbol);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         out.write_string (symbol.value);
         break;
       }

       case 12:  // cwdbg/BreakpointClass/GetAddress
       {
         cwdbg.AddressHolder addr = new cwdbg.AddressHolder ();
         cwdbg.DebugError $result = null;
         $result = this.GetAddress (addr);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         cwdbg.AddressHelper.write (out, addr.value);
         break;
       }

       case 13:  // cwdbg/BreakpointClass/GetRange
       {
         org.omg.CORBA.IntHolder range = new org.omg.CORBA.IntHolder ();
         cwdbg.DebugError $result = null;
         $result = this.GetRange (range);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         out.write_long (range.value);
         break;
       }

       case 14:  // cwdbg/BreakpointClass/IsEnabled
       {
         boolean $result = false;
         $result = this.IsEnabled ();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 15:  // cwdbg/BreakpointClass/SetEnabled
       {
         boolean enabled = in.read_boolean ();
         this.SetEnabled (enabled);
         out = $rh.createReply();
         break;
       }

       case 16:  // cwdbg/BreakpointClass/GetCondition
       {
         String $result = null;
         $result = this.GetCondition ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 17:  // cwdbg/BreakpointClass/SetCondition
       {
         String expression = in.read_string ();
         cwdbg.DebugError $result = null;
         $result = this.SetCondition (expression);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         break;
       }

       case 18:  // cwdbg/BreakpointClass/GetIgnoreCount
       {
         int $result = (int)0;
         $result = this.GetIgnoreCount ();
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

       case 19:  // cwdbg/BreakpointClass/SetIgnoreCount
       {
         int count = in.read_long ();
         this.SetIgnoreCount (count);
         out = $rh.createReply();
         break;
       }

       case 20:  // cwdbg/BreakpointClass/GetThreadIDs
       {
         cwdbg.TIDSequenceHolder tids = new cwdbg.TIDSequenceHolder ();
         cwdbg.DebugError $result = null;
         $result = this.GetThreadIDs (tids);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         cwdbg.TIDSequenceHelper.write (out, tids.value);
         break;
       }

       case 21:  // cwdbg/BreakpointClass/SetThreadIDs
       {
         long tids[] = cwdbg.TIDSequenceHelper.read (in);
         this.SetThreadIDs (tids);
         out = $rh.createReply();
         break;
       }

       case 22:  // cwdbg/BreakpointClass/GetHitCountMode
       {
         boolean $result = false;
         $result = this.GetHitCountMode ();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 23:  // cwdbg/BreakpointClass/SetHitCountMode
       {
         boolean mode = in.read_boolean ();
         this.SetHitCountMode (mode);
         out = $rh.createReply();
         break;
       }

       case 24:  // cwdbg/BreakpointClass/GetAllInstancesInformation
       {
         cwdbg.ep.InstanceInfo $result[] = null;
         $result = this.GetAllInstancesInformation ();
         out = $rh.createReply();
         cwdbg.ep.InstanceInfoSequenceHelper.write (out, $result);
         break;
       }

       case 25:  // cwdbg/BreakpointClass/GetInstanceInformation
       {
         cwdbg.Address addr = cwdbg.AddressHelper.read (in);
         cwdbg.ep.InstanceInfoHolder info = new cwdbg.ep.InstanceInfoHolder ();
         cwdbg.DebugError $result = null;
         $result = this.GetInstanceInformation (addr, info);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         cwdbg.ep.InstanceInfoHelper.write (out, info.value);
         break;
       }

       case 26:  // cwdbg/BreakpointClass/SetInstanceEnabled
       {
         cwdbg.Address addr = cwdbg.AddressHelper.read (in);
         boolean enabled = in.read_boolean ();
         cwdbg.DebugError $result = null;
         $result = this.SetInstanceEnabled (addr, enabled);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         break;
       }

       case 27:  // cwdbg/BreakpointClass/BindToProcess
       {
         cwdbg.Process proc = cwdbg.ProcessHelper.read (in);
         cwdbg.DebugError $result = null;
         $result = this.BindToProcess (proc);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         break;
       }

       case 28:  // cwdbg/CWRefCounted/AddRef
       {
         int $result = (int)0;
         $result = this.AddRef ();
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

       case 29:  // cwdbg/CWRefCounted/Release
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
    "IDL:cwdbg/BreakpointClass:1.0", 
    "IDL:cwdbg/CWRefCounted:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return (String[])__ids.clone ();
  }

  public BreakpointClass _this() 
  {
    return BreakpointClassHelper.narrow(
    super._this_object());
  }

  public BreakpointClass _this(org.omg.CORBA.ORB orb) 
  {
    return BreakpointClassHelper.narrow(
    super._this_object(orb));
  }


} // class BreakpointClassPOA
