/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public interface ProgressMonitorOperations 
{
  void beginTask (String name, int totalWork);
  void done ();
  void internalWorked (double work);
  boolean isCanceled ();
  void setCanceled (boolean value);
  void setTaskName (String name);
  void subTask (String name);
  void worked (int work);
  void Dispose ();
  cwdbg.ProgressMonitor newChild (int work);
  void setRemainingWork (int work);
} // interface ProgressMonitorOperations
