/* Stand-in for the debugger engine's IDL-generated CORBA types (module linuxka), generated from stubs/cwdbg/idl/cwdbg.idl. */
package linuxka;

public class _LinuxKernelAwareStub extends org.omg.CORBA.portable.ObjectImpl implements linuxka.LinuxKernelAware
{

  public boolean executeCommand (cwdbg.Process proc, linuxka.LinuxKernelAwarePackage.EExecuteCommand cmd, String moduleName, linuxka.CommandParamsHolder params)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("executeCommand", true);
                cwdbg.ProcessHelper.write ($out, proc);
                linuxka.LinuxKernelAwarePackage.EExecuteCommandHelper.write ($out, cmd);
                $out.write_string (moduleName);
                linuxka.CommandParamsHelper.write ($out, params.value);
                $in = _invoke ($out);
                boolean $result = $in.read_boolean ();
                params.value = linuxka.CommandParamsHelper.read ($in);
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return executeCommand (proc, cmd, moduleName, params        );
            } finally {
                _releaseReply ($in);
            }
  } // executeCommand

  public boolean isTargetedModule (cwdbg.Process proc, String moduleName)
  {
            org.omg.CORBA.portable.InputStream $in = null;
            try {
                org.omg.CORBA.portable.OutputStream $out = _request ("isTargetedModule", true);
                cwdbg.ProcessHelper.write ($out, proc);
                $out.write_string (moduleName);
                $in = _invoke ($out);
                boolean $result = $in.read_boolean ();
                return $result;
            } catch (org.omg.CORBA.portable.ApplicationException $ex) {
                $in = $ex.getInputStream ();
                String _id = $ex.getId ();
                throw new org.omg.CORBA.MARSHAL (_id);
            } catch (org.omg.CORBA.portable.RemarshalException $rm) {
                return isTargetedModule (proc, moduleName        );
            } finally {
                _releaseReply ($in);
            }
  } // isTargetedModule

  // Type-specific CORBA::Object operations
  private static String[] __ids = {
    "IDL:linuxka/LinuxKernelAware:1.0"};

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
} // class _LinuxKernelAwareStub
