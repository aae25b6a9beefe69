/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public class _ThreadNotificationStub extends org.omg.CORBA.portable.ObjectImpl implements cwdbg.ThreadNotification
{

  public void ThreadCreated (cwdbg.Thread thr)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("ThreadCreated", true);
                cwdbg.ThreadHelper.write ($out, thr);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                ThreadCreated (thr        );
            } finally {
                _releaseReply ($in);
            }
  } // ThreadCreated


  // bp is nil unless the thread stopped at a breakpoint.
  public void ThreadStopped (cwdbg.Thread thr, cwdbg.ThreadNotificationPackage.EStopReason reason, cwdbg.BreakpointClass bp)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("ThreadStopped", true);
                cwdbg.ThreadHelper.write ($out, thr);
                cwdbg.ThreadNotificationPackage.EStopReasonHelper.write ($out, reason);
                cwdbg.BreakpointClassHelper.write ($out, bp);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                ThreadStopped (thr, reason, bp        );
            } finally {
                _releaseReply ($in);
            }
  } // ThreadStopped

  public void ThreadResumed (cwdbg.Thread thr, cwdbg.EResumeOperation op)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("ThreadResumed", true);
                cwdbg.ThreadHelper.write ($out, thr);
                cwdbg.EResumeOperationHelper.write ($out, op);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                ThreadResumed (thr, op        );
            } finally {
                _releaseReply ($in);
            }
  } // ThreadResumed

  public void ThreadDied (cwdbg.Thread thr)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("ThreadDied", true);
                cwdbg.ThreadHelper.write ($out, thr);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                ThreadDied (thr        );
            } finally {
                _releaseReply ($in);
            }
  } // ThreadDied

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:cwdbg/ThreadNotification:1.0"};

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
} // class _ThreadNotificationStub
