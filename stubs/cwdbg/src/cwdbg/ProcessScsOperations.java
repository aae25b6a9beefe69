/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public interface ProcessScsOperations 
{
  long GetPid ();
  String GetMachineName ();
  String GetLaunchName ();
  void GetProcessorInfo (cwdbg.ProcessorInfoScsHolder info);
  cwdbg.DebugError ReadMemory (cwdbg.Address addr, int accessSize, int numBytes, cwdbg.ByteSequenceHolder data);
  cwdbg.DebugError ReadRegister (String name, cwdbg.ByteSequenceHolder value);
} // interface ProcessScsOperations
