/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public final class UnsupportedProcessorHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.Systems.UnsupportedProcessor value = null;

  public UnsupportedProcessorHolder ()
  {
  }

  public UnsupportedProcessorHolder (cwdbg.Systems.UnsupportedProcessor initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.Systems.UnsupportedProcessorHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.Systems.UnsupportedProcessorHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.Systems.UnsupportedProcessorHelper.type ();
  }

}
