/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public final class ManagerHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.Systems.Manager value = null;

  public ManagerHolder ()
  {
  }

  public ManagerHolder (cwdbg.Systems.Manager initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.Systems.ManagerHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.Systems.ManagerHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.Systems.ManagerHelper.type ();
  }

}
