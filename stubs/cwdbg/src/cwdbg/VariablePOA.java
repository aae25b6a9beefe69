/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public abstract class VariablePOA extends org.omg.PortableServer.Servant
 implements cwdbg.VariableOperations, org.omg.CORBA.portable.InvokeHandler
{

  // Constructors

  private static java.util.Map<String,Integer> _methods = new java.util.HashMap<String,Integer> ();
  static
  {
    _methods.put ("GetDescriptor", 0);
    _methods.put ("GetQualifiedName", 1);
    _methods.put ("GetValue", 2);
    _methods.put ("GetDisplayText", 3);
    _methods.put ("SetValue", 4);
    _methods.put ("GetAddressValue", 5);
    _methods.put ("GetLocation", 6);
    _methods.put ("GetValueFormat", 7);
    _methods.put ("IsPointerType", 8);
    _methods.put ("IsReferenceType", 9);
    _methods.put ("IsStructureType", 10);
    _methods.put ("IsEnumType", 11);
    _methods.put ("IsArrayType", 12);
    _methods.put ("GetHostData", 13);
    _methods.put ("SetHostData", 14);
    _methods.put ("GetTypeName", 15);
    _methods.put ("GetChildCount", 16);
    _methods.put ("GetChild", 17);
    _methods.put ("AddRef", 18);
    _methods.put ("Release", 19);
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
       case 0:  // cwdbg/Variable/GetDescriptor
       {
         cwdbg.VariableDescriptor $result = null;
         $result = this.GetDescriptor ();
         out = $rh.createReply();
         cwdbg.VariableDescriptorHelper.write (out, $result);
         break;
       }

       case 1:  // cwdbg/Variable/GetQualifiedName
       {
         String $result = null;
         $result = this.GetQualifiedName ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 2:  // cwdbg/Variable/GetValue
       {
         org.omg.CORBA.StringHolder value = new org.omg.CORBA.StringHolder ();
         cwdbg.DebugError $result = null;
         $result = this.GetValue (value);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         out.write_string (value.value);
         break;
       }

       case 3:  // cwdbg/Variable/GetDisplayText
       {
         org.omg.CORBA.StringHolder value = new org.omg.CORBA.StringHolder ();
         cwdbg.DebugError $result = null;
         $result = this.GetDisplayText (value);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         out.write_string (value.value);
         break;
       }

       case 4:  // cwdbg/Variable/SetValue
       {
         String expression = in.read_string ();
         cwdbg.DebugError $result = null;
         $result = this.SetValue (expression);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         break;
       }

       case 5:  // cwdbg/Variable/GetAddressValue
       {
         cwdbg.AddressHolder value = new cwdbg.AddressHolder ();
         cwdbg.DebugError $result = null;
         $result = this.GetAddressValue (value);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         cwdbg.AddressHelper.write (out, value.value);
         break;
       }

       case 6:  // cwdbg/Variable/GetLocation
       {
         cwdbg.ObjectLocationHolder location = new cwdbg.ObjectLocationHolder ();
         cwdbg.DebugError $result = null;
         $result = this.GetLocation (location);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         cwdbg.ObjectLocationHelper.write (out, location.value);
         break;
       }

       case 7:  // cwdbg/Variable/GetValueFormat
       {
         cwdbg.EFormat $result = null;
         $result = this.GetValueFormat ();
         out = $rh.createReply();
         cwdbg.EFormatHelper.write (out, $result);
         break;
       }

       case 8:  // cwdbg/Variable/IsPointerType
       {
         boolean $result = false;
         $result = this.IsPointerType ();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 9:  // cwdbg/Variable/IsReferenceType
       {
         boolean $result = false;
         $result = this.IsReferenceType ();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 10:  // cwdbg/Variable/IsStructureType
       {
         boolean $result = false;
         $result = this.IsStructureType ();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 11:  // cwdbg/Variable/IsEnumType
       {
         boolean $result = false;
         $result = this.IsEnumType ();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 12:  // cwdbg/Variable/IsArrayType
       {
         boolean $result = false;
         $result = this.IsArrayType ();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }


  // The CDI variable of the IDE that wraps this variable (VariableChanged finds it).
       case 13:  // cwdbg/Variable/GetHostData
       {
         cwdbg.HostData $result = null;
         $result = this.GetHostData ();
         out = $rh.createReply();
         cwdbg.HostDataHelper.write (out, $result);
         break;
       }

       case 14:  // cwdbg/Variable/SetHostData
       {
         cwdbg.HostData data = cwdbg.HostDataHelper.read (in);
         this.SetHostData (data);
         out = $rh.createReply();
         break;
       }

       case 15:  // cwdbg/Variable/GetTypeName
       {
         String $result = null;
         $result = this.GetTypeName ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }


  // Members of a structure, elements of an array, the object a pointer points to.
       case 16:  // cwdbg/Variable/GetChildCount
       {
         int $result = (int)0;
         $result = this.GetChildCount ();
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

       case 17:  // cwdbg/Variable/GetChild
       {
         int index = in.read_long ();
         cwdbg.Variable $result = null;
         $result = this.GetChild (index);
         out = $rh.createReply();
         cwdbg.VariableHelper.write (out, $result);
         break;
       }

       case 18:  // cwdbg/CWRefCounted/AddRef
       {
         int $result = (int)0;
         $result = this.AddRef ();
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

       case 19:  // cwdbg/CWRefCounted/Release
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
    "IDL:cwdbg/Variable:1.0", 
    "IDL:cwdbg/CWRefCounted:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return (String[])__ids.clone ();
  }

  public Variable _this() 
  {
    return VariableHelper.narrow(
    super._this_object());
  }

  public Variable _this(org.omg.CORBA.ORB orb) 
  {
    return VariableHelper.narrow(
    super._this_object(orb));
  }


} // class VariablePOA
