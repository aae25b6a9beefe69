/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public abstract class LaunchConfigurationPOA extends org.omg.PortableServer.Servant
 implements cwdbg.LaunchConfigurationOperations, org.omg.CORBA.portable.InvokeHandler
{

  // Constructors

  private static java.util.Map<String,Integer> _methods = new java.util.HashMap<String,Integer> ();
  static
  {
    _methods.put ("GetName", 0);
    _methods.put ("GetType", 1);
    _methods.put ("SupportsMode", 2);
    _methods.put ("Debug", 3);
    _methods.put ("Run", 4);
    _methods.put ("attributeExists", 5);
    _methods.put ("GetAttributeBoolean", 6);
    _methods.put ("GetAttributeByte", 7);
    _methods.put ("GetAttributeShort", 8);
    _methods.put ("GetAttributeLong", 9);
    _methods.put ("GetAttributeLongLong", 10);
    _methods.put ("GetAttributeDouble", 11);
    _methods.put ("GetAttributeFloat", 12);
    _methods.put ("GetAttributeWString", 13);
    _methods.put ("GetAttributeWStringMacroReplace", 14);
    _methods.put ("GetAttributeStringMacroReplace", 15);
    _methods.put ("GetAttributeString", 16);
    _methods.put ("GetAttributeBooleanArray", 17);
    _methods.put ("GetAttributeByteArray", 18);
    _methods.put ("GetAttributeShortArray", 19);
    _methods.put ("GetAttributeLongArray", 20);
    _methods.put ("GetAttributeLongLongArray", 21);
    _methods.put ("GetAttributeDoubleArray", 22);
    _methods.put ("GetAttributeFloatArray", 23);
    _methods.put ("GetAttributeWStringArray", 24);
    _methods.put ("GetAttributeWStringArrayMacroReplace", 25);
    _methods.put ("GetAttributeStringArrayMacroReplace", 26);
    _methods.put ("GetAttributeStringArray", 27);
    _methods.put ("GetDefaultBreakpointType", 28);
    _methods.put ("AddRef", 29);
    _methods.put ("Release", 30);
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
       case 0:  // cwdbg/LaunchConfiguration/GetName
       {
         String $result = null;
         $result = this.GetName ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 1:  // cwdbg/LaunchConfiguration/GetType
       {
         String $result = null;
         $result = this.GetType ();
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 2:  // cwdbg/LaunchConfiguration/SupportsMode
       {
         String mode = in.read_string ();
         boolean $result = false;
         $result = this.SupportsMode (mode);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 3:  // cwdbg/LaunchConfiguration/Debug
       {
         cwdbg.ProgressMonitor monitor = cwdbg.ProgressMonitorHelper.read (in);
         this.Debug (monitor);
         out = $rh.createReply();
         break;
       }

       case 4:  // cwdbg/LaunchConfiguration/Run
       {
         cwdbg.ProgressMonitor monitor = cwdbg.ProgressMonitorHelper.read (in);
         this.Run (monitor);
         out = $rh.createReply();
         break;
       }

       case 5:  // cwdbg/LaunchConfiguration/attributeExists
       {
         String key = in.read_string ();
         boolean $result = false;
         $result = this.attributeExists (key);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 6:  // cwdbg/LaunchConfiguration/GetAttributeBoolean
       {
         String key = in.read_string ();
         boolean defaultvalue = in.read_boolean ();
         boolean $result = false;
         $result = this.GetAttributeBoolean (key, defaultvalue);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 7:  // cwdbg/LaunchConfiguration/GetAttributeByte
       {
         String key = in.read_string ();
         byte defaultvalue = in.read_octet ();
         byte $result = (byte)0;
         $result = this.GetAttributeByte (key, defaultvalue);
         out = $rh.createReply();
         out.write_octet ($result);
         break;
       }

       case 8:  // cwdbg/LaunchConfiguration/GetAttributeShort
       {
         String key = in.read_string ();
         short defaultvalue = in.read_short ();
         short $result = (short)0;
         $result = this.GetAttributeShort (key, defaultvalue);
         out = $rh.createReply();
         out.write_short ($result);
         break;
       }

       case 9:  // cwdbg/LaunchConfiguration/GetAttributeLong
       {
         String key = in.read_string ();
         int defaultvalue = in.read_long ();
         int $result = (int)0;
         $result = this.GetAttributeLong (key, defaultvalue);
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

       case 10:  // cwdbg/LaunchConfiguration/GetAttributeLongLong
       {
         String key = in.read_string ();
         long defaultvalue = in.read_longlong ();
         long $result = (long)0;
         $result = this.GetAttributeLongLong (key, defaultvalue);
         out = $rh.createReply();
         out.write_longlong ($result);
         break;
       }

       case 11:  // cwdbg/LaunchConfiguration/GetAttributeDouble
       {
         String key = in.read_string ();
         double defaultvalue = in.read_double ();
         double $result = (double)0;
         $result = this.GetAttributeDouble (key, defaultvalue);
         out = $rh.createReply();
         out.write_double ($result);
         break;
       }

       case 12:  // cwdbg/LaunchConfiguration/GetAttributeFloat
       {
         String key = in.read_string ();
         float defaultvalue = in.read_float ();
         float $result = (float)0;
         $result = this.GetAttributeFloat (key, defaultvalue);
         out = $rh.createReply();
         out.write_float ($result);
         break;
       }

       case 13:  // cwdbg/LaunchConfiguration/GetAttributeWString
       {
         String key = in.read_string ();
         String defaultvalue = in.read_wstring ();
         String $result = null;
         $result = this.GetAttributeWString (key, defaultvalue);
         out = $rh.createReply();
         out.write_wstring ($result);
         break;
       }

       case 14:  // cwdbg/LaunchConfiguration/GetAttributeWStringMacroReplace
       {
         String key = in.read_string ();
         String defaultvalue = in.read_wstring ();
         String $result = null;
         $result = this.GetAttributeWStringMacroReplace (key, defaultvalue);
         out = $rh.createReply();
         out.write_wstring ($result);
         break;
       }

       case 15:  // cwdbg/LaunchConfiguration/GetAttributeStringMacroReplace
       {
         String key = in.read_string ();
         String defaultvalue = in.read_string ();
         String $result = null;
         $result = this.GetAttributeStringMacroReplace (key, defaultvalue);
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 16:  // cwdbg/LaunchConfiguration/GetAttributeString
       {
         String key = in.read_string ();
         String defaultvalue = in.read_string ();
         String $result = null;
         $result = this.GetAttributeString (key, defaultvalue);
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 17:  // cwdbg/LaunchConfiguration/GetAttributeBooleanArray
       {
         String key = in.read_string ();
         boolean $result[] = null;
         $result = this.GetAttributeBooleanArray (key);
         out = $rh.createReply();
         cwdbg.BooleanSequenceHelper.write (out, $result);
         break;
       }

       case 18:  // cwdbg/LaunchConfiguration/GetAttributeByteArray
       {
         String key = in.read_string ();
         byte $result[] = null;
         $result = this.GetAttributeByteArray (key);
         out = $rh.createReply();
         cwdbg.ByteSequenceHelper.write (out, $result);
         break;
       }

       case 19:  // cwdbg/LaunchConfiguration/GetAttributeShortArray
       {
         String key = in.read_string ();
         short $result[] = null;
         $result = this.GetAttributeShortArray (key);
         out = $rh.createReply();
         cwdbg.ShortSequenceHelper.write (out, $result);
         break;
       }

       case 20:  // cwdbg/LaunchConfiguration/GetAttributeLongArray
       {
         String key = in.read_string ();
         int $result[] = null;
         $result = this.GetAttributeLongArray (key);
         out = $rh.createReply();
         cwdbg.LongSequenceHelper.write (out, $result);
         break;
       }

       case 21:  // cwdbg/LaunchConfiguration/GetAttributeLongLongArray
       {
         String key = in.read_string ();
         long $result[] = null;
         $result = this.GetAttributeLongLongArray (key);
         out = $rh.createReply();
         cwdbg.LongLongSequenceHelper.write (out, $result);
         break;
       }

       case 22:  // cwdbg/LaunchConfiguration/GetAttributeDoubleArray
       {
         String key = in.read_string ();
         double $result[] = null;
         $result = this.GetAttributeDoubleArray (key);
         out = $rh.createReply();
         cwdbg.DoubleSequenceHelper.write (out, $result);
         break;
       }

       case 23:  // cwdbg/LaunchConfiguration/GetAttributeFloatArray
       {
         String key = in.read_string ();
         float $result[] = null;
         $result = this.GetAttributeFloatArray (key);
         out = $rh.createReply();
         cwdbg.FloatSequenceHelper.write (out, $result);
         break;
       }

       case 24:  // cwdbg/LaunchConfiguration/GetAttributeWStringArray
       {
         String key = in.read_string ();
         String $result[] = null;
         $result = this.GetAttributeWStringArray (key);
         out = $rh.createReply();
         cwdbg.StringSequenceHelper.write (out, $result);
         break;
       }

       case 25:  // cwdbg/LaunchConfiguration/GetAttributeWStringArrayMacroReplace
       {
         String key = in.read_string ();
         String $result[] = null;
         $result = this.GetAttributeWStringArrayMacroReplace (key);
         out = $rh.createReply();
         cwdbg.StringSequenceHelper.write (out, $result);
         break;
       }

       case 26:  // cwdbg/LaunchConfiguration/GetAttributeStringArrayMacroReplace
       {
         String key = in.read_string ();
         String $result[] = null;
         $result = this.GetAttributeStringArrayMacroReplace (key);
         out = $rh.createReply();
         cwdbg.StringSequenceHelper.write (out, $result);
         break;
       }

       case 27:  // cwdbg/LaunchConfiguration/GetAttributeStringArray
       {
         String key = in.read_string ();
         String $result[] = null;
         $result = this.GetAttributeStringArray (key);
         out = $rh.createReply();
         cwdbg.StringSequenceHelper.write (out, $result);
         break;
       }

       case 28:  // cwdbg/LaunchConfiguration/GetDefaultBreakpointType
       {
         cwdbg.bp.EBrkptType $result = null;
         $result = this.GetDefaultBreakpointType ();
         out = $rh.createReply();
         cwdbg.bp.EBrkptTypeHelper.write (out, $result);
         break;
       }

       case 29:  // cwdbg/CWRefCounted/AddRef
       {
         int $result = (int)0;
         $result = this.AddRef ();
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

       case 30:  // cwdbg/CWRefCounted/Release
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
    "IDL:cwdbg/LaunchConfiguration:1.0", 
    "IDL:cwdbg/CWRefCounted:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return (String[])__ids.clone ();
  }

  public LaunchConfiguration _this() 
  {
    return LaunchConfigurationHelper.narrow(
    super._this_object());
  }

  public LaunchConfiguration _this(org.omg.CORBA.ORB orb) 
  {
    return LaunchConfigurationHelper.narrow(
    super._this_object(orb));
  }


} // class LaunchConfigurationPOA
