/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public final class ConfigHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.Systems.Config value = null;

  public ConfigHolder ()
  {
  }

  public ConfigHolder (cwdbg.Systems.Config initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.Systems.ConfigHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.Systems.ConfigHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.Systems.ConfigHelper.type ();
  }

}
