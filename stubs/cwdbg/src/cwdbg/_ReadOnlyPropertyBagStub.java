/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public class _ReadOnlyPropertyBagStub extends org.omg.CORBA.portable.ObjectImpl implements cwdbg.ReadOnlyPropertyBag
{

  public boolean GetAttributeBoolean (String key, boolean defaultvalue)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetAttributeBoolean", true);
                $out.write_string (key);
                $out.write_boolean (defaultvalue);
                $in = _invoke ($out);
                boolean $result = $in.read_boolean ();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetAttributeBoolean (key, defaultvalue        );
            } finally {
                _releaseReply ($in);
            }
  } // GetAttributeBoolean

  public byte GetAttributeByte (String key, byte defaultvalue)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetAttributeByte", true);
                $out.write_string (key);
                $out.write_octet (defaultvalue);
                $in = _invoke ($out);
                byte $result = $in.read_octet ();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetAttributeByte (key, defaultvalue        );
            } finally {
                _releaseReply ($in);
            }
  } // GetAttributeByte

  public short GetAttributeShort (String key, short defaultvalue)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetAttributeShort", true);
                $out.write_string (key);
                $out.write_short (defaultvalue);
                $in = _invoke ($out);
                short $result = $in.read_short ();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetAttributeShort (key, defaultvalue        );
            } finally {
                _releaseReply ($in);
            }
  } // GetAttributeShort

  public int GetAttributeLong (String key, int defaultvalue)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetAttributeLong", true);
                $out.write_string (key);
                $out.write_long (defaultvalue);
                $in = _invoke ($out);
                int $result = $in.read_long ();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetAttributeLong (key, defaultvalue        );
            } finally {
                _releaseReply ($in);
            }
  } // GetAttributeLong

  public long GetAttributeLongLong (String key, long defaultvalue)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetAttributeLongLong", true);
                $out.write_string (key);
                $out.write_longlong (defaultvalue);
                $in = _invoke ($out);
                long $result = $in.read_longlong ();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetAttributeLongLong (key, defaultvalue        );
            } finally {
                _releaseReply ($in);
            }
  } // GetAttributeLongLong

  public float GetAttributeFloat (String key, float defaultvalue)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetAttributeFloat", true);
                $out.write_string (key);
                $out.write_float (defaultvalue);
                $in = _invoke ($out);
                float $result = $in.read_float ();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetAttributeFloat (key, defaultvalue        );
            } finally {
                _releaseReply ($in);
            }
  } // GetAttributeFloat

  public double GetAttributeDouble (String key, double defaultvalue)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetAttributeDouble", true);
                $out.write_string (key);
                $out.write_double (defaultvalue);
                $in = _invoke ($out);
                double $result = $in.read_double ();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetAttributeDouble (key, defaultvalue        );
            } finally {
                _releaseReply ($in);
            }
  } // GetAttributeDouble

  public String GetAttributeString (String key, String defaultvalue)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetAttributeString", true);
                $out.write_string (key);
                $out.write_string (defaultvalue);
                $in = _invoke ($out);
                String $result = $in.read_string ();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetAttributeString (key, defaultvalue        );
            } finally {
                _releaseReply ($in);
            }
  } // GetAttributeString

  public String GetAttributeWString (String key, String defaultvalue)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetAttributeWString", true);
                $out.write_string (key);
                $out.write_wstring (defaultvalue);
                $in = _invoke ($out);
                String $result = $in.read_wstring ();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetAttributeWString (key, defaultvalue        );
            } finally {
                _releaseReply ($in);
            }
  } // GetAttributeWString

  public boolean[] GetAttributeBooleanArray (String key)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetAttributeBooleanArray", true);
                $out.write_string (key);
                $in = _invoke ($out);
                boolean $result[] = cwdbg.BooleanSequenceHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetAttributeBooleanArray (key        );
            } finally {
                _releaseReply ($in);
            }
  } // GetAttributeBooleanArray

  public byte[] GetAttributeByteArray (String key)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetAttributeByteArray", true);
                $out.write_string (key);
                $in = _invoke ($out);
                byte $result[] = cwdbg.ByteSequenceHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetAttributeByteArray (key        );
            } finally {
                _releaseReply ($in);
            }
  } // GetAttributeByteArray

  public short[] GetAttributeShortArray (String key)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetAttributeShortArray", true);
                $out.write_string (key);
                $in = _invoke ($out);
                short $result[] = cwdbg.ShortSequenceHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetAttributeShortArray (key        );
            } finally {
                _releaseReply ($in);
            }
  } // GetAttributeShortArray

  public int[] GetAttributeLongArray (String key)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetAttributeLongArray", true);
                $out.write_string (key);
                $in = _invoke ($out);
                int $result[] = cwdbg.LongSequenceHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetAttributeLongArray (key        );
            } finally {
                _releaseReply ($in);
            }
  } // GetAttributeLongArray

  public long[] GetAttributeLongLongArray (String key)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetAttributeLongLongArray", true);
                $out.write_string (key);
                $in = _invoke ($out);
                long $result[] = cwdbg.LongLongSequenceHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetAttributeLongLongArray (key        );
            } finally {
                _releaseReply ($in);
            }
  } // GetAttributeLongLongArray

  public float[] GetAttributeFloatArray (String key)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetAttributeFloatArray", true);
                $out.write_string (key);
                $in = _invoke ($out);
                float $result[] = cwdbg.FloatSequenceHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetAttributeFloatArray (key        );
            } finally {
                _releaseReply ($in);
            }
  } // GetAttributeFloatArray

  public double[] GetAttributeDoubleArray (String key)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetAttributeDoubleArray", true);
                $out.write_string (key);
                $in = _invoke ($out);
                double $result[] = cwdbg.DoubleSequenceHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetAttributeDoubleArray (key        );
            } finally {
                _releaseReply ($in);
            }
  } // GetAttributeDoubleArray

  public String[] GetAttributeStringArray (String key)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetAttributeStringArray", true);
                $out.write_string (key);
                $in = _invoke ($out);
                String $result[] = cwdbg.StringSequenceHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetAttributeStringArray (key        );
            } finally {
                _releaseReply ($in);
            }
  } // GetAttributeStringArray

  public String[] GetAttributeWStringArray (String key)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetAttributeWStringArray", true);
                $out.write_string (key);
                $in = _invoke ($out);
                String $result[] = cwdbg.StringSequenceHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetAttributeWStringArray (key        );
            } finally {
                _releaseReply ($in);
            }
  } // GetAttributeWStringArray

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:cwdbg/ReadOnlyPropertyBag:1.0"};

  public String[] _ids ()
  {
    return (String[])__ids.clone ();
  }

  private void readObject (java.io.ObjectInputStream s) throws java.io.IOException
  {
     String str = s.readUTF ();
     String[] args = null;
     java.util.Properties props = null;
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (args, props);
   try {
     org.omg.CORBA.Object obj = orb.string_to_object (str);
     org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ();
     _set_delegate (delegate);
   } finally {
     orb.destroy() ;
   }
  }

  private void writeObject (java.io.ObjectOutputStream s) throws java.io.IOException
  {
     String[] args = null;
     java.util.Properties props = null;
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (args, props);
   try {
     String str = orb.object_to_string (this);
     s.writeUTF (str);
   } finally {
     orb.destroy() ;
   }
  }
} // class _ReadOnlyPropertyBagStub
