/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class ProgressMonitorHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.ProgressMonitor value = null;

  public ProgressMonitorHolder ()
  {
  }

  public ProgressMonitorHolder (cwdbg.ProgressMonitor initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.ProgressMonitorHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.ProgressMonitorHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.ProgressMonitorHelper.type ();
  }

}
