/* Stand-in for the debugger engine's IDL-generated CORBA types (module linuxka), generated from stubs/cwdbg/idl/cwdbg.idl. */
package linuxka;

public final class LinuxKernelAwareHolder implements org.omg.CORBA.portable.Streamable
{
  public linuxka.LinuxKernelAware value = null;

  public LinuxKernelAwareHolder ()
  {
  }

  public LinuxKernelAwareHolder (linuxka.LinuxKernelAware initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = linuxka.LinuxKernelAwareHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    linuxka.LinuxKernelAwareHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return linuxka.LinuxKernelAwareHelper.type ();
  }

}
