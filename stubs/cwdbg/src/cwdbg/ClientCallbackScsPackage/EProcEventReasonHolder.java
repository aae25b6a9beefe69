/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::ClientCallbackScsPackage), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.ClientCallbackScsPackage;

public final class EProcEventReasonHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.ClientCallbackScsPackage.EProcEventReason value = null;

  public EProcEventReasonHolder ()
  {
  }

  public EProcEventReasonHolder (cwdbg.ClientCallbackScsPackage.EProcEventReason initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.ClientCallbackScsPackage.EProcEventReasonHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.ClientCallbackScsPackage.EProcEventReasonHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.ClientCallbackScsPackage.EProcEventReasonHelper.type ();
  }

}
