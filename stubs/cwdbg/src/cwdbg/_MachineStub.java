/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

/**
 * Client CORBA proxy for Machine. Each operation writes its arguments to a request in parameter
 * order, invokes it expecting a reply, and reads the result with the matching helper or primitive
 * reader, releasing the reply in finally. Operations with Holder parameters read the DebugError
 * result first and then store the out value into the holder, so callers must pass a non-null
 * holder. A RemarshalException repeats the call with the same arguments, and an
 * ApplicationException becomes MARSHAL with its id. Serialization keeps the reference as a string
 * through a temporary ORB.
 */
public class _MachineStub extends org.omg.CORBA.portable.ObjectImpl implements cwdbg.Machine
{

  public String GetName ()
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetName", true);
                $in = _invoke ($out);
                String $result = $in.read_string ();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetName (        );
            } finally {
                _releaseReply ($in);
            }
  } // GetName

  public cwdbg.HostData GetHostData ()
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetHostData", true);
                $in = _invoke ($out);
                cwdbg.HostData $result = cwdbg.HostDataHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetHostData (        );
            } finally {
                _releaseReply ($in);
            }
  } // GetHostData

  public void SetHostData (cwdbg.HostData data)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("SetHostData", true);
                cwdbg.HostDataHelper.write ($out, data);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                SetHostData (data        );
            } finally {
                _releaseReply ($in);
            }
  } // SetHostData

  public int GetProcessCount ()
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetProcessCount", true);
                $in = _invoke ($out);
                int $result = $in.read_long ();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetProcessCount (        );
            } finally {
                _releaseReply ($in);
            }
  } // GetProcessCount

  public cwdbg.Process GetFirstProcess ()
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetFirstProcess", true);
                $in = _invoke ($out);
                cwdbg.Process $result = cwdbg.ProcessHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetFirstProcess (        );
            } finally {
                _releaseReply ($in);
            }
  } // GetFirstProcess

  public cwdbg.Process GetNextProcess (cwdbg.Process proc)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetNextProcess", true);
                cwdbg.ProcessHelper.write ($out, proc);
                $in = _invoke ($out);
                cwdbg.Process $result = cwdbg.ProcessHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetNextProcess (proc        );
            } finally {
                _releaseReply ($in);
            }
  } // GetNextProcess

  public cwdbg.DebugError GetProcessList (cwdbg.ProcessSequenceHolder processes)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetProcessList", true);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                processes.value = cwdbg.ProcessSequenceHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetProcessList (processes        );
            } finally {
                _releaseReply ($in);
            }
  } // GetProcessList

  public cwdbg.DebugError GetProtocolProcessList (org.omg.CORBA.StringHolder processInfo)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetProtocolProcessList", true);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                processInfo.value = $in.read_string ();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetProtocolProcessList (processInfo        );
            } finally {
                _releaseReply ($in);
            }
  } // GetProtocolProcessList

  public cwdbg.DebugError GetThreadList (long procID, cwdbg.ThreadSequenceHolder threads)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetThreadList", true);
                $out.write_longlong (procID);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                threads.value = cwdbg.ThreadSequenceHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetThreadList (procID, threads        );
            } finally {
                _releaseReply ($in);
            }
  } // GetThreadList

  public cwdbg.DebugError GetMemorySpaceList (cwdbg.Target tgt, cwdbg.MemorySpaceSequenceHolder memSpaces)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetMemorySpaceList", true);
                cwdbg.TargetHelper.write ($out, tgt);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                memSpaces.value = cwdbg.MemorySpaceSequenceHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetMemorySpaceList (tgt, memSpaces        );
            } finally {
                _releaseReply ($in);
            }
  } // GetMemorySpaceList

  public cwdbg.DebugError TargetProcess (cwdbg.LaunchContext ctx, cwdbg.ProgressMonitor monitor, long processId, String processName)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("TargetProcess", true);
                cwdbg.LaunchContextHelper.write ($out, ctx);
                cwdbg.ProgressMonitorHelper.write ($out, monitor);
                $out.write_longlong (processId);
                $out.write_string (processName);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return TargetProcess (ctx, monitor, processId, processName        );
            } finally {
                _releaseReply ($in);
            }
  } // TargetProcess

  public cwdbg.DebugError UntargetProcess (cwdbg.Process proc)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("UntargetProcess", true);
                cwdbg.ProcessHelper.write ($out, proc);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return UntargetProcess (proc        );
            } finally {
                _releaseReply ($in);
            }
  } // UntargetProcess

  public boolean SupportResetKind (cwdbg.MachinePackage.EResetKind kind)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("SupportResetKind", true);
                cwdbg.MachinePackage.EResetKindHelper.write ($out, kind);
                $in = _invoke ($out);
                boolean $result = $in.read_boolean ();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return SupportResetKind (kind        );
            } finally {
                _releaseReply ($in);
            }
  } // SupportResetKind

  public boolean PerformReset (cwdbg.MachinePackage.EResetKind kind)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("PerformReset", true);
                cwdbg.MachinePackage.EResetKindHelper.write ($out, kind);
                $in = _invoke ($out);
                boolean $result = $in.read_boolean ();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return PerformReset (kind        );
            } finally {
                _releaseReply ($in);
            }
  } // PerformReset

  public cwdbg.DebugError SinglecoreReset (cwdbg.LaunchContext ctx, cwdbg.ProgressMonitor monitor, boolean beforeCodeDownload, boolean restoreDebuggerStateAfterReset, String userResetSequencePath)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("SinglecoreReset", true);
                cwdbg.LaunchContextHelper.write ($out, ctx);
                cwdbg.ProgressMonitorHelper.write ($out, monitor);
                $out.write_boolean (beforeCodeDownload);
                $out.write_boolean (restoreDebuggerStateAfterReset);
                $out.write_string (userResetSequencePath);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return SinglecoreReset (ctx, monitor, beforeCodeDownload, restoreDebuggerStateAfterReset, userResetSequencePath        );
            } finally {
                _releaseReply ($in);
            }
  } // SinglecoreReset

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:cwdbg/Machine:1.0"};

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
} // class _MachineStub
