/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public class _DebuggerEngineScsStub extends org.omg.CORBA.portable.ObjectImpl implements cwdbg.DebuggerEngineScs
{

  public int GetVersion ()
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetVersion", true);
                $in = _invoke ($out);
                int $result = $in.read_long ();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetVersion (        );
            } finally {
                _releaseReply ($in);
            }
  } // GetVersion

  public void RegisterSecondaryClient (String clientName, cwdbg.ClientCallbackScs callback)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("RegisterSecondaryClient", true);
                $out.write_string (clientName);
                cwdbg.ClientCallbackScsHelper.write ($out, callback);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                RegisterSecondaryClient (clientName, callback        );
            } finally {
                _releaseReply ($in);
            }
  } // RegisterSecondaryClient

  public void UnregisterSecondaryClient (String clientName)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("UnregisterSecondaryClient", true);
                $out.write_string (clientName);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                UnregisterSecondaryClient (clientName        );
            } finally {
                _releaseReply ($in);
            }
  } // UnregisterSecondaryClient

  public cwdbg.ProcessScs[] GetProcessesBeingDebugged ()
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetProcessesBeingDebugged", true);
                $in = _invoke ($out);
                cwdbg.ProcessScs $result[] = cwdbg.ProcessScsSequenceHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetProcessesBeingDebugged (        );
            } finally {
                _releaseReply ($in);
            }
  } // GetProcessesBeingDebugged

  public void GetSymWorldForFile (String executable, cwdbg.SymWorldHolder symWorld)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetSymWorldForFile", true);
                $out.write_string (executable);
                $in = _invoke ($out);
                symWorld.value = cwdbg.SymWorldHelper.read ($in);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                GetSymWorldForFile (executable, symWorld        );
            } finally {
                _releaseReply ($in);
            }
  } // GetSymWorldForFile

  public void GetInstructionSetExpertForFile (String executable, cwdbg.InstructionSetExpertHolder ise)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetInstructionSetExpertForFile", true);
                $out.write_string (executable);
                $in = _invoke ($out);
                ise.value = cwdbg.InstructionSetExpertHelper.read ($in);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                GetInstructionSetExpertForFile (executable, ise        );
            } finally {
                _releaseReply ($in);
            }
  } // GetInstructionSetExpertForFile

  public void GetUnmangleName (String mangledName, cwdbg.ELanguage lang, org.omg.CORBA.StringHolder unmangledName)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetUnmangleName", true);
                $out.write_string (mangledName);
                cwdbg.ELanguageHelper.write ($out, lang);
                $in = _invoke ($out);
                unmangledName.value = $in.read_string ();
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                GetUnmangleName (mangledName, lang, unmangledName        );
            } finally {
                _releaseReply ($in);
            }
  } // GetUnmangleName

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:cwdbg/DebuggerEngineScs:1.0"};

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
} // class _DebuggerEngineScsStub
