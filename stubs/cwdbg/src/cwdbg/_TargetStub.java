/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public class _TargetStub extends org.omg.CORBA.portable.ObjectImpl implements cwdbg.Target
{

  public String GetExecutableName ()
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetExecutableName", true);
                $in = _invoke ($out);
                String $result = $in.read_string ();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetExecutableName (        );
            } finally {
                _releaseReply ($in);
            }
  } // GetExecutableName

  public cwdbg.Machine GetMachine ()
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetMachine", true);
                $in = _invoke ($out);
                cwdbg.Machine $result = cwdbg.MachineHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetMachine (        );
            } finally {
                _releaseReply ($in);
            }
  } // GetMachine

  public int GetPointerSize ()
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetPointerSize", true);
                $in = _invoke ($out);
                int $result = $in.read_long ();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetPointerSize (        );
            } finally {
                _releaseReply ($in);
            }
  } // GetPointerSize

  public cwdbg.DebugError Download (cwdbg.LaunchContext ctx, cwdbg.ProgressMonitor monitor)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("Download", true);
                cwdbg.LaunchContextHelper.write ($out, ctx);
                cwdbg.ProgressMonitorHelper.write ($out, monitor);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return Download (ctx, monitor        );
            } finally {
                _releaseReply ($in);
            }
  } // Download

  public cwdbg.DebugError Launch (cwdbg.LaunchContext ctx, cwdbg.ProgressMonitor monitor)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("Launch", true);
                cwdbg.LaunchContextHelper.write ($out, ctx);
                cwdbg.ProgressMonitorHelper.write ($out, monitor);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return Launch (ctx, monitor        );
            } finally {
                _releaseReply ($in);
            }
  } // Launch

  public cwdbg.DebugError Run (cwdbg.LaunchContext ctx, cwdbg.ProgressMonitor monitor)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("Run", true);
                cwdbg.LaunchContextHelper.write ($out, ctx);
                cwdbg.ProgressMonitorHelper.write ($out, monitor);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return Run (ctx, monitor        );
            } finally {
                _releaseReply ($in);
            }
  } // Run

  public boolean ShouldLaunch ()
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("ShouldLaunch", true);
                $in = _invoke ($out);
                boolean $result = $in.read_boolean ();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return ShouldLaunch (        );
            } finally {
                _releaseReply ($in);
            }
  } // ShouldLaunch

  public void SetArgumentsString (String args)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("SetArgumentsString", true);
                $out.write_string (args);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                SetArgumentsString (args        );
            } finally {
                _releaseReply ($in);
            }
  } // SetArgumentsString

  public void SetEnvironmentVars (String[] vars)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("SetEnvironmentVars", true);
                cwdbg.StringSequenceHelper.write ($out, vars);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                SetEnvironmentVars (vars        );
            } finally {
                _releaseReply ($in);
            }
  } // SetEnvironmentVars

  public void SetWorkingDir (String dir)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("SetWorkingDir", true);
                $out.write_string (dir);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                SetWorkingDir (dir        );
            } finally {
                _releaseReply ($in);
            }
  } // SetWorkingDir

  public boolean UsesSourceFile (String filePath)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("UsesSourceFile", true);
                $out.write_string (filePath);
                $in = _invoke ($out);
                boolean $result = $in.read_boolean ();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return UsesSourceFile (filePath        );
            } finally {
                _releaseReply ($in);
            }
  } // UsesSourceFile

  public cwdbg.BlockList GetSourceFilesInfo ()
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetSourceFilesInfo", true);
                $in = _invoke ($out);
                cwdbg.BlockList $result = cwdbg.BlockListHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetSourceFilesInfo (        );
            } finally {
                _releaseReply ($in);
            }
  } // GetSourceFilesInfo

  public cwdbg.DebugError GetGlobalVariableDescriptors (cwdbg.BlockListHolder descriptors)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetGlobalVariableDescriptors", true);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                descriptors.value = cwdbg.BlockListHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetGlobalVariableDescriptors (descriptors        );
            } finally {
                _releaseReply ($in);
            }
  } // GetGlobalVariableDescriptors

  public cwdbg.DebugError GetStaticVariableDescriptors (String file, cwdbg.BlockListHolder descriptors)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetStaticVariableDescriptors", true);
                $out.write_string (file);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                descriptors.value = cwdbg.BlockListHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetStaticVariableDescriptors (file, descriptors        );
            } finally {
                _releaseReply ($in);
            }
  } // GetStaticVariableDescriptors

  public cwdbg.DebugError CreateLocalVariable (cwdbg.VariableDescriptor descriptor, cwdbg.LocalVariableContext varContext, cwdbg.VariableHolder varCreated)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("CreateLocalVariable", true);
                cwdbg.VariableDescriptorHelper.write ($out, descriptor);
                cwdbg.LocalVariableContextHelper.write ($out, varContext);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                varCreated.value = cwdbg.VariableHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return CreateLocalVariable (descriptor, varContext, varCreated        );
            } finally {
                _releaseReply ($in);
            }
  } // CreateLocalVariable

  public cwdbg.DebugError CreateGlobalVariable (cwdbg.VariableDescriptor descriptor, cwdbg.GlobalVariableContext varContext, cwdbg.VariableHolder varCreated)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("CreateGlobalVariable", true);
                cwdbg.VariableDescriptorHelper.write ($out, descriptor);
                cwdbg.GlobalVariableContextHelper.write ($out, varContext);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                varCreated.value = cwdbg.VariableHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return CreateGlobalVariable (descriptor, varContext, varCreated        );
            } finally {
                _releaseReply ($in);
            }
  } // CreateGlobalVariable

  public int AddRef ()
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("AddRef", true);
                $in = _invoke ($out);
                int $result = $in.read_long ();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return AddRef (        );
            } finally {
                _releaseReply ($in);
            }
  } // AddRef

  public int Release ()
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("Release", true);
                $in = _invoke ($out);
                int $result = $in.read_long ();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return Release (        );
            } finally {
                _releaseReply ($in);
            }
  } // Release

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:cwdbg/Target:1.0", 
    "IDL:cwdbg/CWRefCounted:1.0"};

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
} // class _TargetStub
