/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg;

public final class ClientCallbackScsHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.ClientCallbackScs value = null;

  public ClientCallbackScsHolder ()
  {
  }

  public ClientCallbackScsHolder (cwdbg.ClientCallbackScs initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.ClientCallbackScsHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.ClientCallbackScsHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.ClientCallbackScsHelper.type ();
  }

}
