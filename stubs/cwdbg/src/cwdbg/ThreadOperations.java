/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public interface ThreadOperations 
{
  long GetThreadID ();
  cwdbg.Process GetProcess ();
  cwdbg.HostData GetHostData ();
  void SetHostData (cwdbg.HostData data);
  boolean IsSuspended ();
  cwdbg.DebugError Suspend ();
  boolean CanStep ();
  short GetFrameCount ();
  cwdbg.Frame GetFrame (short index);
  void SetMaxStackFrames (int count);
  cwdbg.DebugError EvaluateExpression (String expression, short frameIndex, org.omg.CORBA.StringHolder result);
  cwdbg.Variable[] GetLocalVariables (short frameIndex, cwdbg.ThreadPackage.EVariableFilter filter, cwdbg.ThreadPackage.ELocalVariablesFilterMode mode);
  cwdbg.Variable[] GetReferencedGlobalVariables (short frameIndex);
  cwdbg.DebugError RunToLine (String fileName, int line);
  cwdbg.DebugError RunToAddress (cwdbg.Address addr);
  cwdbg.DebugError ChangePCToLine (String fileName, int line);
  cwdbg.DebugError ChangePCToAddress (cwdbg.Address addr);
} // interface ThreadOperations
