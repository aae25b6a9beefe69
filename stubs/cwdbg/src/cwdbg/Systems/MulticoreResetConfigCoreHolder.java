/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public final class MulticoreResetConfigCoreHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.Systems.MulticoreResetConfigCore value = null;

  public MulticoreResetConfigCoreHolder ()
  {
  }

  public MulticoreResetConfigCoreHolder (cwdbg.Systems.MulticoreResetConfigCore initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.Systems.MulticoreResetConfigCoreHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.Systems.MulticoreResetConfigCoreHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.Systems.MulticoreResetConfigCoreHelper.type ();
  }

}
