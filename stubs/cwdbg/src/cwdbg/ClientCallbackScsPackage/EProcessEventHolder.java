/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::ClientCallbackScsPackage), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.ClientCallbackScsPackage;

public final class EProcessEventHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.ClientCallbackScsPackage.EProcessEvent value = null;

  public EProcessEventHolder ()
  {
  }

  public EProcessEventHolder (cwdbg.ClientCallbackScsPackage.EProcessEvent initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.ClientCallbackScsPackage.EProcessEventHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.ClientCallbackScsPackage.EProcessEventHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.ClientCallbackScsPackage.EProcessEventHelper.type ();
  }

}
