/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public class _ProcessNotificationStub extends org.omg.CORBA.portable.ObjectImpl implements cwdbg.ProcessNotification
{

  public void ProcessCreated (cwdbg.Process proc)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("ProcessCreated", true);
                cwdbg.ProcessHelper.write ($out, proc);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                ProcessCreated (proc        );
            } finally {
                _releaseReply ($in);
            }
  } // ProcessCreated

  public void ProcessUntargeted (cwdbg.Process proc)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("ProcessUntargeted", true);
                cwdbg.ProcessHelper.write ($out, proc);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                ProcessUntargeted (proc        );
            } finally {
                _releaseReply ($in);
            }
  } // ProcessUntargeted

  public void ProcessExec (cwdbg.Process proc)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("ProcessExec", true);
                cwdbg.ProcessHelper.write ($out, proc);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                ProcessExec (proc        );
            } finally {
                _releaseReply ($in);
            }
  } // ProcessExec

  public void ProcessAboutToDie (cwdbg.Process proc)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("ProcessAboutToDie", true);
                cwdbg.ProcessHelper.write ($out, proc);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                ProcessAboutToDie (proc        );
            } finally {
                _releaseReply ($in);
            }
  } // ProcessAboutToDie

  public void ProcessDied (cwdbg.Process proc)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("ProcessDied", true);
                cwdbg.ProcessHelper.write ($out, proc);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                ProcessDied (proc        );
            } finally {
                _releaseReply ($in);
            }
  } // ProcessDied

  public void ProcessInitialized (cwdbg.Process proc)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("ProcessInitialized", true);
                cwdbg.ProcessHelper.write ($out, proc);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                ProcessInitialized (proc        );
            } finally {
                _releaseReply ($in);
            }
  } // ProcessInitialized

  public void ProcessUnInitialized (cwdbg.Process proc)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("ProcessUnInitialized", true);
                cwdbg.ProcessHelper.write ($out, proc);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                ProcessUnInitialized (proc        );
            } finally {
                _releaseReply ($in);
            }
  } // ProcessUnInitialized

  public void MemoryChanged (cwdbg.Process proc, cwdbg.Address addr, int nSize)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("MemoryChanged", true);
                cwdbg.ProcessHelper.write ($out, proc);
                cwdbg.AddressHelper.write ($out, addr);
                $out.write_long (nSize);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                MemoryChanged (proc, addr, nSize        );
            } finally {
                _releaseReply ($in);
            }
  } // MemoryChanged

  public void ProcessDebuggingStopped (cwdbg.Machine mach, long nPID)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("ProcessDebuggingStopped", true);
                cwdbg.MachineHelper.write ($out, mach);
                $out.write_longlong (nPID);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                ProcessDebuggingStopped (mach, nPID        );
            } finally {
                _releaseReply ($in);
            }
  } // ProcessDebuggingStopped

  public void IOConsoleWrite (cwdbg.Process proc, String buffer)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("IOConsoleWrite", true);
                cwdbg.ProcessHelper.write ($out, proc);
                $out.write_string (buffer);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                IOConsoleWrite (proc, buffer        );
            } finally {
                _releaseReply ($in);
            }
  } // IOConsoleWrite

  public void VariableChanged (cwdbg.Process proc, cwdbg.Variable var)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("VariableChanged", true);
                cwdbg.ProcessHelper.write ($out, proc);
                cwdbg.VariableHelper.write ($out, var);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                VariableChanged (proc, var        );
            } finally {
                _releaseReply ($in);
            }
  } // VariableChanged

  public void ProcessLowPowerModeChanged (cwdbg.Process proc, String debugReason)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("ProcessLowPowerModeChanged", true);
                cwdbg.ProcessHelper.write ($out, proc);
                $out.write_string (debugReason);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                ProcessLowPowerModeChanged (proc, debugReason        );
            } finally {
                _releaseReply ($in);
            }
  } // ProcessLowPowerModeChanged

  public void ProcessConnectionLost (cwdbg.Process proc)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("ProcessConnectionLost", true);
                cwdbg.ProcessHelper.write ($out, proc);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                ProcessConnectionLost (proc        );
            } finally {
                _releaseReply ($in);
            }
  } // ProcessConnectionLost

  public void ProcessConnectionEstablished (cwdbg.Process proc)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("ProcessConnectionEstablished", true);
                cwdbg.ProcessHelper.write ($out, proc);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                ProcessConnectionEstablished (proc        );
            } finally {
                _releaseReply ($in);
            }
  } // ProcessConnectionEstablished

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:cwdbg/ProcessNotification:1.0"};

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
} // class _ProcessNotificationStub
