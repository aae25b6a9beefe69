/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public final class ResetTypeHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.Systems.ResetType value = null;

  public ResetTypeHolder ()
  {
  }

  public ResetTypeHolder (cwdbg.Systems.ResetType initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.Systems.ResetTypeHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.Systems.ResetTypeHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.Systems.ResetTypeHelper.type ();
  }

}
