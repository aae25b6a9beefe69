/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public interface LaunchConfigurationOperations  extends cwdbg.CWRefCountedOperations
{
  String GetName ();
  String GetType ();
  boolean SupportsMode (String mode);
  void Debug (cwdbg.ProgressMonitor monitor);
  void Run (cwdbg.ProgressMonitor monitor);
  boolean attributeExists (String key);
  boolean GetAttributeBoolean (String key, boolean defaultvalue);
  byte GetAttributeByte (String key, byte defaultvalue);
  short GetAttributeShort (String key, short defaultvalue);
  int GetAttributeLong (String key, int defaultvalue);
  long GetAttributeLongLong (String key, long defaultvalue);
  double GetAttributeDouble (String key, double defaultvalue);
  float GetAttributeFloat (String key, float defaultvalue);
  String GetAttributeWString (String key, String defaultvalue);
  String GetAttributeWStringMacroReplace (String key, String defaultvalue);
  String GetAttributeStringMacroReplace (String key, String defaultvalue);
  String GetAttributeString (String key, String defaultvalue);
  boolean[] GetAttributeBooleanArray (String key);
  byte[] GetAttributeByteArray (String key);
  short[] GetAttributeShortArray (String key);
  int[] GetAttributeLongArray (String key);
  long[] GetAttributeLongLongArray (String key);
  double[] GetAttributeDoubleArray (String key);
  float[] GetAttributeFloatArray (String key);
  String[] GetAttributeWStringArray (String key);
  String[] GetAttributeWStringArrayMacroReplace (String key);
  String[] GetAttributeStringArrayMacroReplace (String key);
  String[] GetAttributeStringArray (String key);
  cwdbg.bp.EBrkptType GetDefaultBreakpointType ();
} // interface LaunchConfigurationOperations
