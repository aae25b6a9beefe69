/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public abstract class ReadOnlyPropertyBagPOA extends org.omg.PortableServer.Servant
 implements cwdbg.ReadOnlyPropertyBagOperations, org.omg.CORBA.portable.InvokeHandler
{

  // Constructors

  private static java.util.Map<String,Integer> _methods = new java.util.HashMap<String,Integer> ();
  static
  {
    _methods.put ("GetAttributeBoolean", 0);
    _methods.put ("GetAttributeByte", 1);
    _methods.put ("GetAttributeShort", 2);
    _methods.put ("GetAttributeLong", 3);
    _methods.put ("GetAttributeLongLong", 4);
    _methods.put ("GetAttributeFloat", 5);
    _methods.put ("GetAttributeDouble", 6);
    _methods.put ("GetAttributeString", 7);
    _methods.put ("GetAttributeWString", 8);
    _methods.put ("GetAttributeBooleanArray", 9);
    _methods.put ("GetAttributeByteArray", 10);
    _methods.put ("GetAttributeShortArray", 11);
    _methods.put ("GetAttributeLongArray", 12);
    _methods.put ("GetAttributeLongLongArray", 13);
    _methods.put ("GetAttributeFloatArray", 14);
    _methods.put ("GetAttributeDoubleArray", 15);
    _methods.put ("GetAttributeStringArray", 16);
    _methods.put ("GetAttributeWStringArray", 17);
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
       case 0:  // cwdbg/ReadOnlyPropertyBag/GetAttributeBoolean
       {
         String key = in.read_string ();
         boolean defaultvalue = in.read_boolean ();
         boolean $result = false;
         $result = this.GetAttributeBoolean (key, defaultvalue);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 1:  // cwdbg/ReadOnlyPropertyBag/GetAttributeByte
       {
         String key = in.read_string ();
         byte defaultvalue = in.read_octet ();
         byte $result = (byte)0;
         $result = this.GetAttributeByte (key, defaultvalue);
         out = $rh.createReply();
         out.write_octet ($result);
         break;
       }

       case 2:  // cwdbg/ReadOnlyPropertyBag/GetAttributeShort
       {
         String key = in.read_string ();
         short defaultvalue = in.read_short ();
         short $result = (short)0;
         $result = this.GetAttributeShort (key, defaultvalue);
         out = $rh.createReply();
         out.write_short ($result);
         break;
       }

       case 3:  // cwdbg/ReadOnlyPropertyBag/GetAttributeLong
       {
         String key = in.read_string ();
         int defaultvalue = in.read_long ();
         int $result = (int)0;
         $result = this.GetAttributeLong (key, defaultvalue);
         out = $rh.createReply();
         out.write_long ($result);
         break;
       }

       case 4:  // cwdbg/ReadOnlyPropertyBag/GetAttributeLongLong
       {
         String key = in.read_string ();
         long defaultvalue = in.read_longlong ();
         long $result = (long)0;
         $result = this.GetAttributeLongLong (key, defaultvalue);
         out = $rh.createReply();
         out.write_longlong ($result);
         break;
       }

       case 5:  // cwdbg/ReadOnlyPropertyBag/GetAttributeFloat
       {
         String key = in.read_string ();
         float defaultvalue = in.read_float ();
         float $result = (float)0;
         $result = this.GetAttributeFloat (key, defaultvalue);
         out = $rh.createReply();
         out.write_float ($result);
         break;
       }

       case 6:  // cwdbg/ReadOnlyPropertyBag/GetAttributeDouble
       {
         String key = in.read_string ();
         double defaultvalue = in.read_double ();
         double $result = (double)0;
         $result = this.GetAttributeDouble (key, defaultvalue);
         out = $rh.createReply();
         out.write_double ($result);
         break;
       }

       case 7:  // cwdbg/ReadOnlyPropertyBag/GetAttributeString
       {
         String key = in.read_string ();
         String defaultvalue = in.read_string ();
         String $result = null;
         $result = this.GetAttributeString (key, defaultvalue);
         out = $rh.createReply();
         out.write_string ($result);
         break;
       }

       case 8:  // cwdbg/ReadOnlyPropertyBag/GetAttributeWString
       {
         String key = in.read_string ();
         String defaultvalue = in.read_wstring ();
         String $result = null;
         $result = this.GetAttributeWString (key, defaultvalue);
         out = $rh.createReply();
         out.write_wstring ($result);
         break;
       }

       case 9:  // cwdbg/ReadOnlyPropertyBag/GetAttributeBooleanArray
       {
         String key = in.read_string ();
         boolean $result[] = null;
         $result = this.GetAttributeBooleanArray (key);
         out = $rh.createReply();
         cwdbg.BooleanSequenceHelper.write (out, $result);
         break;
       }

       case 10:  // cwdbg/ReadOnlyPropertyBag/GetAttributeByteArray
       {
         String key = in.read_string ();
         byte $result[] = null;
         $result = this.GetAttributeByteArray (key);
         out = $rh.createReply();
         cwdbg.ByteSequenceHelper.write (out, $result);
         break;
       }

       case 11:  // cwdbg/ReadOnlyPropertyBag/GetAttributeShortArray
       {
         String key = in.read_string ();
         short $result[] = null;
         $result = this.GetAttributeShortArray (key);
         out = $rh.createReply();
         cwdbg.ShortSequenceHelper.write (out, $result);
         break;
       }

       case 12:  // cwdbg/ReadOnlyPropertyBag/GetAttributeLongArray
       {
         String key = in.read_string ();
         int $result[] = null;
         $result = this.GetAttributeLongArray (key);
         out = $rh.createReply();
         cwdbg.LongSequenceHelper.write (out, $result);
         break;
       }

       case 13:  // cwdbg/ReadOnlyPropertyBag/GetAttributeLongLongArray
       {
         String key = in.read_string ();
         long $result[] = null;
         $result = this.GetAttributeLongLongArray (key);
         out = $rh.createReply();
         cwdbg.LongLongSequenceHelper.write (out, $result);
         break;
       }

       case 14:  // cwdbg/ReadOnlyPropertyBag/GetAttributeFloatArray
       {
         String key = in.read_string ();
         float $result[] = null;
         $result = this.GetAttributeFloatArray (key);
         out = $rh.createReply();
         cwdbg.FloatSequenceHelper.write (out, $result);
         break;
       }

       case 15:  // cwdbg/ReadOnlyPropertyBag/GetAttributeDoubleArray
       {
         String key = in.read_string ();
         double $result[] = null;
         $result = this.GetAttributeDoubleArray (key);
         out = $rh.createReply();
         cwdbg.DoubleSequenceHelper.write (out, $result);
         break;
       }

       case 16:  // cwdbg/ReadOnlyPropertyBag/GetAttributeStringArray
       {
         String key = in.read_string ();
         String $result[] = null;
         $result = this.GetAttributeStringArray (key);
         out = $rh.createReply();
         cwdbg.StringSequenceHelper.write (out, $result);
         break;
       }

       case 17:  // cwdbg/ReadOnlyPropertyBag/GetAttributeWStringArray
       {
         String key = in.read_string ();
         String $result[] = null;
         $result = this.GetAttributeWStringArray (key);
         out = $rh.createReply();
         cwdbg.StringSequenceHelper.write (out, $result);
         break;
       }

       default:
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:cwdbg/ReadOnlyPropertyBag:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return (String[])__ids.clone ();
  }

  public ReadOnlyPropertyBag _this() 
  {
    return ReadOnlyPropertyBagHelper.narrow(
    super._this_object());
  }

  public ReadOnlyPropertyBag _this(org.omg.CORBA.ORB orb) 
  {
    return ReadOnlyPropertyBagHelper.narrow(
    super._this_object(orb));
  }


} // class ReadOnlyPropertyBagPOA
