/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public interface BreakpointClassOperations  extends cwdbg.CWRefCountedOperations
{
  void DestroyORBBreakpoint ();
  cwdbg.HostData GetHostData ();
  void SetHostData (cwdbg.HostData data);
  boolean IsBreakpoint ();
  boolean IsDuplicate ();
  cwdbg.DebugError GetOriginalBreakpoint (cwdbg.BreakpointClassHolder original);
  cwdbg.bp.EBrkptType GetType ();
  cwdbg.BreakpointClassPackage.EWptType GetWptType ();
  cwdbg.DebugError GetBreakpointLocationType (cwdbg.bp.EBrkptLocationTypeHolder locationType);
  cwdbg.DebugError GetFileName (org.omg.CORBA.StringHolder fileName);
  cwdbg.DebugError GetLine (org.omg.CORBA.IntHolder line);
  cwdbg.DebugError GetSymbol (org.omg.CORBA.StringHolder symbol);
  cwdbg.DebugError GetAddress (cwdbg.AddressHolder addr);
  cwdbg.DebugError GetRange (org.omg.CORBA.IntHolder range);
  boolean IsEnabled ();
  void SetEnabled (boolean enabled);
  String GetCondition ();
  cwdbg.DebugError SetCondition (String expression);
  int GetIgnoreCount ();
  void SetIgnoreCount (int count);
  cwdbg.DebugError GetThreadIDs (cwdbg.TIDSequenceHolder tids);
  void SetThreadIDs (long[] tids);
  boolean GetHitCountMode ();
  void SetHitCountMode (boolean mode);
  cwdbg.ep.InstanceInfo[] GetAllInstancesInformation ();
  cwdbg.DebugError GetInstanceInformation (cwdbg.Address addr, cwdbg.ep.InstanceInfoHolder info);
  cwdbg.DebugError SetInstanceEnabled (cwdbg.Address addr, boolean enabled);
  cwdbg.DebugError BindToProcess (cwdbg.Process proc);
} // interface BreakpointClassOperations
