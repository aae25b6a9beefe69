/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public final class MulticoreResetConfigHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.Systems.MulticoreResetConfig value = null;

  public MulticoreResetConfigHolder ()
  {
  }

  public MulticoreResetConfigHolder (cwdbg.Systems.MulticoreResetConfig initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.Systems.MulticoreResetConfigHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.Systems.MulticoreResetConfigHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.Systems.MulticoreResetConfigHelper.type ();
  }

}
