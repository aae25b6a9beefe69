/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class LaunchContextHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.LaunchContext value = null;

  public LaunchContextHolder ()
  {
  }

  public LaunchContextHolder (cwdbg.LaunchContext initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.LaunchContextHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.LaunchContextHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.LaunchContextHelper.type ();
  }

}
