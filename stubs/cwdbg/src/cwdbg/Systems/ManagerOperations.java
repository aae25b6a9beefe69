/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public interface ManagerOperations 
{
  cwdbg.Systems.Core Find (cwdbg.Thread thr);
  cwdbg.Systems.SystemComponent CreateGroup (String typeNameOrIndex, String name) throws cwdbg.Systems.UnknownItem, cwdbg.Systems.GroupNameNotUnique, cwdbg.Systems.GroupInstallationError;
  void RenameGroup (String groupNameOrIndex, String name) throws cwdbg.Systems.UnknownItem, cwdbg.Systems.GroupNameNotUnique;
  String[] GetTreeIndices (cwdbg.Systems.SystemComponent[] systems);
  cwdbg.Systems.SystemComponent[] GetGroups ();
  cwdbg.Systems.SystemComponent GetSystem (cwdbg.Thread thr, cwdbg.Systems.Config c);
  boolean SupportsResetType (cwdbg.Thread thr, cwdbg.Systems.ResetType r);
  void SetConfiguration (cwdbg.Thread thr, String[] indices, cwdbg.Systems.Config c, cwdbg.Systems.MulticoreConfig mcoreConfig);
  void RemoveAllGroups () throws cwdbg.Systems.GroupInstallationError;
  void RemoveGroups (String[] groupNamesOrIndices) throws cwdbg.Systems.UnknownItem, cwdbg.Systems.GroupInstallationError;
  String[] GetSystemTypes ();
  String[] GetSystemTypeImporterDescriptions ();
  void ImportSystemType (String fileName) throws cwdbg.Systems.ErrorOpeningFile, cwdbg.Systems.UnknownFileExtension, cwdbg.Systems.FilenameNotUnique, cwdbg.Systems.ParseError, cwdbg.Systems.TypeAlreadyExists, cwdbg.Systems.UnsupportedProcessor;
  void RemoveAllImportedSystemTypes ();
  void RemoveImportedSystemTypes (String[] fileNamesOrIndices) throws cwdbg.Systems.UnknownItem, cwdbg.Systems.TypeNotImported;
  void EnableAllElements (boolean enable) throws cwdbg.Systems.CannotEnableSameCoreInMultipleGroups, cwdbg.Systems.GroupInstallationError;
  void EnableElements (String[] indices, boolean enable) throws cwdbg.Systems.UnknownItem, cwdbg.Systems.CannotEnableSameCoreInMultipleGroups, cwdbg.Systems.GroupInstallationError;
  void EnableContextForAllGroups (cwdbg.Systems.Feature f, boolean enable) throws cwdbg.Systems.CannotEnableSameCoreInMultipleGroups, cwdbg.Systems.GroupInstallationError;
  void EnableContext (cwdbg.Systems.Feature f, String[] indices, boolean enable) throws cwdbg.Systems.UnknownItem, cwdbg.Systems.CannotEnableSameCoreInMultipleGroups, cwdbg.Systems.GroupInstallationError;
  cwdbg.DebugError Resume (cwdbg.Thread thr);
  cwdbg.DebugError StepInto (cwdbg.Thread thr, boolean instructionMode);
  cwdbg.DebugError Suspend (cwdbg.Thread thr);
  cwdbg.DebugError Restart (cwdbg.Thread thr);
  cwdbg.DebugError Reset (cwdbg.Thread thr);
  cwdbg.DebugError Terminate (cwdbg.Thread thr);
  boolean SupportsFeature (cwdbg.Systems.Feature f);
  boolean GetAllMode ();
  boolean GetHaltGroupsDisabled ();
  boolean GetSmartSelectMode ();
  void SetAllMode (boolean enabled);
  void SetHaltGroupsDisabled (boolean disabled);
  void SetSmartSelectMode (boolean enabled);
} // interface ManagerOperations
