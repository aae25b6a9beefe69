/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public class _BreakpointNotificationStub extends org.omg.CORBA.portable.ObjectImpl implements cwdbg.BreakpointNotification
{

  public void BreakpointAdded (cwdbg.Process proc, cwdbg.BreakpointClass bp)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("BreakpointAdded", true);
                cwdbg.ProcessHelper.write ($out, proc);
                cwdbg.BreakpointClassHelper.write ($out, bp);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                BreakpointAdded (proc, bp        );
            } finally {
                _releaseReply ($in);
            }
  } // BreakpointAdded

  public void BreakpointInstalled (cwdbg.Process proc, cwdbg.BreakpointClass bp)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("BreakpointInstalled", true);
                cwdbg.ProcessHelper.write ($out, proc);
                cwdbg.BreakpointClassHelper.write ($out, bp);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                BreakpointInstalled (proc, bp        );
            } finally {
                _releaseReply ($in);
            }
  } // BreakpointInstalled

  public void BreakpointUninstalled (cwdbg.Process proc, cwdbg.BreakpointClass bp)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("BreakpointUninstalled", true);
                cwdbg.ProcessHelper.write ($out, proc);
                cwdbg.BreakpointClassHelper.write ($out, bp);
                $in = _invoke ($out);
                return;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                BreakpointUninstalled (proc, bp        );
            } finally {
                _releaseReply ($in);
            }
  } // BreakpointUninstalled

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:cwdbg/BreakpointNotification:1.0"};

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
} // class _BreakpointNotificationStub
