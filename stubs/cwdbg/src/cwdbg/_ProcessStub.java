/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public class _ProcessStub extends org.omg.CORBA.portable.ObjectImpl implements cwdbg.Process
{

  public long GetProcessID ()
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetProcessID", true);
                $in = _invoke ($out);
                long $result = $in.read_longlong ();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetProcessID (        );
            } finally {
                _releaseReply ($in);
            }
  } // GetProcessID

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

  public cwdbg.LaunchContext GetLaunchContext ()
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetLaunchContext", true);
                $in = _invoke ($out);
                cwdbg.LaunchContext $result = cwdbg.LaunchContextHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetLaunchContext (        );
            } finally {
                _releaseReply ($in);
            }
  } // GetLaunchContext

  public cwdbg.Target GetLaunchTarget ()
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetLaunchTarget", true);
                $in = _invoke ($out);
                cwdbg.Target $result = cwdbg.TargetHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetLaunchTarget (        );
            } finally {
                _releaseReply ($in);
            }
  } // GetLaunchTarget

  public cwdbg.Target[] GetTargets ()
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetTargets", true);
                $in = _invoke ($out);
                cwdbg.Target $result[] = cwdbg.TargetSequenceHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetTargets (        );
            } finally {
                _releaseReply ($in);
            }
  } // GetTargets

  public cwdbg.Target TargetSymbolics (String filePath, cwdbg.Address picLoadAddr)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("TargetSymbolics", true);
                $out.write_string (filePath);
                cwdbg.AddressHelper.write ($out, picLoadAddr);
                $in = _invoke ($out);
                cwdbg.Target $result = cwdbg.TargetHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return TargetSymbolics (filePath, picLoadAddr        );
            } finally {
                _releaseReply ($in);
            }
  } // TargetSymbolics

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

  public cwdbg.cache.TargetCPUCache[] GetCaches ()
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetCaches", true);
                $in = _invoke ($out);
                cwdbg.cache.TargetCPUCache $result[] = cwdbg.cache.TargetCPUCacheSequenceHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetCaches (        );
            } finally {
                _releaseReply ($in);
            }
  } // GetCaches

  public cwdbg.Thread GetThread (long id, long kind)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetThread", true);
                $out.write_longlong (id);
                $out.write_longlong (kind);
                $in = _invoke ($out);
                cwdbg.Thread $result = cwdbg.ThreadHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetThread (id, kind        );
            } finally {
                _releaseReply ($in);
            }
  } // GetThread

  public cwdbg.DebugError TargetThread (long id, long kind, cwdbg.ThreadHolder newThread)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("TargetThread", true);
                $out.write_longlong (id);
                $out.write_longlong (kind);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                newThread.value = cwdbg.ThreadHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return TargetThread (id, kind, newThread        );
            } finally {
                _releaseReply ($in);
            }
  } // TargetThread

  public cwdbg.DebugError ReadMemory (cwdbg.Address addr, int accessSize, int numBytes, cwdbg.ByteSequenceHolder data)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("ReadMemory", true);
                cwdbg.AddressHelper.write ($out, addr);
                $out.write_long (accessSize);
                $out.write_long (numBytes);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                data.value = cwdbg.ByteSequenceHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return ReadMemory (addr, accessSize, numBytes, data        );
            } finally {
                _releaseReply ($in);
            }
  } // ReadMemory

  public cwdbg.DebugError WriteMemory (cwdbg.Address addr, int accessSize, byte[] data)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("WriteMemory", true);
                cwdbg.AddressHelper.write ($out, addr);
                $out.write_long (accessSize);
                cwdbg.ByteSequenceHelper.write ($out, data);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return WriteMemory (addr, accessSize, data        );
            } finally {
                _releaseReply ($in);
            }
  } // WriteMemory

  public cwdbg.DebugError Suspend ()
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("Suspend", true);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return Suspend (        );
            } finally {
                _releaseReply ($in);
            }
  } // Suspend

  public cwdbg.DebugError ResumeThreads ()
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("ResumeThreads", true);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return ResumeThreads (        );
            } finally {
                _releaseReply ($in);
            }
  } // ResumeThreads

  public cwdbg.DebugError Kill (boolean killAll, boolean blocking)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("Kill", true);
                $out.write_boolean (killAll);
                $out.write_boolean (blocking);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return Kill (killAll, blocking        );
            } finally {
                _releaseReply ($in);
            }
  } // Kill

  public boolean SupportsBreakpointType (cwdbg.bp.EBrkptType type)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("SupportsBreakpointType", true);
                cwdbg.bp.EBrkptTypeHelper.write ($out, type);
                $in = _invoke ($out);
                boolean $result = $in.read_boolean ();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return SupportsBreakpointType (type        );
            } finally {
                _releaseReply ($in);
            }
  } // SupportsBreakpointType

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:cwdbg/Process:1.0"};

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
} // class _ProcessStub
