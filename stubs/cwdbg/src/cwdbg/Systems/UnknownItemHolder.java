/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public final class UnknownItemHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.Systems.UnknownItem value = null;

  public UnknownItemHolder ()
  {
  }

  public UnknownItemHolder (cwdbg.Systems.UnknownItem initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.Systems.UnknownItemHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.Systems.UnknownItemHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.Systems.UnknownItemHelper.type ();
  }

}
