/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public interface ReadOnlyPropertyBagOperations 
{
  boolean GetAttributeBoolean (String key, boolean defaultvalue);
  byte GetAttributeByte (String key, byte defaultvalue);
  short GetAttributeShort (String key, short defaultvalue);
  int GetAttributeLong (String key, int defaultvalue);
  long GetAttributeLongLong (String key, long defaultvalue);
  float GetAttributeFloat (String key, float defaultvalue);
  double GetAttributeDouble (String key, double defaultvalue);
  String GetAttributeString (String key, String defaultvalue);
  String GetAttributeWString (String key, String defaultvalue);
  boolean[] GetAttributeBooleanArray (String key);
  byte[] GetAttributeByteArray (String key);
  short[] GetAttributeShortArray (String key);
  int[] GetAttributeLongArray (String key);
  long[] GetAttributeLongLongArray (String key);
  float[] GetAttributeFloatArray (String key);
  double[] GetAttributeDoubleArray (String key);
  String[] GetAttributeStringArray (String key);
  String[] GetAttributeWStringArray (String key);
} // interface ReadOnlyPropertyBagOperations
