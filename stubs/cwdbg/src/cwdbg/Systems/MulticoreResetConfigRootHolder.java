/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public final class MulticoreResetConfigRootHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.Systems.MulticoreResetConfigRoot value = null;

  public MulticoreResetConfigRootHolder ()
  {
  }

  public MulticoreResetConfigRootHolder (cwdbg.Systems.MulticoreResetConfigRoot initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.Systems.MulticoreResetConfigRootHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.Systems.MulticoreResetConfigRootHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.Systems.MulticoreResetConfigRootHelper.type ();
  }

}
