/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class AppManagerHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.AppManager value = null;

  public AppManagerHolder ()
  {
  }

  public AppManagerHolder (cwdbg.AppManager initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.AppManagerHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.AppManagerHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.AppManagerHelper.type ();
  }

}
