/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public interface DebugErrorOperations  extends cwdbg.CWRefCountedOperations
{
  int GetErrorCount ();
  boolean GetError (int index, org.omg.CORBA.IntHolder errorCode, org.omg.CORBA.StringHolder errorText);
  int GetWarningCount ();
  boolean GetWarning (int index, org.omg.CORBA.IntHolder errorCode, org.omg.CORBA.StringHolder errorText);
  boolean ContainsError (cwdbg.DebugErrorPackage.CWErrorType type);
} // interface DebugErrorOperations
