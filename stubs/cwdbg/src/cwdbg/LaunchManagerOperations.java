/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public interface LaunchManagerOperations 
{
  cwdbg.LaunchConfiguration[] GetLaunchConfigs ();
  cwdbg.LaunchConfiguration GetLastDebug ();
  cwdbg.LaunchConfiguration GetLastRun ();
  cwdbg.LaunchConfiguration GetLaunchConfig (String name);
} // interface LaunchManagerOperations
