/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public final class MulticoreConfigHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.Systems.MulticoreConfig value = null;

  public MulticoreConfigHolder ()
  {
  }

  public MulticoreConfigHolder (cwdbg.Systems.MulticoreConfig initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.Systems.MulticoreConfigHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.Systems.MulticoreConfigHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.Systems.MulticoreConfigHelper.type ();
  }

}
