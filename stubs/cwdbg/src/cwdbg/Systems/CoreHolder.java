/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public final class CoreHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.Systems.Core value = null;

  public CoreHolder ()
  {
  }

  public CoreHolder (cwdbg.Systems.Core initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.Systems.CoreHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.Systems.CoreHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.Systems.CoreHelper.type ();
  }

}
