/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public interface DebuggerEngineScsOperations 
{
  int GetVersion ();
  void RegisterSecondaryClient (String clientName, cwdbg.ClientCallbackScs callback);
  void UnregisterSecondaryClient (String clientName);
  cwdbg.ProcessScs[] GetProcessesBeingDebugged ();
  void GetSymWorldForFile (String executable, cwdbg.SymWorldHolder symWorld);
  void GetInstructionSetExpertForFile (String executable, cwdbg.InstructionSetExpertHolder ise);
  void GetUnmangleName (String mangledName, cwdbg.ELanguage lang, org.omg.CORBA.StringHolder unmangledName);
} // interface DebuggerEngineScsOperations
