/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public class _ClientCallbackScsStub extends org.omg.CORBA.portable.ObjectImpl implements cwdbg.ClientCallbackScs
{

  public boolean CausedStopEvent (cwdbg.ClientCallbackScsPackage.EProcEventReason reason, cwdbg.ProcessScs proc, cwdbg.TargetInstanceScs tinst)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("CausedStopEvent", true);
                cwdbg.ClientCallbackScsPackage.EProcEventReasonHelper.write ($out, reason);
                cwdbg.ProcessScsHelper.write ($out, proc);
                cwdbg.TargetInstanceScsHelper.write ($out, tinst);
                $in = _invoke ($out);
                boolean $result = $in.read_boolean ();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return CausedStopEvent (reason, proc, tinst        );
            } finally {
                _releaseReply ($in);
            }
  } // CausedStopEvent

  public void DbgEngineEvent (cwdbg.ClientCallbackScsPackage.EDbgEngineEvent event)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("DbgEngineEvent", true);
                cwdbg.ClientCallbackScsPackage.EDbgEngineEventHelper.write ($out, event);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                DbgEngineEvent (event        );
            } finally {
                _releaseReply ($in);
            }
  } // DbgEngineEvent

  public void ProcessEvent (cwdbg.ClientCallbackScsPackage.EProcessEvent event, cwdbg.ClientCallbackScsPackage.EProcEventReason reason, cwdbg.ProcessScs proc, cwdbg.TargetInstanceScs tinst)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("ProcessEvent", true);
                cwdbg.ClientCallbackScsPackage.EProcessEventHelper.write ($out, event);
                cwdbg.ClientCallbackScsPackage.EProcEventReasonHelper.write ($out, reason);
                cwdbg.ProcessScsHelper.write ($out, proc);
                cwdbg.TargetInstanceScsHelper.write ($out, tinst);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                ProcessEvent (event, reason, proc, tinst        );
            } finally {
                _releaseReply ($in);
            }
  } // ProcessEvent

  public boolean ProcessStopEvent (cwdbg.ClientCallbackScsPackage.EProcEventReason reason, cwdbg.ProcessScs proc, cwdbg.TargetInstanceScs tinst)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("ProcessStopEvent", true);
                cwdbg.ClientCallbackScsPackage.EProcEventReasonHelper.write ($out, reason);
                cwdbg.ProcessScsHelper.write ($out, proc);
                cwdbg.TargetInstanceScsHelper.write ($out, tinst);
                $in = _invoke ($out);
                boolean $result = $in.read_boolean ();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return ProcessStopEvent (reason, proc, tinst        );
            } finally {
                _releaseReply ($in);
            }
  } // ProcessStopEvent

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:cwdbg/ClientCallbackScs:1.0"};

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
} // class _ClientCallbackScsStub
