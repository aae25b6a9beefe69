/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public class _ManagerStub extends org.omg.CORBA.portable.ObjectImpl implements cwdbg.Systems.Manager
{

  public cwdbg.Systems.Core Find (cwdbg.Thread thr)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("Find", true);
                cwdbg.ThreadHelper.write ($out, thr);
                $in = _invoke ($out);
                cwdbg.Systems.Core $result = cwdbg.Systems.CoreHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return Find (thr        );
            } finally {
                _releaseReply ($in);
            }
  } // Find

  public cwdbg.Systems.SystemComponent CreateGroup (String typeNameOrIndex, String name) throws cwdbg.Systems.UnknownItem, cwdbg.Systems.GroupNameNotUnique, cwdbg.Systems.GroupInstallationError
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("CreateGroup", true);
                $out.write_string (typeNameOrIndex);
                $out.write_string (name);
                $in = _invoke ($out);
                cwdbg.Systems.SystemComponent $result = cwdbg.Systems.SystemComponentHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                if (_id.equals ("IDL:cwdbg/Systems/UnknownItem:1.0"))
                    throw cwdbg.Systems.UnknownItemHelper.read ($in);
                else if (_id.equals ("IDL:cwdbg/Systems/GroupNameNotUnique:1.0"))
                    throw cwdbg.Systems.GroupNameNotUniqueHelper.read ($in);
                else if (_id.equals ("IDL:cwdbg/Systems/GroupInstallationError:1.0"))
                    throw cwdbg.Systems.GroupInstallationErrorHelper.read ($in);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return CreateGroup (typeNameOrIndex, name        );
            } finally {
                _releaseReply ($in);
            }
  } // CreateGroup

  public void RenameGroup (String groupNameOrIndex, String name) throws cwdbg.Systems.UnknownItem, cwdbg.Systems.GroupNameNotUnique
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("RenameGroup", true);
                $out.write_string (groupNameOrIndex);
                $out.write_string (name);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                if (_id.equals ("IDL:cwdbg/Systems/UnknownItem:1.0"))
                    throw cwdbg.Systems.UnknownItemHelper.read ($in);
                else if (_id.equals ("IDL:cwdbg/Systems/GroupNameNotUnique:1.0"))
                    throw cwdbg.Systems.GroupNameNotUniqueHelper.read ($in);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                RenameGroup (groupNameOrIndex, name        );
            } finally {
                _releaseReply ($in);
            }
  } // RenameGroup

  public String[] GetTreeIndices (cwdbg.Systems.SystemComponent[] systems)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetTreeIndices", true);
                cwdbg.Systems.SystemComponentSequenceHelper.write ($out, systems);
                $in = _invoke ($out);
                String $result[] = cwdbg.StringSequenceHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetTreeIndices (systems        );
            } finally {
                _releaseReply ($in);
            }
  } // GetTreeIndices

  public cwdbg.Systems.SystemComponent[] GetGroups ()
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetGroups", true);
                $in = _invoke ($out);
                cwdbg.Systems.SystemComponent $result[] = cwdbg.Systems.SystemComponentSequenceHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetGroups (        );
            } finally {
                _releaseReply ($in);
            }
  } // GetGroups

  public cwdbg.Systems.SystemComponent GetSystem (cwdbg.Thread thr, cwdbg.Systems.Config c)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetSystem", true);
                cwdbg.ThreadHelper.write ($out, thr);
                cwdbg.Systems.ConfigHelper.write ($out, c);
                $in = _invoke ($out);
                cwdbg.Systems.SystemComponent $result = cwdbg.Systems.SystemComponentHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetSystem (thr, c        );
            } finally {
                _releaseReply ($in);
            }
  } // GetSystem

  public boolean SupportsResetType (cwdbg.Thread thr, cwdbg.Systems.ResetType r)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("SupportsResetType", true);
                cwdbg.ThreadHelper.write ($out, thr);
                cwdbg.Systems.ResetTypeHelper.write ($out, r);
                $in = _invoke ($out);
                boolean $result = $in.read_boolean ();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return SupportsResetType (thr, r        );
            } finally {
                _releaseReply ($in);
            }
  } // SupportsResetType

  public void SetConfiguration (cwdbg.Thread thr, String[] indices, cwdbg.Systems.Config c, cwdbg.Systems.MulticoreConfig mcoreConfig)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("SetConfiguration", true);
                cwdbg.ThreadHelper.write ($out, thr);
                cwdbg.StringSequenceHelper.write ($out, indices);
                cwdbg.Systems.ConfigHelper.write ($out, c);
                cwdbg.Systems.MulticoreConfigHelper.write ($out, mcoreConfig);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                SetConfiguration (thr, indices, c, mcoreConfig        );
            } finally {
                _releaseReply ($in);
            }
  } // SetConfiguration

  public void RemoveAllGroups () throws cwdbg.Systems.GroupInstallationError
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("RemoveAllGroups", true);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                if (_id.equals ("IDL:cwdbg/Systems/GroupInstallationError:1.0"))
                    throw cwdbg.Systems.GroupInstallationErrorHelper.read ($in);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                RemoveAllGroups (        );
            } finally {
                _releaseReply ($in);
            }
  } // RemoveAllGroups

  public void RemoveGroups (String[] groupNamesOrIndices) throws cwdbg.Systems.UnknownItem, cwdbg.Systems.GroupInstallationError
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("RemoveGroups", true);
                cwdbg.StringSequenceHelper.write ($out, groupNamesOrIndices);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                if (_id.equals ("IDL:cwdbg/Systems/UnknownItem:1.0"))
                    throw cwdbg.Systems.UnknownItemHelper.read ($in);
                else if (_id.equals ("IDL:cwdbg/Systems/GroupInstallationError:1.0"))
                    throw cwdbg.Systems.GroupInstallationErrorHelper.read ($in);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                RemoveGroups (groupNamesOrIndices        );
            } finally {
                _releaseReply ($in);
            }
  } // RemoveGroups

  public String[] GetSystemTypes ()
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetSystemTypes", true);
                $in = _invoke ($out);
                String $result[] = cwdbg.StringSequenceHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetSystemTypes (        );
            } finally {
                _releaseReply ($in);
            }
  } // GetSystemTypes

  public String[] GetSystemTypeImporterDescriptions ()
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetSystemTypeImporterDescriptions", true);
                $in = _invoke ($out);
                String $result[] = cwdbg.StringSequenceHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetSystemTypeImporterDescriptions (        );
            } finally {
                _releaseReply ($in);
            }
  } // GetSystemTypeImporterDescriptions

  public void ImportSystemType (String fileName) throws cwdbg.Systems.ErrorOpeningFile, cwdbg.Systems.UnknownFileExtension, cwdbg.Systems.FilenameNotUnique, cwdbg.Systems.ParseError, cwdbg.Systems.TypeAlreadyExists, cwdbg.Systems.UnsupportedProcessor
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("ImportSystemType", true);
                $out.write_string (fileName);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                if (_id.equals ("IDL:cwdbg/Systems/ErrorOpeningFile:1.0"))
                    throw cwdbg.Systems.ErrorOpeningFileHelper.read ($in);
                else if (_id.equals ("IDL:cwdbg/Systems/UnknownFileExtension:1.0"))
                    throw cwdbg.Systems.UnknownFileExtensionHelper.read ($in);
                else if (_id.equals ("IDL:cwdbg/Systems/FilenameNotUnique:1.0"))
                    throw cwdbg.Systems.FilenameNotUniqueHelper.read ($in);
                else if (_id.equals ("IDL:cwdbg/Systems/ParseError:1.0"))
                    throw cwdbg.Systems.ParseErrorHelper.read ($in);
                else if (_id.equals ("IDL:cwdbg/Systems/TypeAlreadyExists:1.0"))
                    throw cwdbg.Systems.TypeAlreadyExistsHelper.read ($in);
                else if (_id.equals ("IDL:cwdbg/Systems/UnsupportedProcessor:1.0"))
                    throw cwdbg.Systems.UnsupportedProcessorHelper.read ($in);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                ImportSystemType (fileName        );
            } finally {
                _releaseReply ($in);
            }
  } // ImportSystemType

  public void RemoveAllImportedSystemTypes ()
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("RemoveAllImportedSystemTypes", true);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                RemoveAllImportedSystemTypes (        );
            } finally {
                _releaseReply ($in);
            }
  } // RemoveAllImportedSystemTypes

  public void RemoveImportedSystemTypes (String[] fileNamesOrIndices) throws cwdbg.Systems.UnknownItem, cwdbg.Systems.TypeNotImported
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("RemoveImportedSystemTypes", true);
                cwdbg.StringSequenceHelper.write ($out, fileNamesOrIndices);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                if (_id.equals ("IDL:cwdbg/Systems/UnknownItem:1.0"))
                    throw cwdbg.Systems.UnknownItemHelper.read ($in);
                else if (_id.equals ("IDL:cwdbg/Systems/TypeNotImported:1.0"))
                    throw cwdbg.Systems.TypeNotImportedHelper.read ($in);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                RemoveImportedSystemTypes (fileNamesOrIndices        );
            } finally {
                _releaseReply ($in);
            }
  } // RemoveImportedSystemTypes

  public void EnableAllElements (boolean enable) throws cwdbg.Systems.CannotEnableSameCoreInMultipleGroups, cwdbg.Systems.GroupInstallationError
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("EnableAllElements", true);
                $out.write_boolean (enable);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                if (_id.equals ("IDL:cwdbg/Systems/CannotEnableSameCoreInMultipleGroups:1.0"))
                    throw cwdbg.Systems.CannotEnableSameCoreInMultipleGroupsHelper.read ($in);
                else if (_id.equals ("IDL:cwdbg/Systems/GroupInstallationError:1.0"))
                    throw cwdbg.Systems.GroupInstallationErrorHelper.read ($in);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                EnableAllElements (enable        );
            } finally {
                _releaseReply ($in);
            }
  } // EnableAllElements

  public void EnableElements (String[] indices, boolean enable) throws cwdbg.Systems.UnknownItem, cwdbg.Systems.CannotEnableSameCoreInMultipleGroups, cwdbg.Systems.GroupInstallationError
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("EnableElements", true);
                cwdbg.StringSequenceHelper.write ($out, indices);
                $out.write_boolean (enable);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                if (_id.equals ("IDL:cwdbg/Systems/UnknownItem:1.0"))
                    throw cwdbg.Systems.UnknownItemHelper.read ($in);
                else if (_id.equals ("IDL:cwdbg/Systems/CannotEnableSameCoreInMultipleGroups:1.0"))
                    throw cwdbg.Systems.CannotEnableSameCoreInMultipleGroupsHelper.read ($in);
                else if (_id.equals ("IDL:cwdbg/Systems/GroupInstallationError:1.0"))
                    throw cwdbg.Systems.GroupInstallationErrorHelper.read ($in);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                EnableElements (indices, enable        );
            } finally {
                _releaseReply ($in);
            }
  } // EnableElements

  public void EnableContextForAllGroups (cwdbg.Systems.Feature f, boolean enable) throws cwdbg.Systems.CannotEnableSameCoreInMultipleGroups, cwdbg.Systems.GroupInstallationError
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("EnableContextForAllGroups", true);
                cwdbg.Systems.FeatureHelper.write ($out, f);
                $out.write_boolean (enable);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                if (_id.equals ("IDL:cwdbg/Systems/CannotEnableSameCoreInMultipleGroups:1.0"))
                    throw cwdbg.Systems.CannotEnableSameCoreInMultipleGroupsHelper.read ($in);
                else if (_id.equals ("IDL:cwdbg/Systems/GroupInstallationError:1.0"))
                    throw cwdbg.Systems.GroupInstallationErrorHelper.read ($in);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                EnableContextForAllGroups (f, enable        );
            } finally {
                _releaseReply ($in);
            }
  } // EnableContextForAllGroups

  public void EnableContext (cwdbg.Systems.Feature f, String[] indices, boolean enable) throws cwdbg.Systems.UnknownItem, cwdbg.Systems.CannotEnableSameCoreInMultipleGroups, cwdbg.Systems.GroupInstallationError
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("EnableContext", true);
                cwdbg.Systems.FeatureHelper.write ($out, f);
                cwdbg.StringSequenceHelper.write ($out, indices);
                $out.write_boolean (enable);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                if (_id.equals ("IDL:cwdbg/Systems/UnknownItem:1.0"))
                    throw cwdbg.Systems.UnknownItemHelper.read ($in);
                else if (_id.equals ("IDL:cwdbg/Systems/CannotEnableSameCoreInMultipleGroups:1.0"))
                    throw cwdbg.Systems.CannotEnableSameCoreInMultipleGroupsHelper.read ($in);
                else if (_id.equals ("IDL:cwdbg/Systems/GroupInstallationError:1.0"))
                    throw cwdbg.Systems.GroupInstallationErrorHelper.read ($in);
                else
                    throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                EnableContext (f, indices, enable        );
            } finally {
                _releaseReply ($in);
            }
  } // EnableContext

  public cwdbg.DebugError Resume (cwdbg.Thread thr)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("Resume", true);
                cwdbg.ThreadHelper.write ($out, thr);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return Resume (thr        );
            } finally {
                _releaseReply ($in);
            }
  } // Resume

  public cwdbg.DebugError StepInto (cwdbg.Thread thr, boolean instructionMode)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("StepInto", true);
                cwdbg.ThreadHelper.write ($out, thr);
                $out.write_boolean (instructionMode);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return StepInto (thr, instructionMode        );
            } finally {
                _releaseReply ($in);
            }
  } // StepInto

  public cwdbg.DebugError Suspend (cwdbg.Thread thr)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("Suspend", true);
                cwdbg.ThreadHelper.write ($out, thr);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return Suspend (thr        );
            } finally {
                _releaseReply ($in);
            }
  } // Suspend

  public cwdbg.DebugError Restart (cwdbg.Thread thr)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("Restart", true);
                cwdbg.ThreadHelper.write ($out, thr);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return Restart (thr        );
            } finally {
                _releaseReply ($in);
            }
  } // Restart

  public cwdbg.DebugError Reset (cwdbg.Thread thr)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("Reset", true);
                cwdbg.ThreadHelper.write ($out, thr);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return Reset (thr        );
            } finally {
                _releaseReply ($in);
            }
  } // Reset

  public cwdbg.DebugError Terminate (cwdbg.Thread thr)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("Terminate", true);
                cwdbg.ThreadHelper.write ($out, thr);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return Terminate (thr        );
            } finally {
                _releaseReply ($in);
            }
  } // Terminate

  public boolean SupportsFeature (cwdbg.Systems.Feature f)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("SupportsFeature", true);
                cwdbg.Systems.FeatureHelper.write ($out, f);
                $in = _invoke ($out);
                boolean $result = $in.read_boolean ();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return SupportsFeature (f        );
            } finally {
                _releaseReply ($in);
            }
  } // SupportsFeature

  public boolean GetAllMode ()
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetAllMode", true);
                $in = _invoke ($out);
                boolean $result = $in.read_boolean ();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetAllMode (        );
            } finally {
                _releaseReply ($in);
            }
  } // GetAllMode

  public boolean GetHaltGroupsDisabled ()
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetHaltGroupsDisabled", true);
                $in = _invoke ($out);
                boolean $result = $in.read_boolean ();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetHaltGroupsDisabled (        );
            } finally {
                _releaseReply ($in);
            }
  } // GetHaltGroupsDisabled

  public boolean GetSmartSelectMode ()
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetSmartSelectMode", true);
                $in = _invoke ($out);
                boolean $result = $in.read_boolean ();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetSmartSelectMode (        );
            } finally {
                _releaseReply ($in);
            }
  } // GetSmartSelectMode

  public void SetAllMode (boolean enabled)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("SetAllMode", true);
                $out.write_boolean (enabled);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                SetAllMode (enabled        );
            } finally {
                _releaseReply ($in);
            }
  } // SetAllMode

  public void SetHaltGroupsDisabled (boolean disabled)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("SetHaltGroupsDisabled", true);
                $out.write_boolean (disabled);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                SetHaltGroupsDisabled (disabled        );
            } finally {
                _releaseReply ($in);
            }
  } // SetHaltGroupsDisabled

  public void SetSmartSelectMode (boolean enabled)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("SetSmartSelectMode", true);
                $out.write_boolean (enabled);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                SetSmartSelectMode (enabled        );
            } finally {
                _releaseReply ($in);
            }
  } // SetSmartSelectMode

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:cwdbg/Systems/Manager:1.0"};

  public String[] _ids ()
  {
    return (String[])__ids.clone ();
  }

  private void readObject (java.io.ObjectInputStream s) throws java.io.IOException
  {
     String str = s.readUTF ();
     String[] args = null;
     java.util.Properties props = null;
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (args, props);
   try {
     org.omg.CORBA.Object obj = orb.string_to_object (str);
     org.omg.CORBA.portable.Delegate delegate = ((org.omg.CORBA.portable.ObjectImpl) obj)._get_delegate ();
     _set_delegate (delegate);
   } finally {
     orb.destroy() ;
   }
  }

  private void writeObject (java.io.ObjectOutputStream s) throws java.io.IOException
  {
     String[] args = null;
     java.util.Properties props = null;
     org.omg.CORBA.ORB orb = org.omg.CORBA.ORB.init (args, props);
   try {
     String str = orb.object_to_string (this);
     s.writeUTF (str);
   } finally {
     orb.destroy() ;
   }
  }
} // class _ManagerStub
