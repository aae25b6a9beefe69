/* Stand-in for the debugger engine's IDL-generated CORBA types (module linuxka::LinuxKernelAwarePackage), generated from stubs/cwdbg/idl/cwdbg.idl. */
package linuxka.LinuxKernelAwarePackage;

public final class EExecuteCommandHolder implements org.omg.CORBA.portable.Streamable
{
  public linuxka.LinuxKernelAwarePackage.EExecuteCommand value = null;

  public EExecuteCommandHolder ()
  {
  }

  public EExecuteCommandHolder (linuxka.LinuxKernelAwarePackage.EExecuteCommand initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = linuxka.LinuxKernelAwarePackage.EExecuteCommandHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    linuxka.LinuxKernelAwarePackage.EExecuteCommandHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return linuxka.LinuxKernelAwarePackage.EExecuteCommandHelper.type ();
  }

}
