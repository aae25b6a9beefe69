/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::ClientCallbackScsPackage), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.ClientCallbackScsPackage;

public final class EDbgEngineEventHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.ClientCallbackScsPackage.EDbgEngineEvent value = null;

  public EDbgEngineEventHolder ()
  {
  }

  public EDbgEngineEventHolder (cwdbg.ClientCallbackScsPackage.EDbgEngineEvent initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.ClientCallbackScsPackage.EDbgEngineEventHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.ClientCallbackScsPackage.EDbgEngineEventHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.ClientCallbackScsPackage.EDbgEngineEventHelper.type ();
  }

}
