/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class RemoteConnectionManagerHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.RemoteConnectionManager value = null;

  public RemoteConnectionManagerHolder ()
  {
  }

  public RemoteConnectionManagerHolder (cwdbg.RemoteConnectionManager initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.RemoteConnectionManagerHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.RemoteConnectionManagerHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.RemoteConnectionManagerHelper.type ();
  }

}
