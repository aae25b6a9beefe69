/* Stand-in for the debugger engine's IDL-generated CORBA types (module cwdbg::Systems), generated from stubs/cwdbg/idl/cwdbg.idl. */
package cwdbg.Systems;

public final class SystemComponentSequenceHolder implements org.omg.CORBA.portable.Streamable
{
  public cwdbg.Systems.SystemComponent value[] = null;

  public SystemComponentSequenceHolder ()
  {
  }

  public SystemComponentSequenceHolder (cwdbg.Systems.SystemComponent[] initialValue)
  {
    value = initialValue;
  }

  public void _read (org.omg.CORBA.portable.InputStream i)
  {
    value = cwdbg.Systems.SystemComponentSequenceHelper.read (i);
  }

  public void _write (org.omg.CORBA.portable.OutputStream o)
  {
    cwdbg.Systems.SystemComponentSequenceHelper.write (o, value);
  }

  public org.omg.CORBA.TypeCode _type ()
  {
    return cwdbg.Systems.SystemComponentSequenceHelper.type ();
  }

}
