/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public interface CommandLineOperations  extends cwdbg.ObservableOperations
{
  void SetUserVisible (boolean visible);
  void AddContext (org.omg.CORBA.Any ctx);
  cwdbg.CommandLinePackage.EStatus Execute (String command, org.omg.CORBA.StringHolder results);
  cwdbg.CommandLinePackage.EStatus GetStatus (org.omg.CORBA.StringHolder results);
  void ProcessInput (String input);
  void Cancel ();
  void Dispose ();
} // interface CommandLineOperations
