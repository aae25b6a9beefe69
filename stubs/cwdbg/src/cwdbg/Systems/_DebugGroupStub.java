/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public class _DebugGroupStub extends org.omg.CORBA.portable.ObjectImpl implements cwdbg.Systems.DebugGroup
{

  public cwdbg.DebugError Install ()
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("Install", true);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return Install (        );
            } finally {
                _releaseReply ($in);
            }
  } // Install

  public cwdbg.DebugError Uninstall ()
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("Uninstall", true);
                $in = _invoke ($out);
                cwdbg.DebugError $result = cwdbg.DebugErrorHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return Uninstall (        );
            } finally {
                _releaseReply ($in);
            }
  } // Uninstall

  public cwdbg.DebugError ExecuteMulticoreOperation (cwdbg.Systems.DebugGroupPackage.EMulticoreOperationKind kind, cwdbg.LaunchContext ctx, cwdbg.ProgressMonitor monitor)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("ExecuteMulticoreOperation", true);
                cwdbg.Systems.DebugGroupPackage.EMulticoreOperationKindHelper.write ($out, kind);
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
                return ExecuteMulticoreOperation (kind, ctx, monitor        );
            } finally {
                _releaseReply ($in);
            }
  } // ExecuteMulticoreOperation

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:cwdbg/Systems/DebugGroup:1.0"};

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
} // class _DebugGroupStub
