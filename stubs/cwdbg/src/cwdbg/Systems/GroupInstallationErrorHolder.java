/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public final class GroupInstallationErrorHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.Systems.GroupInstallationError value = null;

  public GroupInstallationErrorHolder ()
  {
  }

  public GroupInstallationErrorHolder (cwdbg.Systems.GroupInstallationError initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.Systems.GroupInstallationErrorHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.Systems.GroupInstallationErrorHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.Systems.GroupInstallationErrorHelper.type ();
  }

}
