/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public interface SystemComponentOperations 
{
  cwdbg.Systems.SystemComponent[] GetChildren ();
  String GetName ();

  // The reset configuration of the component when it stands for one, else nil.
  cwdbg.Systems.MulticoreConfig GetConfig ();
} // interface SystemComponentOperations
