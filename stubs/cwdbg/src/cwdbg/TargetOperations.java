/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public interface TargetOperations  extends cwdbg.CWRefCountedOperations
{
  String GetExecutableName ();
  cwdbg.Machine GetMachine ();
  int GetPointerSize ();
  cwdbg.DebugError Download (cwdbg.LaunchContext ctx, cwdbg.ProgressMonitor monitor);
  cwdbg.DebugError Launch (cwdbg.LaunchContext ctx, cwdbg.ProgressMonitor monitor);
  cwdbg.DebugError Run (cwdbg.LaunchContext ctx, cwdbg.ProgressMonitor monitor);
  boolean ShouldLaunch ();
  void SetArgumentsString (String args);
  void SetEnvironmentVars (String[] vars);
  void SetWorkingDir (String dir);
  boolean UsesSourceFile (String filePath);
  cwdbg.BlockList GetSourceFilesInfo ();
  cwdbg.DebugError GetGlobalVariableDescriptors (cwdbg.BlockListHolder descriptors);
  cwdbg.DebugError GetStaticVariableDescriptors (String file, cwdbg.BlockListHolder descriptors);
  cwdbg.DebugError CreateLocalVariable (cwdbg.VariableDescriptor descriptor, cwdbg.LocalVariableContext varContext, cwdbg.VariableHolder varCreated);
  cwdbg.DebugError CreateGlobalVariable (cwdbg.VariableDescriptor descriptor, cwdbg.GlobalVariableContext varContext, cwdbg.VariableHolder varCreated);
} // interface TargetOperations
