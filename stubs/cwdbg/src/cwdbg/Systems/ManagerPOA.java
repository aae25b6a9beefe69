/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public abstract class ManagerPOA extends org.omg.PortableServer.Servant
 implements cwdbg.Systems.ManagerOperations, org.omg.CORBA.portable.InvokeHandler
{

  // Constructors

  private static java.util.Map<String,Integer> _methods = new java.util.HashMap<String,Integer> ();
  static
  {
    _methods.put ("Find", 0);
    _methods.put ("CreateGroup", 1);
    _methods.put ("RenameGroup", 2);
    _methods.put ("GetTreeIndices", 3);
    _methods.put ("GetGroups", 4);
    _methods.put ("GetSystem", 5);
    _methods.put ("SupportsResetType", 6);
    _methods.put ("SetConfiguration", 7);
    _methods.put ("RemoveAllGroups", 8);
    _methods.put ("RemoveGroups", 9);
    _methods.put ("GetSystemTypes", 10);
    _methods.put ("GetSystemTypeImporterDescriptions", 11);
    _methods.put ("ImportSystemType", 12);
    _methods.put ("RemoveAllImportedSystemTypes", 13);
    _methods.put ("RemoveImportedSystemTypes", 14);
    _methods.put ("EnableAllElements", 15);
    _methods.put ("EnableElements", 16);
    _methods.put ("EnableContextForAllGroups", 17);
    _methods.put ("EnableContext", 18);
    _methods.put ("Resume", 19);
    _methods.put ("StepInto", 20);
    _methods.put ("Suspend", 21);
    _methods.put ("Restart", 22);
    _methods.put ("Reset", 23);
    _methods.put ("Terminate", 24);
    _methods.put ("SupportsFeature", 25);
    _methods.put ("GetAllMode", 26);
    _methods.put ("GetHaltGroupsDisabled", 27);
    _methods.put ("GetSmartSelectMode", 28);
    _methods.put ("SetAllMode", 29);
    _methods.put ("SetHaltGroupsDisabled", 30);
    _methods.put ("SetSmartSelectMode", 31);
  }

  public org.omg.CORBA.portable.OutputStream _invoke (String $method,
                                org.omg.CORBA.portable.InputStream in,
                                org.omg.CORBA.portable.ResponseHandler $rh)
  {
    org.omg.CORBA.portable.OutputStream out = null;
    java.lang.Integer __method = _methods.get($method);
    if (__method == null)
      throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

    switch (__method.intValue ())
    {
       case 0:  // cwdbg/Systems/Manager/Find
       {
         cwdbg.Thread thr = cwdbg.ThreadHelper.read (in);
         cwdbg.Systems.Core $result = null;
         $result = this.Find (thr);
         out = $rh.createReply();
         cwdbg.Systems.CoreHelper.write (out, $result);
         break;
       }

       case 1:  // cwdbg/Systems/Manager/CreateGroup
       {
         try {
           String typeNameOrIndex = in.read_string ();
           String name = in.read_string ();
           cwdbg.Systems.SystemComponent $result = null;
           $result = this.CreateGroup (typeNameOrIndex, name);
           out = $rh.createReply();
           cwdbg.Systems.SystemComponentHelper.write (out, $result);
         } catch (cwdbg.Systems.UnknownItem $ex) {
           out = $rh.createExceptionReply ();
           cwdbg.Systems.UnknownItemHelper.write (out, $ex);
         } catch (cwdbg.Systems.GroupNameNotUnique $ex) {
           out = $rh.createExceptionReply ();
           cwdbg.Systems.GroupNameNotUniqueHelper.write (out, $ex);
         } catch (cwdbg.Systems.GroupInstallationError $ex) {
           out = $rh.createExceptionReply ();
           cwdbg.Systems.GroupInstallationErrorHelper.write (out, $ex);
         }
         break;
       }

       case 2:  // cwdbg/Systems/Manager/RenameGroup
       {
         try {
           String groupNameOrIndex = in.read_string ();
           String name = in.read_string ();
           this.RenameGroup (groupNameOrIndex, name);
           out = $rh.createReply();
         } catch (cwdbg.Systems.UnknownItem $ex) {
           out = $rh.createExceptionReply ();
           cwdbg.Systems.UnknownItemHelper.write (out, $ex);
         } catch (cwdbg.Systems.GroupNameNotUnique $ex) {
           out = $rh.createExceptionReply ();
           cwdbg.Systems.GroupNameNotUniqueHelper.write (out, $ex);
         }
         break;
       }

       case 3:  // cwdbg/Systems/Manager/GetTreeIndices
       {
         cwdbg.Systems.SystemComponent systems[] = cwdbg.Systems.SystemComponentSequenceHelper.read (in);
         String $result[] = null;
         $result = this.GetTreeIndices (systems);
         out = $rh.createReply();
         cwdbg.StringSequenceHelper.write (out, $result);
         break;
       }

       case 4:  // cwdbg/Systems/Manager/GetGroups
       {
         cwdbg.Systems.SystemComponent $result[] = null;
         $result = this.GetGroups ();
         out = $rh.createReply();
         cwdbg.Systems.SystemComponentSequenceHelper.write (out, $result);
         break;
       }

       case 5:  // cwdbg/Systems/Manager/GetSystem
       {
         cwdbg.Thread thr = cwdbg.ThreadHelper.read (in);
         cwdbg.Systems.Config c = cwdbg.Systems.ConfigHelper.read (in);
         cwdbg.Systems.SystemComponent $result = null;
         $result = this.GetSystem (thr, c);
         out = $rh.createReply();
         cwdbg.Systems.SystemComponentHelper.write (out, $result);
         break;
       }

       case 6:  // cwdbg/Systems/Manager/SupportsResetType
       {
         cwdbg.Thread thr = cwdbg.ThreadHelper.read (in);
         cwdbg.Systems.ResetType r = cwdbg.Systems.ResetTypeHelper.read (in);
         boolean $result = false;
         $result = this.SupportsResetType (thr, r);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 7:  // cwdbg/Systems/Manager/SetConfiguration
       {
         cwdbg.Thread thr = cwdbg.ThreadHelper.read (in);
         String indices[] = cwdbg.StringSequenceHelper.read (in);
         cwdbg.Systems.Config c = cwdbg.Systems.ConfigHelper.read (in);
         cwdbg.Systems.MulticoreConfig mcoreConfig = cwdbg.Systems.MulticoreConfigHelper.read (in);
         this.SetConfiguration (thr, indices, c, mcoreConfig);
         out = $rh.createReply();
         break;
       }

       case 8:  // cwdbg/Systems/Manager/RemoveAllGroups
       {
         try {
           this.RemoveAllGroups ();
           out = $rh.createReply();
         } catch (cwdbg.Systems.GroupInstallationError $ex) {
           out = $rh.createExceptionReply ();
           cwdbg.Systems.GroupInstallationErrorHelper.write (out, $ex);
         }
         break;
       }

       case 9:  // cwdbg/Systems/Manager/RemoveGroups
       {
         try {
           String groupNamesOrIndices[] = cwdbg.StringSequenceHelper.read (in);
           this.RemoveGroups (groupNamesOrIndices);
           out = $rh.createReply();
         } catch (cwdbg.Systems.UnknownItem $ex) {
           out = $rh.createExceptionReply ();
           cwdbg.Systems.UnknownItemHelper.write (out, $ex);
         } catch (cwdbg.Systems.GroupInstallationError $ex) {
           out = $rh.createExceptionReply ();
           cwdbg.Systems.GroupInstallationErrorHelper.write (out, $ex);
         }
         break;
       }

       case 10:  // cwdbg/Systems/Manager/GetSystemTypes
       {
         String $result[] = null;
         $result = this.GetSystemTypes ();
         out = $rh.createReply();
         cwdbg.StringSequenceHelper.write (out, $result);
         break;
       }

       case 11:  // cwdbg/Systems/Manager/GetSystemTypeImporterDescriptions
       {
         String $result[] = null;
         $result = this.GetSystemTypeImporterDescriptions ();
         out = $rh.createReply();
         cwdbg.StringSequenceHelper.write (out, $result);
         break;
       }

       case 12:  // cwdbg/Systems/Manager/ImportSystemType
       {
         try {
           String fileName = in.read_string ();
           this.ImportSystemType (fileName);
           out = $rh.createReply();
         } catch (cwdbg.Systems.ErrorOpeningFile $ex) {
           out = $rh.createExceptionReply ();
           cwdbg.Systems.ErrorOpeningFileHelper.write (out, $ex);
         } catch (cwdbg.Systems.UnknownFileExtension $ex) {
           out = $rh.createExceptionReply ();
           cwdbg.Systems.UnknownFileExtensionHelper.write (out, $ex);
         } catch (cwdbg.Systems.FilenameNotUnique $ex) {
           out = $rh.createExceptionReply ();
           cwdbg.Systems.FilenameNotUniqueHelper.write (out, $ex);
         } catch (cwdbg.Systems.ParseError $ex) {
           out = $rh.createExceptionReply ();
           cwdbg.Systems.ParseErrorHelper.write (out, $ex);
         } catch (cwdbg.Systems.TypeAlreadyExists $ex) {
           out = $rh.createExceptionReply ();
           cwdbg.Systems.TypeAlreadyExistsHelper.write (out, $ex);
         } catch (cwdbg.Systems.UnsupportedProcessor $ex) {
           out = $rh.createExceptionReply ();
           cwdbg.Systems.UnsupportedProcessorHelper.write (out, $ex);
         }
         break;
       }

       case 13:  // cwdbg/Systems/Manager/RemoveAllImportedSystemTypes
       {
         this.RemoveAllImportedSystemTypes ();
         out = $rh.createReply();
         break;
       }

       case 14:  // cwdbg/Systems/Manager/RemoveImportedSystemTypes
       {
         try {
           String fileNamesOrIndices[] = cwdbg.StringSequenceHelper.read (in);
           this.RemoveImportedSystemTypes (fileNamesOrIndices);
           out = $rh.createReply();
         } catch (cwdbg.Systems.UnknownItem $ex) {
           out = $rh.createExceptionReply ();
           cwdbg.Systems.UnknownItemHelper.write (out, $ex);
         } catch (cwdbg.Systems.TypeNotImported $ex) {
           out = $rh.createExceptionReply ();
           cwdbg.Systems.TypeNotImportedHelper.write (out, $ex);
         }
         break;
       }

       case 15:  // cwdbg/Systems/Manager/EnableAllElements
       {
         try {
           boolean enable = in.read_boolean ();
           this.EnableAllElements (enable);
           out = $rh.createReply();
         } catch (cwdbg.Systems.CannotEnableSameCoreInMultipleGroups $ex) {
           out = $rh.createExceptionReply ();
           cwdbg.Systems.CannotEnableSameCoreInMultipleGroupsHelper.write (out, $ex);
         } catch (cwdbg.Systems.GroupInstallationError $ex) {
           out = $rh.createExceptionReply ();
           cwdbg.Systems.GroupInstallationErrorHelper.write (out, $ex);
         }
         break;
       }

       case 16:  // cwdbg/Systems/Manager/EnableElements
       {
         try {
           String indices[] = cwdbg.StringSequenceHelper.read (in);
           boolean enable = in.read_boolean ();
           this.EnableElements (indices, enable);
           out = $rh.createReply();
         } catch (cwdbg.Systems.UnknownItem $ex) {
           out = $rh.createExceptionReply ();
           cwdbg.Systems.UnknownItemHelper.write (out, $ex);
         } catch (cwdbg.Systems.CannotEnableSameCoreInMultipleGroups $ex) {
           out = $rh.createExceptionReply ();
           cwdbg.Systems.CannotEnableSameCoreInMultipleGroupsHelper.write (out, $ex);
         } catch (cwdbg.Systems.GroupInstallationError $ex) {
           out = $rh.createExceptionReply ();
           cwdbg.Systems.GroupInstallationErrorHelper.write (out, $ex);
         }
         break;
       }

       case 17:  // cwdbg/Systems/Manager/EnableContextForAllGroups
       {
         try {
           cwdbg.Systems.Feature f = cwdbg.Systems.FeatureHelper.read (in);
           boolean enable = in.read_boolean ();
           this.EnableContextForAllGroups (f, enable);
           out = $rh.createReply();
         } catch (cwdbg.Systems.CannotEnableSameCoreInMultipleGroups $ex) {
           out = $rh.createExceptionReply ();
           cwdbg.Systems.CannotEnableSameCoreInMultipleGroupsHelper.write (out, $ex);
         } catch (cwdbg.Systems.GroupInstallationError $ex) {
           out = $rh.createExceptionReply ();
           cwdbg.Systems.GroupInstallationErrorHelper.write (out, $ex);
         }
         break;
       }

       case 18:  // cwdbg/Systems/Manager/EnableContext
       {
         try {
           cwdbg.Systems.Feature f = cwdbg.Systems.FeatureHelper.read (in);
           String indices[] = cwdbg.StringSequenceHelper.read (in);
           boolean enable = in.read_boolean ();
           this.EnableContext (f, indices, enable);
           out = $rh.createReply();
         } catch (cwdbg.Systems.UnknownItem $ex) {
           out = $rh.createExceptionReply ();
           cwdbg.Systems.UnknownItemHelper.write (out, $ex);
         } catch (cwdbg.Systems.CannotEnableSameCoreInMultipleGroups $ex) {
           out = $rh.createExceptionReply ();
           cwdbg.Systems.CannotEnableSameCoreInMultipleGroupsHelper.write (out, $ex);
         } catch (cwdbg.Systems.GroupInstallationError $ex) {
           out = $rh.createExceptionReply ();
           cwdbg.Systems.GroupInstallationErrorHelper.write (out, $ex);
         }
         break;
       }

       case 19:  // cwdbg/Systems/Manager/Resume
       {
         cwdbg.Thread thr = cwdbg.ThreadHelper.read (in);
         cwdbg.DebugError $result = null;
         $result = this.Resume (thr);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         break;
       }

       case 20:  // cwdbg/Systems/Manager/StepInto
       {
         cwdbg.Thread thr = cwdbg.ThreadHelper.read (in);
         boolean instructionMode = in.read_boolean ();
         cwdbg.DebugError $result = null;
         $result = this.StepInto (thr, instructionMode);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         break;
       }

       case 21:  // cwdbg/Systems/Manager/Suspend
       {
         cwdbg.Thread thr = cwdbg.ThreadHelper.read (in);
         cwdbg.DebugError $result = null;
         $result = this.Suspend (thr);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         break;
       }

       case 22:  // cwdbg/Systems/Manager/Restart
       {
         cwdbg.Thread thr = cwdbg.ThreadHelper.read (in);
         cwdbg.DebugError $result = null;
         $result = this.Restart (thr);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         break;
       }

       case 23:  // cwdbg/Systems/Manager/Reset
       {
         cwdbg.Thread thr = cwdbg.ThreadHelper.read (in);
         cwdbg.DebugError $result = null;
         $result = this.Reset (thr);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         break;
       }

       case 24:  // cwdbg/Systems/Manager/Terminate
       {
         cwdbg.Thread thr = cwdbg.ThreadHelper.read (in);
         cwdbg.DebugError $result = null;
         $result = this.Terminate (thr);
         out = $rh.createReply();
         cwdbg.DebugErrorHelper.write (out, $result);
         break;
       }

       case 25:  // cwdbg/Systems/Manager/SupportsFeature
       {
         cwdbg.Systems.Feature f = cwdbg.Systems.FeatureHelper.read (in);
         boolean $result = false;
         $result = this.SupportsFeature (f);
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 26:  // cwdbg/Systems/Manager/GetAllMode
       {
         boolean $result = false;
         $result = this.GetAllMode ();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 27:  // cwdbg/Systems/Manager/GetHaltGroupsDisabled
       {
         boolean $result = false;
         $result = this.GetHaltGroupsDisabled ();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 28:  // cwdbg/Systems/Manager/GetSmartSelectMode
       {
         boolean $result = false;
         $result = this.GetSmartSelectMode ();
         out = $rh.createReply();
         out.write_boolean ($result);
         break;
       }

       case 29:  // cwdbg/Systems/Manager/SetAllMode
       {
         boolean enabled = in.read_boolean ();
         this.SetAllMode (enabled);
         out = $rh.createReply();
         break;
       }

       case 30:  // cwdbg/Systems/Manager/SetHaltGroupsDisabled
       {
         boolean disabled = in.read_boolean ();
         this.SetHaltGroupsDisabled (disabled);
         out = $rh.createReply();
         break;
       }

       case 31:  // cwdbg/Systems/Manager/SetSmartSelectMode
       {
         boolean enabled = in.read_boolean ();
         this.SetSmartSelectMode (enabled);
         out = $rh.createReply();
         break;
       }

       default:
         throw new org.omg.CORBA.BAD_OPERATION (0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
    }

    return out;
  } // _invoke

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:cwdbg/Systems/Manager:1.0"};

  public String[] _all_interfaces (org.omg.PortableServer.POA poa, byte[] objectId)
  {
    return (String[])__ids.clone ();
  }

  public Manager _this() 
  {
    return ManagerHelper.narrow(
    super._this_object());
  }

  public Manager _this(org.omg.CORBA.ORB orb) 
  {
    return ManagerHelper.narrow(
    super._this_object(orb));
  }


} // class ManagerPOA
