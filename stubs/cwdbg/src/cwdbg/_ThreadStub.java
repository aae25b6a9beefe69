/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public class _ThreadStub extends org.omg.CORBA.portable.ObjectImpl implements cwdbg.Thread
{

  public long GetThreadID ()
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetThreadID", true);
                $in = _invoke ($out);
                long $result = $in.read_longlong ();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetThreadID (        );
            } finally {
                _releaseReply ($in);
            }
  } // GetThreadID

  public cwdbg.Process GetProcess ()
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetProcess", true);
                $in = _invoke ($out);
                cwdbg.Process $result = cwdbg.ProcessHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetProcess (        );
            } finally {
                _releaseReply ($in);
            }
  } // GetProcess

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

  public boolean IsSuspended ()
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("IsSuspended", true);
                $in = _invoke ($out);
                boolean $result = $in.read_boolean ();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return IsSuspended (        );
            } finally {
                _releaseReply ($in);
            }
  } // IsSuspended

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

  public boolean CanStep ()
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("CanStep", true);
                $in = _invoke ($out);
                boolean $result = $in.read_boolean ();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return CanStep (        );
            } finally {
                _releaseReply ($in);
            }
  } // CanStep

  public short GetFrameCount ()
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetFrameCount", true);
                $in = _invoke ($out);
                short $result = $in.read_short ();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetFrameCount (        );
            } finally {
                _releaseReply ($in);
            }
  } // GetFrameCount

  public cwdbg.Frame GetFrame (short index)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetFrame", true);
                $out.write_short (index);
                $in = _invoke ($out);
                cwdbg.Frame $result = cwdbg.FrameHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetFrame (index        );
            } finally {
                _releaseReply ($in);
            }
  } // GetFrame

  public void SetMaxStackFrames (int count)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("SetMaxStackFrames", true);
                $out.write_long (count);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                SetMaxStackFrames (count        );
            } finally {
                _releaseReply ($in);
            }
  } // SetMaxStackFrames

  public cwdbg.DebugError EvaluateExpression (String expression, short frameIndex, org.omg.CORBA.StringHolder result)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("EvaluateExpression", true);
                $out.write_string (expression);
                $out.write_short (frameIndex);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                result.value = $in.read_string ();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return EvaluateExpression (expression, frameIndex, result        );
            } finally {
                _releaseReply ($in);
            }
  } // EvaluateExpression

  public cwdbg.Variable[] GetLocalVariables (short frameIndex, cwdbg.ThreadPackage.EVariableFilter filter, cwdbg.ThreadPackage.ELocalVariablesFilterMode mode)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetLocalVariables", true);
                $out.write_short (frameIndex);
                cwdbg.ThreadPackage.EVariableFilterHelper.write ($out, filter);
                cwdbg.ThreadPackage.ELocalVariablesFilterModeHelper.write ($out, mode);
                $in = _invoke ($out);
                cwdbg.Variable $result[] = cwdbg.VariableSequenceHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetLocalVariables (frameIndex, filter, mode        );
            } finally {
                _releaseReply ($in);
            }
  } // GetLocalVariables

  public cwdbg.Variable[] GetReferencedGlobalVariables (short frameIndex)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("GetReferencedGlobalVariables", true);
                $out.write_short (frameIndex);
                $in = _invoke ($out);
                cwdbg.Variable $result[] = cwdbg.VariableSequenceHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return GetReferencedGlobalVariables (frameIndex        );
            } finally {
                _releaseReply ($in);
            }
  } // GetReferencedGlobalVariables

  public cwdbg.DebugError RunToLine (String fileName, int line)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("RunToLine", true);
                $out.write_string (fileName);
                $out.write_long (line);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return RunToLine (fileName, line        );
            } finally {
                _releaseReply ($in);
            }
  } // RunToLine

  public cwdbg.DebugError RunToAddress (cwdbg.Address addr)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("RunToAddress", true);
                cwdbg.AddressHelper.write ($out, addr);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return RunToAddress (addr        );
            } finally {
                _releaseReply ($in);
            }
  } // RunToAddress

  public cwdbg.DebugError ChangePCToLine (String fileName, int line)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("ChangePCToLine", true);
                $out.write_string (fileName);
                $out.write_long (line);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return ChangePCToLine (fileName, line        );
            } finally {
                _releaseReply ($in);
            }
  } // ChangePCToLine

  public cwdbg.DebugError ChangePCToAddress (cwdbg.Address addr)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("ChangePCToAddress", true);
                cwdbg.AddressHelper.write ($out, addr);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return ChangePCToAddress (addr        );
            } finally {
                _releaseReply ($in);
            }
  } // ChangePCToAddress

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:cwdbg/Thread:1.0"};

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
} // class _ThreadStub
