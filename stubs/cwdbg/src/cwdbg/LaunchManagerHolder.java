/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class LaunchManagerHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.LaunchManager value = null;

  public LaunchManagerHolder ()
  {
  }

  public LaunchManagerHolder (cwdbg.LaunchManager initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.LaunchManagerHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.LaunchManagerHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.LaunchManagerHelper.type ();
  }

}
