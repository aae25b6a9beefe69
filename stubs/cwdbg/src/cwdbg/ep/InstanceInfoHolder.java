/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::ep), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.ep;

public final class InstanceInfoHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.ep.InstanceInfo value = null;

  public InstanceInfoHolder ()
  {
  }

  public InstanceInfoHolder (cwdbg.ep.InstanceInfo initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.ep.InstanceInfoHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.ep.InstanceInfoHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.ep.InstanceInfoHelper.type ();
  }

}
